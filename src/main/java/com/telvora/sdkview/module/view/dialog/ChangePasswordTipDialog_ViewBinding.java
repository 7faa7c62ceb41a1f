/*
 * Connects ChangePasswordTipDialog to its layout. It finds the tip TextView and attaches debounced
 * click listeners that call changePassword and cancel, keeping each clicked view so unbind can
 * detach it. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set, as setLayout does before binding. unbind works only once and throws on
 * a second call.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.telvora.sdkview.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordTipDialog_ViewBinding implements Unbinder {
  private ChangePasswordTipDialog target;

  private View changePasswordView;

  private View cancelView;

  public ChangePasswordTipDialog_ViewBinding(ChangePasswordTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordTipDialog_ViewBinding(final ChangePasswordTipDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView, so
    // a layout change surfaces at bind time.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'changePassword'");
    changePasswordView = view;
    // The debouncing listener ignores a second click that comes before clicks are re-enabled on
    // the main thread, so a double tap opens the web page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_sdk, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first and still be used to clear the dialog's view
    // field.
    ChangePasswordTipDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold this
    // binding or the dialog.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
