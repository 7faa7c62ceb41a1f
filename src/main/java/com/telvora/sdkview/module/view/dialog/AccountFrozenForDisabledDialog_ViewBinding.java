/*
 * Wires AccountFrozenForDisabledDialog's confirm and cancel buttons to its onConfirm and close
 * methods with debounced click listeners. Each button is kept in a field for unbind.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvora.sdkview.R;

public class AccountFrozenForDisabledDialog_ViewBinding implements Unbinder {
  private AccountFrozenForDisabledDialog target;

  private View view2131165425;

  private View view2131165423;

  public AccountFrozenForDisabledDialog_ViewBinding(AccountFrozenForDisabledDialog target) {
    // Uses the window's decor view as the root, which finds the buttons only after initView's
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AccountFrozenForDisabledDialog_ViewBinding(final AccountFrozenForDisabledDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onConfirm'");
    view2131165425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // The cancel button is bound to the close method, so renaming close means changing this
    // handler too.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'close'");
    view2131165423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFrozenForDisabledDialog target = this.target;
    // A second unbind throws. The first drops the target and removes both click listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131165425.setOnClickListener(null);
    view2131165425 = null;
    view2131165423.setOnClickListener(null);
    view2131165423 = null;
  }
}
