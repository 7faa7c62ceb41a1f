/*
 * Connects AccountLoginDialog's view fields and handler methods to the inflated layout, and undoes
 * this on unbind. The constructor looks up each required view by id, stores it in the dialog's
 * field, and attaches click listeners or text watchers that call the dialog's annotated methods.
 * Views that carry listeners, and the watcher objects, are also kept here so unbind can detach
 * exactly what was attached. relativeLayout_all has no binding here and is found by initView
 * instead. unbind nulls the dialog's fields, removes every listener and may run only once.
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

import com.telvora.sdkview.R;

public class AccountLoginDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private AccountLoginDialog target;

  private View viewBack;

  private View viewClose;

  /**
   * Watchers are kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher viewAccountTextWatcher;

  private View viewAccount;

  private TextWatcher viewPasswordTextWatcher;

  private View viewPassword;

  private View viewLogin;

  private View viewClear;

  private View viewSwitchHidden;

  private View viewForgetPwd;

  private View viewTaptapLogin;

  public AccountLoginDialog_ViewBinding(AccountLoginDialog target) {
    // ButterKnife.bind(this) in setLayout runs after setContentView, so the views already sit
    // under this decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginDialog_ViewBinding(final AccountLoginDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw if a view is missing or has the wrong type, and
    // name the field and method in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id._actionbar_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id._actionbar_back, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(view, R.id._actionbar_back, "field 'img_back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // re-enable runs, so a fast double tap calls onBack once; the flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id._actionbar_exit, "field 'img_close' and method 'onClose'");
    target.img_close = Utils.castView(view, R.id._actionbar_exit, "field 'img_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, R.id._actionbar_title_logo, "field 'img_actionbar_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_passport_account, "field 'et_account' and method 'onAccountChanged'");
    target.et_account = Utils.castView(view, R.id.et_passport_account, "field 'et_account'", EditText.class);
    viewAccount = view;
    // Only onTextChanged is forwarded to the dialog; the before and after callbacks are empty.
    viewAccountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAccountChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_passport_pwd, "field 'et_password' and method 'onPasswordChanged'");
    target.et_password = Utils.castView(view, R.id.et_passport_pwd, "field 'et_password'", EditText.class);
    viewPassword = view;
    viewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_passport_login, "field 'bt_login' and method 'onLoginButtonClick'");
    target.bt_login = Utils.castView(view, R.id.bt_passport_login, "field 'bt_login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_account_clear, "field 'img_clear' and method 'onClickClearBtn'");
    target.img_clear = Utils.castView(view, R.id.img_account_clear, "field 'img_clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClearBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_password_hidden_switch, "field 'img_switch_hidden' and method 'switchPasswordHidden'");
    target.img_switch_hidden = Utils.castView(view, R.id.img_password_hidden_switch, "field 'img_switch_hidden'", ImageView.class);
    viewSwitchHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchPasswordHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.ks_passport_forget_pwd, "field 'ks_passport_forget_pwd' and method 'onForgotPwdButtonClick'");
    target.ks_passport_forget_pwd = Utils.castView(view, R.id.ks_passport_forget_pwd, "field 'ks_passport_forget_pwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPwdButtonClick();
      }
    });
    // These three views get only fields; the checkbox listener is set later in initView.
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    target.rl_user_agreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rl_user_agreement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_taptap_login, "field 'bt_taptap_login' and method 'onClickTaptapLogin'");
    target.bt_taptap_login = Utils.castView(view, R.id.bt_taptap_login, "field 'bt_taptap_login'", Button.class);
    viewTaptapLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTaptapLogin();
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginDialog target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's view references; listeners are removed afterwards
    // through the views this object kept.
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.et_account = null;
    target.et_password = null;
    target.bt_login = null;
    target.img_clear = null;
    target.img_switch_hidden = null;
    target.ks_passport_forget_pwd = null;
    target.tv_agreement = null;
    target.cb_agreement = null;
    target.rl_user_agreement = null;
    target.bt_taptap_login = null;

    // Click listeners are cleared with null and text watchers removed by the instances added in
    // the constructor, then each kept reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    ((TextView) viewAccount).removeTextChangedListener(viewAccountTextWatcher);
    viewAccountTextWatcher = null;
    viewAccount = null;
    ((TextView) viewPassword).removeTextChangedListener(viewPasswordTextWatcher);
    viewPasswordTextWatcher = null;
    viewPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSwitchHidden.setOnClickListener(null);
    viewSwitchHidden = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewTaptapLogin.setOnClickListener(null);
    viewTaptapLogin = null;
  }
}
