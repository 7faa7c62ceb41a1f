/*
 * Generated ButterKnife-style binder for PayDialog. It looks up the close icon, five payment
 * icons, the text views and the QR-code views by id and stores them in the dialog's fields. Only
 * the QR finish button gets a debounced listener, which calls onClickFinishBtn. The close icon and
 * payment icons get their listeners from PayDialog itself, which tells them apart by the ids used
 * here. unbind() nulls every field and detaches the one listener.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Keeps the finish button so unbind() can remove its listener.
   */
  private View view2131165542;

  public PayDialog_ViewBinding(PayDialog target) {
    // Lookups start from the window's decor view, so PayDialog must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Bound as a field only; PayDialog.onClick recognises this id as the close action.
    target.rightImageView = Utils.findRequiredViewAsType(source, 2131165460, "field 'rightImageView'", ImageView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, 2131165601, "field 'tv_account'", TextView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, 2131165644, "field 'tv_productName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, 2131165646, "field 'tv_price'", TextView.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, 2131165635, "field 'tv_orderId'", TextView.class);
    // The ids of these five icons are the ones PayDialog.onClick compares against to choose
    // payment types 401, 376, 405, 391 and 415.
    target.ks_image_wxpay = Utils.findRequiredViewAsType(source, 2131165483, "field 'ks_image_wxpay'", ImageView.class);
    target.ks_image_alipay = Utils.findRequiredViewAsType(source, 2131165462, "field 'ks_image_alipay'", ImageView.class);
    target.ks_image_qqpay = Utils.findRequiredViewAsType(source, 2131165480, "field 'ks_image_qqpay'", ImageView.class);
    target.ks_image_jdpay = Utils.findRequiredViewAsType(source, 2131165476, "field 'ks_image_jdpay'", ImageView.class);
    target.ks_image_hbpay = Utils.findRequiredViewAsType(source, 2131165475, "field 'ks_image_hbpay'", ImageView.class);
    target.qrcodeView = Utils.findRequiredViewAsType(source, 2131165543, "field 'qrcodeView'", ImageView.class);
    target.tv_app_tips = Utils.findRequiredViewAsType(source, 2131165610, "field 'tv_app_tips'", TextView.class);
    target.img_payType = Utils.findRequiredViewAsType(source, 2131165478, "field 'img_payType'", ImageView.class);
    // Unlike the icons, the finish button is fetched only as a click target and is not stored in a
    // dialog field.
    view = Utils.findRequiredView(source, 2131165542, "method 'onClickFinishBtn'");
    view2131165542 = view;
    // Debouncing keeps a double tap from sending the 8000 failure callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinishBtn();
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // After the first call the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightImageView = null;
    target.tv_account = null;
    target.tv_productName = null;
    target.tv_price = null;
    target.tv_orderId = null;
    target.ks_image_wxpay = null;
    target.ks_image_alipay = null;
    target.ks_image_qqpay = null;
    target.ks_image_jdpay = null;
    target.ks_image_hbpay = null;
    target.qrcodeView = null;
    target.tv_app_tips = null;
    target.img_payType = null;

    // Detaching the listener drops the anonymous class's reference to the dialog.
    view2131165542.setOnClickListener(null);
    view2131165542 = null;
  }
}
