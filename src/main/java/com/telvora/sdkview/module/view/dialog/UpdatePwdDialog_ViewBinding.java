/*
 * Connects an UpdatePwdDialog to its views: each widget is found by id under a root view, stored
 * in the dialog's fields, and three of them get debounced click listeners that call onClose,
 * onResendClick and onResetPwdConfirm. The constructor must run after the dialog's content is in
 * place, because every lookup is required and fails if the id is absent. unbind() undoes all of
 * this once, and the three saved click views exist only so it can remove their listeners.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePwdDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() sees this and throws.
   */
  private UpdatePwdDialog target;

  /**
   * Kept only so unbind() can detach the listeners; the confirm view has no dialog field of its
   * own.
   */
  private View closeClickView;
  private View resendClickView;
  private View confirmClickView;

  public UpdatePwdDialog_ViewBinding(UpdatePwdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdDialog_ViewBinding(final UpdatePwdDialog target, View source) {
    this.target = target;

    target.leftImageView = Utils.findRequiredViewAsType(source, 2131165459, "field 'leftImageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view object is cast,
    // stored and given the listener.
    view = Utils.findRequiredView(source, 2131165460, "field 'rightImageView' and method 'onClose'");
    target.rightImageView = Utils.castView(view, 2131165460, "field 'rightImageView'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.ks_actionbar_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'ks_actionbar_title'", TextView.class);
    target.ks_text_explain_result = Utils.findRequiredViewAsType(source, 2131165512, "field 'ks_text_explain_result'", TextView.class);
    target.ks_input_captcha_edit = Utils.findRequiredViewAsType(source, 2131165501, "field 'ks_input_captcha_edit'", EditText.class);
    target.ks_input_password_edit = Utils.findRequiredViewAsType(source, 2131165502, "field 'ks_input_password_edit'", EditText.class);
    view = Utils.findRequiredView(source, 2131165513, "field 'ks_text_resend' and method 'onResendClick'");
    target.ks_text_resend = Utils.castView(view, 2131165513, "field 'ks_text_resend'", TextView.class);
    resendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });
    // The confirm control is only clicked, never stored on the dialog, so the lookup skips the
    // cast.
    view = Utils.findRequiredView(source, 2131165504, "method 'onResetPwdConfirm'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPwdConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at once instead of nulling fields twice.
    this.target = null;

    target.leftImageView = null;
    target.rightImageView = null;
    target.ks_actionbar_title = null;
    target.ks_text_explain_result = null;
    target.ks_input_captcha_edit = null;
    target.ks_input_password_edit = null;
    target.ks_text_resend = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the
    // anonymous listeners that reference the dialog.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    resendClickView.setOnClickListener(null);
    resendClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
