/*
 * Connects DeleteAccountDialog's confirm and cancel buttons to debounced click listeners and keeps
 * both views so unbind can detach them. The one-argument constructor searches the window's decor
 * view, so the content view must already be set, as onCreate does. unbind may run only once.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;

import com.telvora.sdkview.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeleteAccountDialog_ViewBinding implements Unbinder {
  private DeleteAccountDialog target;

  private View confirmView;

  private View cancelView;

  public DeleteAccountDialog_ViewBinding(DeleteAccountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountDialog_ViewBinding(final DeleteAccountDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    confirmView = view;
    // The debouncing listener ignores a repeat click that comes before clicks are re-enabled, so
    // the confirm listener is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so the dialog's own listener receives the real button.
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is checked and nulled directly, because the dialog has no bound fields to clear.
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
