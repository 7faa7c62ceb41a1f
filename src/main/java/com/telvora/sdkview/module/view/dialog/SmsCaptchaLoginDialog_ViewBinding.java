/*
 * Connects SmsCaptchaLoginDialog to its layout by assigning each bound field the view with the
 * matching id under a source view. The back, close and get-captcha views get click listeners that
 * call onBack, onCLose and onGetCaptchaClick. Those three views are also kept in fields so that
 * unbind can detach their listeners after it nulls the dialog's fields.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvora.sdkview.R;
import com.telvora.sdkview.module.widget.VerificationCodeViewJava;

public class SmsCaptchaLoginDialog_ViewBinding implements Unbinder {
  private SmsCaptchaLoginDialog target;

  private View backView;

  private View closeView;

  private View getCaptchaView;

  public SmsCaptchaLoginDialog_ViewBinding(SmsCaptchaLoginDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SmsCaptchaLoginDialog_ViewBinding(final SmsCaptchaLoginDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so binding fails at once instead of leaving a null field.
    target.relativeLayout_all = Utils.findRequiredViewAsType(source, R.id.relativeLayout_all, "field 'relativeLayout_all'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks after the first one, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onCLose'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLose();
      }
    });
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, R.id.img_actionbar_logo, "field 'img_actionbar_logo'", ImageView.class);
    target.tv_sendSmsResult = Utils.findRequiredViewAsType(source, R.id.tv_sendSmsResult, "field 'tv_sendSmsResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCaptcha, "field 'tv_getCaptcha' and method 'onGetCaptchaClick'");
    target.tv_getCaptcha = Utils.castView(view, R.id.tv_getCaptcha, "field 'tv_getCaptcha'", TextView.class);
    getCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCaptchaClick();
      }
    });
    target.smsCaptchaInput = Utils.findRequiredViewAsType(source, R.id.sms_captcha_input, "field 'smsCaptchaInput'", VerificationCodeViewJava.class);
  }

  @Override
  public void unbind() {
    SmsCaptchaLoginDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_all = null;
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.tv_sendSmsResult = null;
    target.tv_getCaptcha = null;
    target.smsCaptchaInput = null;

    // Listeners are detached through the saved views, because the dialog's own view fields were
    // just nulled.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    getCaptchaView.setOnClickListener(null);
    getCaptchaView = null;
  }
}
