/*
 * Shows a payment QR code for one order. The bundle supplies orderId, tradeNo and a Base64 image
 * string, which initView decodes into a Bitmap. The close button reports a pay-closed result with
 * code 5003, the finish button reports success with code 0, both through KSCallbackWrapper, and
 * each then closes all SDK windows.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;

public class QrCodePayDialog extends BaseDialog {

    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;

    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;

    @BindView(R2.id.qrcode_orderText)
    TextView orderText;

    @BindView(R2.id.qrcode_imageView)
    ImageView qrcodeView;

    @BindView(R2.id.tv_actionbar_title)
    TextView ks_actionbar_title;

    private String orderId;
    private String tradeNo;

    public QrCodePayDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = mBundle.getString("orderId");
        tradeNo = mBundle.getString("tradeNo");
    }

    @Override
    protected void setLayout() {
        setContentView(2131361880);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ks_actionbar_title.setText(2131427552);
        // Hides back, leaving close and finish as the only exits, and each of them reports a
        // result.
        img_back.setVisibility(View.GONE);
        orderText.setText(String.format("订单号：%s", orderId));
        // The image string is read from the bundle here rather than in initData. BitmapFactory
        // returns null for bytes it cannot decode, which leaves the view without an image.
        byte[] decodedString = Base64.decode(mBundle.getString("bitmap"), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        qrcodeView.setImageBitmap(bitmap);
    }

    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        // Closing reports only tradeNo with code 5003.
        KSCallbackWrapper.getInstance().onPayClosed(5003, tradeNo, "");
        DialogManager.closeAllWindows();
    }

    @OnClick(R2.id.qrcode_finish_button)
    public void onClickFinishBtn() {
        // Finishing reports both orderId and tradeNo with code 0; the dialog itself does not check
        // payment status.
        KSCallbackWrapper.getInstance().onPaySuccess(0, orderId, tradeNo, "");
        DialogManager.closeAllWindows();
    }

}
