/*
 * Creates payment orders for one PayRequest bound at construction and hands them to a payment
 * channel. crateOrderByPaymentType chooses between a normal order and a QR-code order by channel
 * id and by whether the device is an emulator. Both order calls run the model on the IO scheduler
 * and return on the main thread. On success they write the server's order id and trade number back
 * into the shared mPayRequest before telling the view. Each per-channel pay method takes an order
 * response, reports the start to KSReporter, launches the channel and, on that path, closes all
 * SDK dialogs and shows a toast.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.module.model.PayModel;
import com.telvora.sdk.module.pay.AliPayCall;
import com.telvora.sdk.module.pay.JingdongPayCallActivity;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.module.pay.PayUtil;
import com.telvora.sdk.module.pay.QQPayCall;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdk.network.entity.WeChatExtraBean;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.DeviceUtils;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.module.view.IPayView;
import com.telvora.sdkview.module.view.activity.WeChatWebPayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PayPresenter {

    /**
     * Shared by every order and pay step. The channel id, request source, order id and trade
     * number are written into it, and aliPay, jingDongPay and huabePay pass it on to their
     * channel.
     */
    private PayRequest mPayRequest;
    private IPayView mPayView;
    private PayModel mPayModel;
    /**
     * Used for the emulator check, toasts and resource strings, and as the context for starting
     * each channel.
     */
    private Activity mActivity;
    private CompositeDisposable compositeDisposable;

    public PayPresenter(Activity mActivity, PayRequest mPayRequest, IPayView mIPayView) {
        this.mActivity = mActivity;
        this.mPayModel = new PayModel(mActivity);
        this.mPayRequest = mPayRequest;
        this.mPayView = mIPayView;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Checks null first, then PayRequest.check(); each failure shows its own short toast from a
     * string resource and returns false. The argument is checked, not the mPayRequest field.
     */
    public boolean checkPayRequest(PayRequest mPayRequest) {
        if (mPayRequest == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(2131427539), Toast.LENGTH_SHORT);
            return false;
        } else if (!mPayRequest.check()) {
            ToastUtil.showToast(mActivity, mActivity.getString(2131427535), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * 创建订单
     */
    public void crateOrderByPaymentType(int paymentChannelId) {
        // Passes a null order number, which is forwarded unchanged to the model's create call.
        crateOrderByPaymentType(paymentChannelId, null);
    }

    /**
     * 创建订单，模拟器上改用扫码支付
     */
    public void crateOrderByPaymentType(int paymentChannelId, String orderNo) {
        // Examples: 416 always becomes a QR-code order under 416. 376 on an emulator becomes a
        // QR-code order under 416, and otherwise a normal order under 376. 401 on an emulator
        // becomes a QR-code order under 401 itself. Any other id goes straight to createOrder.
        switch (paymentChannelId) {
            case 401:
                if (DeviceUtils.isEmulator(mActivity)) {
                    createQrCodeOrder(401, orderNo);
                    return;
                }
                // Off an emulator, 401 sets request source APP when SDK pay is enabled and then
                // falls into the 376 case. The emulator test there is false again on the same
                // device, so the break leads to createOrder with 401. The source stays set on
                // mPayRequest for later calls.
                if (KingSoftConfig.getInstance().enableWeChatSDKPay) mPayRequest.setRequestSource("APP");
                // falls through
            case 376:
                if (DeviceUtils.isEmulator(mActivity)) {
                    createQrCodeOrder(416, orderNo);
                    return;
                }
                break;
            case 416:
                createQrCodeOrder(416, orderNo);
                return;
            default:
                break;
        }
        createOrder(paymentChannelId, orderNo);
    }

    /**
     * 创建非扫码支付类型订单
     */
    private void createOrder(final int paymentChannelId, String orderNo) {
        // The channel id is stored on the shared request before the call, so the model sends the
        // id chosen by crateOrderByPaymentType rather than one left from an earlier call.
        mPayRequest.setChannelId(String.valueOf(paymentChannelId));
        mPayView.showLoading();
        Disposable disposable = mPayModel.createOrder(mPayRequest, orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse mCreateOrderResponse) {
                        mPayView.hideLoading();
                        // The sandbox confirmation code is tested before isSuccess, so a response
                        // with that code always goes to confirmSandBoxOrder, whatever isSuccess
                        // would report.
                        if (mCreateOrderResponse.getCode() == ReturnCode.RECHARGE_CONFIRM_SANDBOX_ORDER) {
                            mPayView.confirmSandBoxOrder(paymentChannelId, mCreateOrderResponse.getMsg(), mCreateOrderResponse);
                        } else if (mCreateOrderResponse.isSuccess()) {
                            // Order id and trade number are saved on mPayRequest before
                            // createOrderSuccess, so pay methods that pass mPayRequest on already
                            // see them once the view has been told.
                            mPayRequest.setOrderId(mCreateOrderResponse.getOrderId());
                            mPayRequest.setTradeNo(mCreateOrderResponse.getTradeNo());
                            mPayView.createOrderSuccess(paymentChannelId, mCreateOrderResponse);
                        } else {
                            mPayView.createOrderFail(mCreateOrderResponse.getCode(), mCreateOrderResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error is reported as code 2000 with a string-resource message,
                        // after loading is hidden.
                        mPayView.hideLoading();
                        throwable.printStackTrace();
                        mPayView.createOrderFail(2000, mActivity.getString(2131427577));
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 创建扫码支付类型订单
     */
    private void createQrCodeOrder(final int paymentChannelId, String orderNo) {
        // Same flow as createOrder, but the response carries QR-code order data and success goes
        // to createQrCodeOrderSuccess; failures share createOrderFail with normal orders. Loading
        // is shown before the channel id is set here, which changes nothing, since both happen
        // before the request starts.
        mPayView.showLoading();
        mPayRequest.setChannelId(String.valueOf(paymentChannelId));
        Disposable disposable = mPayModel.createQrCodeOrder(mPayRequest, orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CreateQrCodeOrderResponse>() {
                    @Override
                    public void accept(CreateQrCodeOrderResponse createQrCodeOrderResponse) {
                        mPayView.hideLoading();
                        if (createQrCodeOrderResponse.getCode() == ReturnCode.RECHARGE_CONFIRM_SANDBOX_ORDER) {
                            mPayView.confirmSandBoxOrder(paymentChannelId, createQrCodeOrderResponse.getMsg(), createQrCodeOrderResponse);
                        } else if (createQrCodeOrderResponse.isSuccess()) {
                            mPayRequest.setOrderId(createQrCodeOrderResponse.getOrderId());
                            mPayRequest.setTradeNo(createQrCodeOrderResponse.getTradeNo());
                            mPayView.createQrCodeOrderSuccess(paymentChannelId, createQrCodeOrderResponse);
                        } else {
                            mPayView.createOrderFail(createQrCodeOrderResponse.getCode(), createQrCodeOrderResponse.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mPayView.hideLoading();
                        mPayView.createOrderFail(2000, mActivity.getString(2131427577));
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 微信支付
     */
    public void wxPay(CreateOrderResponse mCreateOrderResponse) {
        // The start is reported before the availability check. A missing app therefore produces a
        // begin report followed by a fail report with code 4000, and the method returns before any
        // dialog is closed.
        KSReporter.getInstance().ksThirdPayBegin("wechatpay", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
        if (!PayUtil.isWeiXinAvailable(mActivity)) {
            ToastUtil.showToast(mActivity, 2131427504);
            KSReporter.getInstance().ksThirdPayFail(4000, mActivity.getString(2131427504),
                    "wechatpay", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
            return;
        }
        // With SDK pay on, the order's extra JSON is parsed into WeChatExtraBean and turned into a
        // PayReq sent through the WeChat OpenSDK, with the fixed packageValue that SDK uses for
        // app payment. The same flag made crateOrderByPaymentType set source APP for channel 401.
        // With the flag off, the raw extra string goes to WeChatWebPayActivity.
        if (KingSoftConfig.getInstance().enableWeChatSDKPay) {
            Gson gson = new Gson();
            WeChatExtraBean mWeChatExtraBean = gson.fromJson(mCreateOrderResponse.getExtra(), WeChatExtraBean.class);
            IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mActivity, null);
            mIWXAPI.registerApp(mWeChatExtraBean.getAppid());
            PayReq mPayReq = new PayReq();
            mPayReq.appId = mWeChatExtraBean.getAppid();
            mPayReq.partnerId = mWeChatExtraBean.getMch_id();
            mPayReq.prepayId = mWeChatExtraBean.getPrepay_id();
            mPayReq.nonceStr = mWeChatExtraBean.getNonce_str();
            mPayReq.sign = mWeChatExtraBean.getSign();
            mPayReq.packageValue = "Sign=WXPay";
            mPayReq.timeStamp = mWeChatExtraBean.getTimestamp();
            mIWXAPI.sendReq(mPayReq);
        } else AndroidUtil.intent(mActivity, WeChatWebPayActivity.class, "extra", mCreateOrderResponse.getExtra());

        // Reached after both branches; dialogs close and the toast shows right after the request
        // is sent, without waiting for a payment result.
        DialogManager.closeAllWindows();
        ToastUtil.showToast(mActivity, 2131427587);
    }

    /**
     * 支付宝支付
     */
    public void aliPay(CreateOrderResponse mCreateOrderResponse) {
        KSReporter.getInstance().ksThirdPayBegin("alipay", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
        if (!PayUtil.isAliPayAvailable(mActivity)) {
            ToastUtil.showToast(mActivity, 2131427502);
            KSReporter.getInstance().ksThirdPayFail(4000, mActivity.getString(2131427502),
                    "alipay", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
            return;
        }
        // mPayRequest goes with the extra string to AliPayCall, so it carries the order id and
        // trade number stored when the order was created.
        AliPayCall.getInstance().ALIPay(mActivity, mPayRequest, mCreateOrderResponse.getExtra());
        ToastUtil.showToast(mActivity, 2131427583);
        DialogManager.closeAllWindows();
    }

    /**
     * QQ支付
     */
    public void qqPay(CreateOrderResponse mCreateOrderResponse) {
        KSReporter.getInstance().ksThirdPayBegin("qq", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());

        if (!PayUtil.isQQAvailable(mActivity)) {
            ToastUtil.showToast(mActivity, 2131427422);
            KSReporter.getInstance().ksThirdPayFail(4000, mActivity.getString(2131427422),
                    "qq", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
            return;
        }
        // Only the extra string is passed to QQPayCall; unlike the Alipay and JD calls,
        // mPayRequest is not.
        QQPayCall.getInstance().call(mActivity, mCreateOrderResponse.getExtra());
        ToastUtil.showToast(mActivity, 2131427586);
        DialogManager.closeAllWindows();
    }

    /**
     * 京东支付
     */
    public void jingDongPay(CreateOrderResponse mCreateOrderResponse) {
        KSReporter.getInstance().ksThirdPayBegin("jd", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
        if (PayUtil.isJingDongAvailable(mActivity)) {
            // The activity receives the serialized PayRequest, the order's extra string and the
            // current time in milliseconds, under the keys payRequest, extra and time.
            Intent mIntent = new Intent(mActivity, JingdongPayCallActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("payRequest", mPayRequest);
            mBundle.putString("extra", mCreateOrderResponse.getExtra());
            mBundle.putLong("time", System.currentTimeMillis());
            mIntent.putExtras(mBundle);
            mActivity.startActivity(mIntent);
        } else {
            // A missing app returns here, before closeAllWindows, like the other channels' failure
            // path.
            ToastUtil.showToast(mActivity, 2131427503);
            KSReporter.getInstance().ksThirdPayFail(4000, mActivity.getString(2131427503),
                    "jd", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
            return;
        }
        DialogManager.closeAllWindows();
        ToastUtil.showToast(mActivity, 2131427585);
    }

    /**
     * 花呗支付
     */
    public void huabePay(CreateOrderResponse mCreateOrderResponse) {
        KSReporter.getInstance().ksThirdPayBegin("huabei", mCreateOrderResponse.getTradeNo(), mCreateOrderResponse.getOrderId());
        // No availability check or fail report comes before ALIPayV2; it receives the same
        // mPayRequest and extra string that aliPay passes to ALIPay.
        AliPayCall.getInstance().ALIPayV2(mActivity, mPayRequest, mCreateOrderResponse.getExtra());
        ToastUtil.showToast(mActivity, 2131427584);
        DialogManager.closeAllWindows();
    }

}
