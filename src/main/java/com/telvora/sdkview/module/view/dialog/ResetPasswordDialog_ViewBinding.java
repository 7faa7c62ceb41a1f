/*
 * Connects a ResetPasswordDialog to its views. The constructor looks up each required view by id
 * under a root view, stores it in the dialog's fields, and attaches debounced click listeners or
 * text watchers that forward events to the dialog's handler methods. Each view that gets a
 * listener is also kept in this object's own fields, so unbind() can later detach exactly those
 * listeners. unbind() works once after construction: it nulls the dialog's view fields and removes
 * every listener added here.
 */
package com.telvora.sdkview.module.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and set to null there; a null target is how a second unbind() call is
   * detected.
   */
  private ResetPasswordDialog target;

  /**
   * Kept only so unbind() can clear this view's click listener; the dialog's own img_back field is
   * nulled separately.
   */
  private View viewImgBack;

  private View viewImgClose;

  private View viewImgClear;

  private View viewImgSwitchHidden;

  private View viewEtCaptcha;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewEtCaptchaTextWatcher;

  private View viewEtPassword;

  private TextWatcher viewEtPasswordTextWatcher;

  private View viewBtResend;

  private View viewBtConfirm;

  public ResetPasswordDialog_ViewBinding(ResetPasswordDialog target) {
    // Uses the dialog window's decor view as the search root, so every id below must be found in
    // the dialog's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordDialog_ViewBinding(final ResetPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout missing any of these views stops binding at that view.
    target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
    // For views with a handler, the view is fetched once untyped, cast for the dialog field, and
    // the same reference is reused for the listener and stored for unbind().
    view = Utils.findRequiredView(source, 2131165459, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(view, 2131165459, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls onBack once.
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
    target.tv_tips = Utils.findRequiredViewAsType(source, 2131165654, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, 2131165465, "field 'img_clear' and method 'onClickClearBtn'");
    target.img_clear = Utils.castView(view, 2131165465, "field 'img_clear'", ImageView.class);
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearBtn();
      }
    });
    view = Utils.findRequiredView(source, 2131165481, "field 'img_switch_hidden' and method 'switchPasswordHidden'");
    target.img_switch_hidden = Utils.castView(view, 2131165481, "field 'img_switch_hidden'", ImageView.class);
    viewImgSwitchHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchPasswordHidden();
      }
    });
    view = Utils.findRequiredView(source, 2131165445, "field 'et_captcha' and method 'onCaptchaChanged'");
    target.et_captcha = Utils.castView(view, 2131165445, "field 'et_captcha'", EditText.class);
    viewEtCaptcha = view;
    // Only onTextChanged forwards to the dialog, passing text, start, replaced length and inserted
    // length; typing a fifth character into "1234" gives start 4, before 0, count 1.
    viewEtCaptchaTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCaptchaChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtCaptchaTextWatcher);
    view = Utils.findRequiredView(source, 2131165448, "field 'et_password' and method 'onPasswordChanged'");
    target.et_password = Utils.castView(view, 2131165448, "field 'et_password'", EditText.class);
    viewEtPassword = view;
    // Same pattern as the captcha watcher: only onTextChanged reaches onPasswordChanged, the other
    // two callbacks do nothing.
    viewEtPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPasswordTextWatcher);
    view = Utils.findRequiredView(source, 2131165418, "field 'bt_resend' and method 'sendSmsCaptcha'");
    target.bt_resend = Utils.castView(view, 2131165418, "field 'bt_resend'", Button.class);
    viewBtResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCaptcha();
      }
    });
    view = Utils.findRequiredView(source, 2131165411, "field 'bt_confirm' and method 'confirmResetPassword'");
    target.bt_confirm = Utils.castView(view, 2131165411, "field 'bt_confirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmResetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordDialog target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referencing the dialog even though the local copy is
    // still used below.
    this.target = null;

    // Nulling the dialog's fields lets the views be released along with the window while the
    // dialog object lives on.
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.tv_tips = null;
    target.img_clear = null;
    target.img_switch_hidden = null;
    target.et_captcha = null;
    target.et_password = null;
    target.bt_resend = null;
    target.bt_confirm = null;

    // Detaching each listener drops the anonymous class, which holds a reference to the dialog.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewImgSwitchHidden.setOnClickListener(null);
    viewImgSwitchHidden = null;
    ((TextView) viewEtCaptcha).removeTextChangedListener(viewEtCaptchaTextWatcher);
    // The watcher was removed from the view just above using this reference, so it is nulled only
    // afterwards.
    viewEtCaptchaTextWatcher = null;
    viewEtCaptcha = null;
    ((TextView) viewEtPassword).removeTextChangedListener(viewEtPasswordTextWatcher);
    viewEtPasswordTextWatcher = null;
    viewEtPassword = null;
    viewBtResend.setOnClickListener(null);
    viewBtResend = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
