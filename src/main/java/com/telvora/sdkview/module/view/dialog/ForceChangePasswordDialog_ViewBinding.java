/*
 * Connects ForceChangePasswordDialog to its layout. It assigns the tip TextView and attaches
 * debounced click listeners, keeping each clicked view for unbind. The button with id
 * btn_close_sdk calls confirm and the img_close icon calls close. The one-argument constructor
 * searches the window's decor view, so setContentView must run first. unbind clears the field,
 * detaches both listeners and throws if called again.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.telvora.sdkview.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForceChangePasswordDialog_ViewBinding implements Unbinder {
  private ForceChangePasswordDialog target;

  private View confirmView;

  private View closeView;

  public ForceChangePasswordDialog_ViewBinding(ForceChangePasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForceChangePasswordDialog_ViewBinding(final ForceChangePasswordDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws here, at bind time.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_sdk, "method 'confirm'");
    confirmView = view;
    // The debouncing listener ignores a repeat click that comes before clicks are re-enabled, so
    // the web page opens only once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled before the dialog's tip field is cleared through it.
    ForceChangePasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;

    // Listeners are detached before the references are dropped, so the views no longer refer to
    // the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
