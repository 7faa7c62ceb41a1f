/*
 * Connects PromptBindPhoneDialog's views and click handlers from a root view. Three TextView
 * fields are filled, and four views (account login, confirm, close and back) get debouncing
 * listeners that call the matching dialog methods. Only the clickable views are kept in this
 * object, so unbind can detach their listeners after it nulls the dialog's view fields.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromptBindPhoneDialog_ViewBinding implements Unbinder {
  private PromptBindPhoneDialog target;

  private View viewAccountPwdLogin;

  private View viewConfirm;

  private View viewClose;

  private View viewBack;

  public PromptBindPhoneDialog_ViewBinding(PromptBindPhoneDialog target) {
    // Uses the window's decor view as the search root, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public PromptBindPhoneDialog_ViewBinding(final PromptBindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // The login text is both a field and a click target, so one lookup serves both and castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, 2131165603, "field 'tv_account_pwd_login' and method 'onClickAccountPwdLogin'");
    target.tv_account_pwd_login = Utils.castView(view, 2131165603, "field 'tv_account_pwd_login'", TextView.class);
    viewAccountPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccountPwdLogin();
      }
    });
    target.tv_register_new_account = Utils.findRequiredViewAsType(source, 2131165648, "field 'tv_register_new_account'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, 2131165615, "field 'tv_content'", TextView.class);
    // Confirm, close and back are looked up only for their clicks; the dialog has no fields for
    // them, so no cast is done.
    view = Utils.findRequiredView(source, 2131165411, "method 'onClickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, 2131165460, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, 2131165459, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PromptBindPhoneDialog target = this.target;
    // Target is cleared before anything else, so a repeated unbind throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account_pwd_login = null;
    target.tv_register_new_account = null;
    target.tv_content = null;

    // Each remembered view loses its listener, so a later click cannot reach the released dialog.
    viewAccountPwdLogin.setOnClickListener(null);
    viewAccountPwdLogin = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
