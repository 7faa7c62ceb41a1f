/*
 * Binds PayRemindDialog's confirm button from a root view, storing it in bt_confirm and routing
 * its clicks through a debouncing listener to onClickConfirm; unbind undoes this exactly once.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayRemindDialog_ViewBinding implements Unbinder {
  private PayRemindDialog target;

  private View viewConfirm;

  public PayRemindDialog_ViewBinding(PayRemindDialog target) {
    // Searches the dialog window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayRemindDialog_ViewBinding(final PayRemindDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131165411, "field 'bt_confirm' and method 'onClickConfirm'");
    target.bt_confirm = Utils.castView(view, 2131165411, "field 'bt_confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    PayRemindDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
