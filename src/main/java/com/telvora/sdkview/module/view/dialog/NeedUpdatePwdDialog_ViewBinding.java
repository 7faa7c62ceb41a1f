/*
 * Generated ButterKnife-style binder for NeedUpdatePwdDialog. It looks up six views by id and
 * stores them in the dialog's fields. Three of those views also get debounced click listeners that
 * call onClickChangePwd, onClickDealLater and onClose. unbind() nulls the fields and detaches the
 * three listeners.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NeedUpdatePwdDialog_ViewBinding implements Unbinder {
  private NeedUpdatePwdDialog target;

  /**
   * This field and the next two keep the clickable views so that unbind() can remove their
   * listeners.
   */
  private View view2131165410;

  private View view2131165617;

  private View view2131165460;

  public NeedUpdatePwdDialog_ViewBinding(NeedUpdatePwdDialog target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NeedUpdatePwdDialog_ViewBinding(final NeedUpdatePwdDialog target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then type-checked with castView.
    view = Utils.findRequiredView(source, 2131165410, "field 'bt_changePwd' and method 'onClickChangePwd'");
    target.bt_changePwd = Utils.castView(view, 2131165410, "field 'bt_changePwd'", Button.class);
    view2131165410 = view;
    // Debouncing ensures that a quick double tap on the change button sends only one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangePwd();
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, 2131165633, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, 2131165617, "field 'tv_dealLater' and method 'onClickDealLater'");
    target.tv_dealLater = Utils.castView(view, 2131165617, "field 'tv_dealLater'", TextView.class);
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDealLater();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, 2131165459, "field 'leftImageView'", ImageView.class);
    // The close icon is bound here as rightImageView, and its tap calls onClose.
    view = Utils.findRequiredView(source, 2131165460, "field 'rightImageView' and method 'onClose'");
    target.rightImageView = Utils.castView(view, 2131165460, "field 'rightImageView'", ImageView.class);
    view2131165460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    NeedUpdatePwdDialog target = this.target;
    // After the first unbind the target is null, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_changePwd = null;
    target.tv_msg = null;
    target.tv_dealLater = null;
    target.tv_title = null;
    target.leftImageView = null;
    target.rightImageView = null;

    // Removing each listener breaks the anonymous classes' references to the dialog.
    view2131165410.setOnClickListener(null);
    view2131165410 = null;
    view2131165617.setOnClickListener(null);
    view2131165617 = null;
    view2131165460.setOnClickListener(null);
    view2131165460 = null;
  }
}
