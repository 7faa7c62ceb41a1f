/*
 * Connects SandBoxPaySuccessActivity's four TextView fields and its two click handlers to views
 * found by id under a root view, and undoes all of it in unbind. The single-argument constructor
 * uses the activity's window decor view as that root. Each click passes through a
 * DebouncingOnClickListener before calling onClickFinish or onClickCancel.
 */
package com.telvora.sdkview.module.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SandBoxPaySuccessActivity_ViewBinding implements Unbinder {
  private SandBoxPaySuccessActivity target;

  /**
   * Kept so unbind can remove the listener from the view that calls onClickFinish; the next field
   * does the same for onClickCancel.
   */
  private View view2131165420;

  private View view2131165419;

  public SandBoxPaySuccessActivity_ViewBinding(SandBoxPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SandBoxPaySuccessActivity_ViewBinding(final SandBoxPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to be a TextView; the quoted field name is
    // what gets reported when it is not.
    target.tv_productName = Utils.findRequiredViewAsType(source, 2131165642, "field 'tv_productName'", TextView.class);
    target.tv_productPrice = Utils.findRequiredViewAsType(source, 2131165641, "field 'tv_productPrice'", TextView.class);
    target.tv_productDesc = Utils.findRequiredViewAsType(source, 2131165618, "field 'tv_productDesc'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, 2131165601, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, 2131165420, "method 'onClickFinish'");
    view2131165420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, 2131165419, "method 'onClickCancel'");
    view2131165419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SandBoxPaySuccessActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_productName = null;
    target.tv_productPrice = null;
    target.tv_productDesc = null;
    target.tv_account = null;

    // Listeners are removed so these views stop referring to the activity after unbinding.
    view2131165420.setOnClickListener(null);
    view2131165420 = null;
    view2131165419.setOnClickListener(null);
    view2131165419 = null;
  }
}
