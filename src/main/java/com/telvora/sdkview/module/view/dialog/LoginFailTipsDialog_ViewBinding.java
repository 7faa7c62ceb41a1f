/*
 * Generated ButterKnife-style binder for the login-failure tips dialog. It looks up the dialog's
 * four views by resource id and routes taps on one more view to onClickConfirm. unbind() later
 * reverses all of this so the views and dialog can be released.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFailTipsDialog_ViewBinding implements Unbinder {
  private LoginFailTipsDialog target;

  /**
   * Keeps the view that has the confirm listener, so unbind() can detach that listener again.
   */
  private View view2131165411;

  /**
   * Uses the dialog window's decor view as the root for every lookup, so the dialog's content must
   * already be set before this runs.
   */
  public LoginFailTipsDialog_ViewBinding(LoginFailTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginFailTipsDialog_ViewBinding(final LoginFailTipsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time, not later.
    target.img_back = Utils.findRequiredViewAsType(source, 2131165459, "field 'img_back'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, 2131165460, "field 'img_close'", ImageView.class);
    target.ks_actionbar_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'ks_actionbar_title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, 2131165633, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, 2131165411, "method 'onClickConfirm'");
    view2131165411 = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFailTipsDialog target = this.target;
    // A second unbind() call fails loudly because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_close = null;
    target.ks_actionbar_title = null;
    target.tv_msg = null;

    // Detaching the listener drops the anonymous class's reference to the dialog.
    view2131165411.setOnClickListener(null);
    view2131165411 = null;
  }
}
