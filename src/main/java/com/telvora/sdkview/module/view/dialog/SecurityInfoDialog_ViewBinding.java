/*
 * Connects a SecurityInfoDialog to its twelve views found under a root view and forwards debounced
 * clicks on five of them to the dialog: back, close, verify, bind phone and cancel account. Those
 * five clickable views are also kept in this object's fields, because unbind() needs them to
 * detach the listeners after it has nulled the dialog's own fields. unbind() can run only once; a
 * second call throws.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecurityInfoDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a repeated call is detected.
   */
  private SecurityInfoDialog target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View viewImgBack;

  private View viewImgClose;

  private View viewBtVerified;

  private View viewBtBindPhone;

  private View viewTvCancelAccount;

  public SecurityInfoDialog_ViewBinding(SecurityInfoDialog target) {
    // Searches the dialog window's decor view, so all ids must be present in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityInfoDialog_ViewBinding(final SecurityInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, 2131165459, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(view, 2131165459, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, 2131165460, "field 'img_close' and method 'onClose'");
    target.img_close = Utils.castView(view, 2131165460, "field 'img_close'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, 2131165461, "field 'img_actionbar_logo'", ImageView.class);
    // These layout and text views only get assigned; no listener is attached, so none is kept
    // here.
    target.rl_bindPhoneInfo = Utils.findRequiredViewAsType(source, 2131165561, "field 'rl_bindPhoneInfo'", RelativeLayout.class);
    target.tv_bindPhoneInfo = Utils.findRequiredViewAsType(source, 2131165612, "field 'tv_bindPhoneInfo'", TextView.class);
    target.rl_verifiedInfo = Utils.findRequiredViewAsType(source, 2131165585, "field 'rl_verifiedInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131165422, "field 'bt_verified' and method 'verifyName'");
    target.bt_verified = Utils.castView(view, 2131165422, "field 'bt_verified'", Button.class);
    viewBtVerified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyName();
      }
    });
    view = Utils.findRequiredView(source, 2131165408, "field 'bt_bindPhone' and method 'bindPhone'");
    target.bt_bindPhone = Utils.castView(view, 2131165408, "field 'bt_bindPhone'", Button.class);
    viewBtBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    // A TextView is made clickable here through the listener, routing taps to cancelAccount.
    view = Utils.findRequiredView(source, 2131165613, "field 'tv_cancelAccount' and method 'cancelAccount'");
    target.tv_cancelAccount = Utils.castView(view, 2131165613, "field 'tv_cancelAccount'", TextView.class);
    viewTvCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAccount();
      }
    });
    target.tv_passportName = Utils.findRequiredViewAsType(source, 2131165638, "field 'tv_passportName'", TextView.class);
    target.tv_verifyInfo = Utils.findRequiredViewAsType(source, 2131165658, "field 'tv_verifyInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityInfoDialog target = this.target;
    // A second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be released with the window while the dialog
    // object lives on.
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.rl_bindPhoneInfo = null;
    target.tv_bindPhoneInfo = null;
    target.rl_verifiedInfo = null;
    target.bt_verified = null;
    target.bt_bindPhone = null;
    target.tv_cancelAccount = null;
    target.tv_passportName = null;
    target.tv_verifyInfo = null;

    // Each removed listener was an anonymous class holding the dialog, so detaching it drops that
    // reference.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtVerified.setOnClickListener(null);
    viewBtVerified = null;
    viewBtBindPhone.setOnClickListener(null);
    viewBtBindPhone = null;
    viewTvCancelAccount.setOnClickListener(null);
    viewTvCancelAccount = null;
  }
}
