/*
 * Connects ChoosePhoneDialog to its layout. It assigns the four view fields, then attaches
 * debounced click listeners for back, close and the two phone rows, keeping each clicked view in a
 * field. The one-argument constructor looks up views in the window's decor view, so setContentView
 * must run first. unbind clears the dialog's fields, detaches every listener and may be called
 * only once.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvora.sdkview.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChoosePhoneDialog_ViewBinding implements Unbinder {
  private ChoosePhoneDialog target;

  private View backView;

  private View closeView;

  private View currentPhoneView;

  private View bindPhoneView;

  public ChoosePhoneDialog_ViewBinding(ChoosePhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePhoneDialog_ViewBinding(final ChoosePhoneDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or wrong view type throws here, before any click
    // listener is attached.
    target.tv_currentPhone = Utils.findRequiredViewAsType(source, R.id.tv_currentPhone, "field 'tv_currentPhone'", TextView.class);
    target.tv_bindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindPhone, "field 'tv_bindPhone'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, R.id.img_actionbar_logo, "field 'img_actionbar_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    // Each clickable view is kept so unbind can remove its listener later.
    backView = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled on the main
    // thread, so a double tap calls the dialog method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // The two row containers, not the TextViews inside them, receive the clicks, so tapping
    // anywhere in a row selects its type.
    view = Utils.findRequiredView(source, R.id.ll_currentPhone, "method 'onClickCurrentType'");
    currentPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindPhone, "method 'onClickBindType'");
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindType();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first and the dialog's fields still cleared.
    ChoosePhoneDialog target = this.target;
    // A null target shows the bindings were already cleared, and a second unbind throws instead of
    // working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_currentPhone = null;
    target.tv_bindPhone = null;
    target.tv_title = null;
    target.img_actionbar_logo = null;

    // Listeners are detached before the view references are dropped, so the views stop referring
    // to the dialog.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    currentPhoneView.setOnClickListener(null);
    currentPhoneView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
  }
}
