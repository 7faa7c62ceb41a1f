/*
 * Wires a UserCenterDialog to its views: each widget is found by id under a root view, stored in
 * the dialog's fields, and eight of them get debounced click listeners that call the dialog's
 * handlers. Three of those, the passport text, the pull image and the passport user row, all lead
 * to the same list toggle. Every lookup is required, so the layout must already be set; unbind()
 * may run only once and undoes both the fields and the listeners.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCenterDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second call throws.
   */
  private UserCenterDialog target;

  /**
   * One saved view per listener, so unbind() can detach exactly the eight it attached.
   */
  private View closeClickView;
  private View pullImageClickView;
  private View positiveClickView;
  private View securityClickView;
  private View otherAccountClickView;
  private View passportTextClickView;
  private View otherPlacesClickView;
  private View passportUserClickView;

  public UserCenterDialog_ViewBinding(UserCenterDialog target) {
    // Uses the dialog window's decor view as root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterDialog_ViewBinding(final UserCenterDialog target, View source) {
    this.target = target;

    // The title, back and close ids are the same numbers UpdatePwdDialog_ViewBinding uses for its
    // title, left and right images.
    target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, 2131165459, "field 'img_back'", ImageView.class);
    View view;
    // Each clickable field is found once and then cast, so the stored field and the listener's
    // view are the same object.
    view = Utils.findRequiredView(source, 2131165460, "field 'img_close' and method 'onClose'");
    target.img_close = Utils.castView(view, 2131165460, "field 'img_close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, 2131165461, "field 'img_actionbar_logo'", ImageView.class);
    view = Utils.findRequiredView(source, 2131165497, "field 'ks_account_pull_image' and method 'onClickAccountPullImg'");
    target.ks_account_pull_image = Utils.castView(view, 2131165497, "field 'ks_account_pull_image'", ImageView.class);
    pullImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccountPullImg();
      }
    });
    // The account list is bound as a plain field; its row clicks are set by the dialog itself in
    // showWheel.
    target.wheelView = Utils.findRequiredViewAsType(source, 2131165671, "field 'wheelView'", ListView.class);
    view = Utils.findRequiredView(source, 2131165516, "field 'ks_userinfo_positive_button' and method 'onClickUserInfoPositiveButton'");
    target.ks_userinfo_positive_button = Utils.castView(view, 2131165516, "field 'ks_userinfo_positive_button'", Button.class);
    positiveClickView = view;
    // The confirm button starts the token login with whatever account choice the dialog holds at
    // click time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfoPositiveButton();
      }
    });
    view = Utils.findRequiredView(source, 2131165505, "field 'ks_passport_manage_textview' and method 'onClickSecurityInfo'");
    target.ks_passport_manage_textview = Utils.castView(view, 2131165505, "field 'ks_passport_manage_textview'", TextView.class);
    securityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecurityInfo();
      }
    });
    view = Utils.findRequiredView(source, 2131165503, "field 'ks_other_passport_manage_text' and method 'onClickOtherAccountLogin'");
    target.ks_other_passport_manage_text = Utils.castView(view, 2131165503, "field 'ks_other_passport_manage_text'", TextView.class);
    otherAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherAccountLogin();
      }
    });
    view = Utils.findRequiredView(source, 2131165506, "field 'ks_passport_text' and method 'onClickPassportText'");
    target.ks_passport_text = Utils.castView(view, 2131165506, "field 'ks_passport_text'", TextView.class);
    passportTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassportText();
      }
    });
    // The outer layout's listener closes an open account list on any tap that reaches it.
    view = Utils.findRequiredView(source, 2131165509, "field 'relativeLayout_all' and method 'onClickOtherPlaces'");
    target.relativeLayout_all = Utils.castView(view, 2131165509, "field 'relativeLayout_all'", RelativeLayout.class);
    otherPlacesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherPlaces();
      }
    });
    view = Utils.findRequiredView(source, 2131165535, "field 'passport_user_relative' and method 'onClickPassportUser'");
    target.passport_user_relative = Utils.castView(view, 2131165535, "field 'passport_user_relative'", RelativeLayout.class);
    passportUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassportUser();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null before the listeners are detached.
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.ks_account_pull_image = null;
    target.wheelView = null;
    target.ks_userinfo_positive_button = null;
    target.ks_passport_manage_textview = null;
    target.ks_other_passport_manage_text = null;
    target.ks_passport_text = null;
    target.relativeLayout_all = null;
    target.passport_user_relative = null;

    // Removing the listeners drops the anonymous callbacks that hold the dialog, so the views no
    // longer reach it through them.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    pullImageClickView.setOnClickListener(null);
    pullImageClickView = null;
    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
    securityClickView.setOnClickListener(null);
    securityClickView = null;
    otherAccountClickView.setOnClickListener(null);
    otherAccountClickView = null;
    passportTextClickView.setOnClickListener(null);
    passportTextClickView = null;
    otherPlacesClickView.setOnClickListener(null);
    otherPlacesClickView = null;
    passportUserClickView.setOnClickListener(null);
    passportUserClickView = null;
  }
}
