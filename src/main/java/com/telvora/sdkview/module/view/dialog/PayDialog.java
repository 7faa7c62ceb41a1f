/*
 * Shows the cashier for a pending PayRequest: the masked account, the product name, a price and a
 * row of payment-method icons. Which icons appear depends on the configured pay-type string.
 * Tapping an icon asks PayPresenter to create a platform order for a numeric payment type. The
 * presenter then calls back to start the matching payment SDK, render a QR code, open a sandbox
 * confirmation or report failure. The close icon and the QR finish button both report a pay
 * failure with code 8000 and close every SDK window. initData must run before initView, because
 * initView reads the request, presenter and strings that initData fills.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.ConfuseAccountUtils;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.PayPresenter;
import com.telvora.sdkview.module.view.IPayView;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends BaseDialog implements View.OnClickListener, IPayView {

    private String productName;
    private String productPrice;
    private String productDec;

    /**
     * Rebuilt on each QR-code order from the tip format string and the wallet name.
     */
    private String payTipsString = "";

    /**
     * Holds the passport id after ConfuseAccountUtils has transformed it; this is what is shown in
     * tv_account instead of the raw id.
     */
    private String confuseAccountId;

    private PayPresenter payPresenter;
    private PayRequest payRequest;
    @BindView(R2.id.img_weChatPay)
    ImageView ks_image_wxpay;
    @BindView(R2.id.img_aliPay)
    ImageView ks_image_alipay;
    @BindView(R2.id.img_qqPay)
    ImageView ks_image_qqpay;
    @BindView(R2.id.img_jdPay)
    ImageView ks_image_jdpay;
    @BindView(R2.id.img_hbPay)
    ImageView ks_image_hbpay;
    @BindView(R2.id.img_actionbar_close)
    ImageView rightImageView;

    @BindView(R2.id.tv_account)
    TextView tv_account;
    @BindView(R2.id.tv_productName)
    TextView tv_productName;
    @BindView(R2.id.tv_productPrice)
    TextView tv_price;
    @BindView(R2.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R2.id.qrcode_imageView)
    ImageView qrcodeView;
    @BindView(R2.id.tv_app_tips)
    TextView tv_app_tips;
    @BindView(R2.id.img_payType)
    ImageView img_payType;

    /**
     * The five payment icons, filled in initView; disableImageView uses this list to dim every
     * icon except the chosen one.
     */
    private List<ImageView> payImageViewList = new ArrayList<>();
    private SpannableString priceSpanString;
    private SpannableString tipsSpanString;
    /**
     * Created once in initData and reused for each QR tip.
     */
    ForegroundColorSpan tipsColorSpan;

    public PayDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361877);
        ButterKnife.bind(this);
        // Reports that the pay-method page was opened each time the layout is set.
        KSReporter.getInstance().ksOpenSelectPayPage();
    }

    @Override
    protected void initData() {
        payRequest = PayRequest.getPayRequest();
        // Context.getColor exists only from API 23, so older devices use plain red for the tip
        // highlight.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            tipsColorSpan = new ForegroundColorSpan(mActivity.getColor(2130968766));
        } else {
            tipsColorSpan = new ForegroundColorSpan(Color.RED);
        }
        // The presenter is built even when payRequest is null; in that case the text fields below
        // stay unset.
        payPresenter = new PayPresenter(mActivity, payRequest, this);
        if (payRequest != null) {
            productName = payRequest.getProductName();
            // The price is inserted into a resource format string; the result is later searched
            // for "¥" to size it.
            productPrice = String.format(mActivity.getString(2131427536), payRequest.getPrice());
            productDec = String.format(mActivity.getString(2131427537), payRequest.getProductDec());

            confuseAccountId = ConfuseAccountUtils.encryPassportId(
                    KingSoftAccount.getInstance(mActivity).getPassportId());
        }
    }


    @Override
    protected void initView() {
        // The order of icons here does not matter; disableImageView compares each icon's id, not
        // its position.
        payImageViewList.add(ks_image_wxpay);
        payImageViewList.add(ks_image_alipay);
        payImageViewList.add(ks_image_qqpay);
        payImageViewList.add(ks_image_jdpay);
        payImageViewList.add(ks_image_hbpay);

        // All icons and the close view share this dialog as their listener, so onClick tells them
        // apart by view id.
        rightImageView.setOnClickListener(this);
        ks_image_wxpay.setOnClickListener(this);
        ks_image_alipay.setOnClickListener(this);
        ks_image_qqpay.setOnClickListener(this);
        ks_image_jdpay.setOnClickListener(this);
        ks_image_hbpay.setOnClickListener(this);
        // Without a request, the listeners are set but no product text is filled and no method is
        // pre-selected.
        if (payRequest == null) {
            return;
        }

        // If the presenter rejects the request the dialog is dismissed, but the remaining setup
        // below still runs.
        if (!payPresenter.checkPayRequest(payRequest)) {
            dismiss();
        }
        tv_account.setText(confuseAccountId);
        tv_productName.setText(productName);
        String tempStr = productPrice;
        priceSpanString = new SpannableString(productPrice);
        // Both spans are 30 px, so the whole price renders at one size. For a string such as
        // "¥6.00", indexOf("¥") is 0, so the first span covers [0,1) and the second covers [1,5).
        priceSpanString.setSpan(new AbsoluteSizeSpan(30), tempStr.indexOf("¥"), tempStr.indexOf("¥") + 1, 0);
        priceSpanString.setSpan(new AbsoluteSizeSpan(30), tempStr.indexOf("¥") + 1, tempStr.length(), 0);
        tv_price.setText(priceSpanString);

        // Each icon is shown only when its key occurs in the configured pay-type string, matched
        // as a substring; for example, "ali,wx" shows the Alipay and WeChat icons and hides the
        // other three.
        if (KingSoftConfig.getInstance().getPayType().contains("ali")) {
            ks_image_alipay.setVisibility(View.VISIBLE);
        } else {
            ks_image_alipay.setVisibility(View.GONE);
        }
        if (KingSoftConfig.getInstance().getPayType().contains("wx")) {
            ks_image_wxpay.setVisibility(View.VISIBLE);
        } else {
            ks_image_wxpay.setVisibility(View.GONE);
        }
        if (KingSoftConfig.getInstance().getPayType().contains("jd")) {
            ks_image_jdpay.setVisibility(View.VISIBLE);
        } else {
            ks_image_jdpay.setVisibility(View.GONE);
        }
        if (KingSoftConfig.getInstance().getPayType().contains("qq")) {
            ks_image_qqpay.setVisibility(View.VISIBLE);
        } else {
            ks_image_qqpay.setVisibility(View.GONE);
        }
        if (KingSoftConfig.getInstance().getPayType().contains("huabei")) {
            ks_image_hbpay.setVisibility(View.VISIBLE);
        } else {
            ks_image_hbpay.setVisibility(View.GONE);
        }
        //默认选中支付宝
        ks_image_alipay.callOnClick();
    }

    @Override
    public void onClick(View view) {
        // This id is the one PayDialog_ViewBinding binds to rightImageView, the close icon;
        // closing counts as a failed payment with code 8000.
        if (view.getId() == 2131165460) {
            DialogManager.closeAllWindows();
            KSCallbackWrapper.getInstance().onPayFail(8000, "", payRequest.getTradeNo(), "");
            return;
        }
        // 开始创建订单
        KSReporter.getInstance().ksPayCreateOrderBegin(payRequest.getTradeNo());
        // Each icon id maps to a payment type: the wxpay icon maps to 401, alipay to 376, qqpay to
        // 405, jdpay to 391 and hbpay to 415. Only the first two also dim the other icons here.
        if (view.getId() == 2131165483) {
            payPresenter.crateOrderByPaymentType(401);
            disableImageView(view.getId());
        }
        if (view.getId() == 2131165462) {
            payPresenter.crateOrderByPaymentType(376);
            disableImageView(view.getId());
        }
        if (view.getId() == 2131165480) {
            payPresenter.crateOrderByPaymentType(405);
        }
        if (view.getId() == 2131165476) {
            payPresenter.crateOrderByPaymentType(391);
        }
        if (view.getId() == 2131165475) {
            payPresenter.crateOrderByPaymentType(415);
        }
    }

    /**
     * Called with the tapped icon's id. With five icons in the list, the chosen one is set to
     * alpha 1 and the other four to 0.3; the close id leaves every icon unchanged.
     */
    public void disableImageView(int checkedPayViewId) {
        if (checkedPayViewId == 2131165460) {//点关闭  ，不置灰
            return;
        }
        for (ImageView imageView : payImageViewList) {
            if (imageView.getId() == checkedPayViewId) {
                imageView.setAlpha(1f);//不透明
            } else {
                imageView.setAlpha(0.3f);//半透明
            }

        }
    }

    @Override
    public void createOrderSuccess(int payType, CreateOrderResponse response) {
        //创建平台订单成功
        KSReporter.getInstance().ksPayCreateOrderSuccess(response.getTradeNo(), response.getOrderId());
        // Routes a created order to the SDK call for the same type number that onClick requested,
        // for example 376 to aliPay. Any other type is ignored.
        switch (payType) {
            case 376:
                payPresenter.aliPay(response);
                break;
            case 401:
                payPresenter.wxPay(response);
                break;
            case 405:
                payPresenter.qqPay(response);
                break;
            case 391:
                payPresenter.jingDongPay(response);
                break;
            case 415:
                payPresenter.huabePay(response);
                break;
        }
    }

    /**
     * 二维码
     */
    @Override
    public void createQrCodeOrderSuccess(int payType, CreateQrCodeOrderResponse response) {
        //创建二维码 平台订单成功
        KSReporter.getInstance().ksPayCreateOrderSuccess(response.getTradeNo(), response.getOrderId());
        // Only types 401 and 416 set an icon and tip; for any other type the previous icon and tip
        // stay, while the order id and QR image are still updated.
        switch (payType) {
            case 401:
                img_payType.setImageResource(2131623954);
                payTipsString = String.format(mActivity.getString(2131427553), "微信");
                tipsSpanString = new SpannableString(payTipsString);
                // The tip colour covers the text between the "用" and "扫" markers found in the
                // formatted string.
                tipsSpanString.setSpan(tipsColorSpan, payTipsString.indexOf("用"), payTipsString.indexOf("扫"), 0);
                tv_app_tips.setText(tipsSpanString);
                break;
            case 416:
                img_payType.setImageResource(2131623947);
                payTipsString = String.format(mActivity.getString(2131427553), "支付宝");
                tipsSpanString = new SpannableString(payTipsString);
                // Same as the 401 branch, except the coloured range starts one character after
                // "用".
                tipsSpanString.setSpan(tipsColorSpan, payTipsString.indexOf("用") + 1, payTipsString.indexOf("扫"), 0);
                tv_app_tips.setText(tipsSpanString);
                break;
        }
        // The order id replaces any value shown by an earlier QR order.
        tv_orderId.setText(String.format("订单号：%s", response.getOrderId()));
        //解码
        byte[] bitmapArray;
        // The QR code arrives as Base64 image bytes. Base64.decode throws on malformed input, and
        // decodeByteArray returns null for bytes that are not an image, which leaves the view
        // empty.
        bitmapArray = Base64.decode(response.getQrCode(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        qrcodeView.setImageBitmap(bitmap);
    }

    /**
     * 沙盒支付
     */
    @Override
    public void confirmSandBoxOrder(int payType, String sarBoxUrl, CreateOrderResponse response) {
        //创建平台订单成功
        KSReporter.getInstance().ksPayCreateOrderSuccess(response.getTradeNo(), response.getOrderId());
        // The sandbox dialog receives only the payment type. It is attached to the SDK's current
        // activity rather than this dialog's mActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("paymentType", payType);
        new SandBoxPayConfirmDialog(KSGameSdk.getInstance().getActivity(), bundle).show();
    }

    @Override
    public void createOrderFail(int paymentType, String message) {
        // A failed order is shown to the user, reported, and passed to the game callback with code
        // 4000 and empty trade and order fields; the dialog stays open.
        ToastUtil.showToast(mActivity, message);
        //创建平台订单失败
        KSReporter.getInstance().ksPayCreateOrderFail(paymentType, message, payRequest.getTradeNo());
        KSCallbackWrapper.getInstance().onPayFail(4000, "", "", message);
    }

    @OnClick(R2.id.qrcode_finish_button)
    public void onClickFinishBtn() {
        //支付失败回调
        KSCallbackWrapper.getInstance().onPayFail(8000, "", payRequest.getTradeNo(), "");
        // Windows are closed only after the failure callback has run.
        DialogManager.closeAllWindows();
    }
}
