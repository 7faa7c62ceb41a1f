/*
 * Connects LoginDialog's fields and handlers to views found by id under a root view, and
 * disconnects them again. The constructor looks up each view, assigns it to the dialog's field,
 * and for clickable views adds a debouncing listener that calls the matching handler; the account
 * field gets a TextWatcher that forwards onTextChanged. Views that carry a listener are also kept
 * here so unbind can detach those listeners. unbind may run only once.
 */
package com.telvora.sdkview.module.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginDialog_ViewBinding implements Unbinder {
  /**
   * Holds a value until unbind sets it to null, and that null is what rejects a second unbind.
   */
  private LoginDialog target;

  /**
   * These view references exist only so unbind can remove the listeners set on them.
   */
  private View imgBackView;

  private View imgCloseView;

  private View etAccountView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher etAccountTextWatcher;

  private View btNextView;

  private View tvAccountPwdLoginView;

  private View tvOneClickLoginView;

  private View imgClearView;

  private View btTaptapLoginView;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set, which
    // setLayout does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or has the wrong
    // type, instead of leaving the field null.
    target.relativeLayout_all = Utils.findRequiredViewAsType(source, 2131165509, "field 'relativeLayout_all'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, 2131165459, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(view, 2131165459, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that comes before the last accepted one has been
    // released, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, 2131165460, "field 'img_close' and method 'onCLose'");
    target.img_close = Utils.castView(view, 2131165460, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLose();
      }
    });
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, 2131165461, "field 'img_actionbar_logo'", ImageView.class);
    view = Utils.findRequiredView(source, 2131165442, "field 'et_account' and method 'onPassportIdChanged'");
    target.et_account = Utils.castView(view, 2131165442, "field 'et_account'", EditText.class);
    etAccountView = view;
    // Only onTextChanged is forwarded; the before and after hooks do nothing.
    etAccountTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPassportIdChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etAccountTextWatcher);
    view = Utils.findRequiredView(source, 2131165414, "field 'bt_next' and method 'onGetCaptchaClick'");
    target.bt_next = Utils.castView(view, 2131165414, "field 'bt_next'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCaptchaClick();
      }
    });
    target.rl_other_login = Utils.findRequiredViewAsType(source, 2131165574, "field 'rl_other_login'", RelativeLayout.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, 2131165605, "field 'tv_agreement'", TextView.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, 2131165427, "field 'cb_agreement'", CheckBox.class);
    target.rl_user_agreement = Utils.findRequiredViewAsType(source, 2131165584, "field 'rl_user_agreement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131165603, "field 'tv_account_pwd_login' and method 'onAccountPwdLoginClick'");
    target.tv_account_pwd_login = Utils.castView(view, 2131165603, "field 'tv_account_pwd_login'", TextView.class);
    tvAccountPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountPwdLoginClick();
      }
    });
    view = Utils.findRequiredView(source, 2131165634, "field 'tv_oneClick_login' and method 'onClickOneClickLogin'");
    target.tv_oneClick_login = Utils.castView(view, 2131165634, "field 'tv_oneClick_login'", TextView.class);
    tvOneClickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOneClickLogin();
      }
    });
    view = Utils.findRequiredView(source, 2131165465, "field 'img_clear' and method 'onClickClearBtn'");
    target.img_clear = Utils.castView(view, 2131165465, "field 'img_clear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearBtn();
      }
    });
    view = Utils.findRequiredView(source, 2131165421, "field 'bt_taptap_login' and method 'onClickTaptapLogin'");
    target.bt_taptap_login = Utils.castView(view, 2131165421, "field 'bt_taptap_login'", Button.class);
    btTaptapLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTaptapLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    // Nulling target right after the check makes a second unbind throw, instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields stops it from holding views after unbind.
    target.relativeLayout_all = null;
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.et_account = null;
    target.bt_next = null;
    target.rl_other_login = null;
    target.tv_agreement = null;
    target.cb_agreement = null;
    target.rl_user_agreement = null;
    target.tv_account_pwd_login = null;
    target.tv_oneClick_login = null;
    target.img_clear = null;
    target.bt_taptap_login = null;

    // Each listener captures the dialog, so it is removed from its view to keep the views from
    // holding the dialog.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ((TextView) etAccountView).removeTextChangedListener(etAccountTextWatcher);
    // The watcher is cleared only after the removal before it, which needs this same instance.
    etAccountTextWatcher = null;
    etAccountView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvAccountPwdLoginView.setOnClickListener(null);
    tvAccountPwdLoginView = null;
    tvOneClickLoginView.setOnClickListener(null);
    tvOneClickLoginView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    btTaptapLoginView.setOnClickListener(null);
    btTaptapLoginView = null;
  }
}
