/*
 * Shows the result screen of a sandbox payment for the shared PayRequest and, when the finish
 * button is pressed, creates the order through PayPresenter with the "SANDBOX" channel. The
 * constructor reads paymentType from the bundle and builds the presenter with this dialog as its
 * IPayView, so results come back through createOrderSuccess, createQrCodeOrderSuccess or
 * createOrderFail. initView fills the product, price, description and account labels; the close
 * icon cancels the payment instead of finishing it.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.PayPresenter;
import com.telvora.sdkview.module.view.IPayView;

public class SandBoxPayConfirmDialog extends BaseDialog implements IPayView {

    private PayPresenter payPresenter;

    /**
     * Taken from PayRequest.getPayRequest() when the dialog is built; the labels, reports and
     * callbacks all read from this one object.
     */
    private PayRequest mPayRequest = PayRequest.getPayRequest();

    private int paymentType;

    @BindView(R2.id.tv_productName)
    public TextView tv_productName;

    @BindView(R2.id.tv_productPrice)
    public TextView tv_productPrice;

    @BindView(R2.id.tv_productDesc)
    public TextView tv_productDesc;

    @BindView(R2.id.bt_sandbox_finish)
    public Button bt_finish;

    @BindView(R2.id.tv_actionbar_title)
    public TextView tv_actionBarTitle;

    @BindView(R2.id.tv_account)
    public TextView tv_account;

    public SandBoxPayConfirmDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
        // Bundle.getInt returns 0 for a missing key, so a bundle without paymentType creates the
        // order with type 0.
        paymentType = bundle.getInt("paymentType");
        payPresenter = new PayPresenter(activity, mPayRequest, this);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361882);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The back icon is hidden, leaving the close icon and the finish button as the only ways
        // out.
        findViewById(2131165459).setVisibility(View.GONE);
        findViewById(2131165460).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then a sandbox pay cancel is reported and the
                // pay-closed callback gets code 6001 with the trade number.
                dismiss();
                KSReporter.getInstance().ksThirdPayCancel("sandbox", mPayRequest.getTradeNo(), mPayRequest.getOrderId());
                KSCallbackWrapper.getInstance().onPayClosed(6001, mPayRequest.getTradeNo(), "Pay canceled");
            }
        });
        tv_actionBarTitle.setText("沙箱支付结果");
        // Each label uses a string resource as a format template with one value inserted; the
        // price goes through String.valueOf before formatting.
        tv_productName.setText(String.format(mActivity.getString(2131427538), mPayRequest.getProductName()));
        tv_productPrice.setText(String.format(mActivity.getString(2131427536), String.valueOf(mPayRequest.getPrice())));
        tv_productDesc.setText(String.format(mActivity.getString(2131427537), mPayRequest.getProductDec()));
        tv_account.setText(String.format(mActivity.getString(2131427534), KingSoftAccountData.getInstance().getPassportId()));
    }

    @OnClick(R2.id.bt_sandbox_finish)
    public void onClickFinish() {
        // All windows are closed before the order request starts, so the outcome reaches the user
        // only through the toast and pay callbacks below.
        DialogManager.closeAllWindows();
        payPresenter.crateOrderByPaymentType(paymentType, "SANDBOX");
    }

    @Override
    public void createOrderSuccess(int code, CreateOrderResponse response) {

        // The report uses the trade and order ids from the response, while the success callback
        // passes the ids held in mPayRequest.
        KSReporter.getInstance().ksThirdPaySuccess("sandbox", response.getTradeNo(), response.getOrderId());
        KSCallbackWrapper.getInstance().onPaySuccess(0, mPayRequest.getOrderId(), mPayRequest.getTradeNo(), "");
        ToastUtil.showToast(mActivity, "支付成功");
    }

    @Override
    public void createQrCodeOrderSuccess(int code, CreateQrCodeOrderResponse response) {
        KSReporter.getInstance().ksThirdPaySuccess("sandbox", response.getTradeNo(), response.getOrderId());
        KSCallbackWrapper.getInstance().onPaySuccess(0, mPayRequest.getOrderId(), mPayRequest.getTradeNo(), "");
        ToastUtil.showToast(mActivity, "支付成功");
    }

    @Override
    public void createOrderFail(int code, String msg) {
        // The toast uses DialogManager's context rather than mActivity.
        ToastUtil.showToast(DialogManager.getContext(), msg);
    }

    @Override
    public void confirmSandBoxOrder(int code, String msg, CreateOrderResponse response) {
    }
}
