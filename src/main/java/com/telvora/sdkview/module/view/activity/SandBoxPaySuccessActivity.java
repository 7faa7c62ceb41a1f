/*
 * Shows a sandbox payment screen for the shared pay request and turns the user's choice into SDK
 * pay callbacks. initViews reads PayRequest, builds a PayPresenter with this activity as its
 * IPayView, fills the account, name, price and description labels, registers with DialogManager
 * and reports a third-party pay start tagged "sandbox". The finish button asks the presenter to
 * create an order for the intent's paymentType with "SANDBOX". The presenter's outcome comes back
 * through the IPayView methods, which forward a success or show a toast. Cancel and the back key
 * report a pay close instead.
 */
package com.telvora.sdkview.module.view.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.ConfuseAccountUtils;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseActivity;
import com.telvora.sdkview.module.presenter.PayPresenter;
import com.telvora.sdkview.module.view.IPayView;

public class SandBoxPaySuccessActivity extends BaseActivity implements IPayView {

    @BindView(R2.id.tv_product)
    public TextView tv_productName;
    @BindView(R2.id.tv_price)
    public TextView tv_productPrice;
    @BindView(R2.id.tv_desc)
    public TextView tv_productDesc;
    @BindView(R2.id.tv_account)
    public TextView tv_account;

    /**
     * Taken once from PayRequest.getPayRequest() in initViews; every callback below reads the
     * trade number and order id from this same instance.
     */
    private PayRequest mPayRequest;
    private PayPresenter payPresenter;
    /**
     * Read from the "paymentType" intent extra, 0 when absent, and passed unchanged to the
     * presenter when finish is pressed.
     */
    private int paymentType;

    @Override
    protected void initViews() {
        setContentView(2131361855);
        ButterKnife.bind(this);
        mPayRequest = PayRequest.getPayRequest();
        payPresenter = new PayPresenter(this, mPayRequest, this);
        paymentType = getIntent().getIntExtra("paymentType", 0);

        // The passport id goes through ConfuseAccountUtils.encryPassportId before display, so the
        // raw id is not put on screen.
        tv_account.setText(ConfuseAccountUtils.encryPassportId(KingSoftAccount.getInstance(this).getPassportId()));
        tv_productName.setText(mPayRequest.getProductName());
        // The price is converted with String.valueOf and inserted into a format string resource.
        tv_productPrice.setText(String.format(getString(2131427536), String.valueOf(mPayRequest.getPrice())));
        tv_productDesc.setText(mPayRequest.getProductDec());

        DialogManager.addActivity(this);
        KSReporter.getInstance().ksThirdPayBegin("sandbox", mPayRequest.getTradeNo(),null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.bt_sandbox_finish)
    public void onClickFinish() {
        // All DialogManager windows are closed first; the order outcome then arrives through
        // createOrderSuccess, createQrCodeOrderSuccess or createOrderFail.
        DialogManager.closeAllWindows();
        payPresenter.crateOrderByPaymentType(paymentType, "SANDBOX");
    }

    @OnClick(R2.id.bt_sandbox_cancel)
    public void onClickCancel() {
        DialogManager.closeAllWindows();
        KSCallbackWrapper.getInstance().onPayClosed(6001, mPayRequest.getTradeNo(), "Pay canceled");

    }

    @Override
    public void createOrderSuccess(int code, CreateOrderResponse response) {
        // Success reports code 0 with the request's order id and trade number and an empty
        // message, then shows a toast on DialogManager's context.
        KSCallbackWrapper.getInstance().onPaySuccess(0, mPayRequest.getOrderId(), mPayRequest.getTradeNo(), "");
        ToastUtil.showToast(DialogManager.getContext(), "支付成功");
    }

    @Override
    public void confirmSandBoxOrder(int code, String msg, CreateOrderResponse response) {
    }

    @Override
    public void createQrCodeOrderSuccess(int code, CreateQrCodeOrderResponse response) {
        // Same report as createOrderSuccess; the QR-code response itself is not read.
        KSCallbackWrapper.getInstance().onPaySuccess(0, mPayRequest.getOrderId(), mPayRequest.getTradeNo(), "");
        ToastUtil.showToast(DialogManager.getContext(), "支付成功");
    }

    @Override
    public void createOrderFail(int code, String msg) {
        ToastUtil.showToast(DialogManager.getContext(), msg);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key reports the close, so one press gives one callback
        // rather than one each for down and up; the event still goes on to the default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            KSCallbackWrapper.getInstance().onPayClosed(5003, mPayRequest.getTradeNo(), "Pay canceled");
        }
        Log.i("syverio", "SandBoxPaySuccessActivity dispatchKeyEvent is called");
        return super.dispatchKeyEvent(event);
    }
}
