/*
 * Lets the user pick a payment channel for the current PayRequest and starts an order for it.
 * initData loads the pending request and builds a PayPresenter around it. choiceView uses those
 * values to fill in product details and shows only the channel buttons whose keys appear in the
 * configured pay type. The checked radio button sets paymentType. The confirm button, limited to
 * one accepted press every three seconds, asks the presenter to create an order. The presenter
 * answers through the IPayView callbacks, which start the matching channel, show a QR code dialog,
 * open the sandbox success screen or report failure.
 */
package com.telvora.sdkview.module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseActivity;
import com.telvora.sdkview.module.presenter.PayPresenter;
import com.telvora.sdkview.module.view.IPayView;
import com.telvora.sdkview.module.view.dialog.QrCodePayDialog;

public class PayActivity extends BaseActivity implements IPayView {

    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.tv_actionbar_title)
    TextView ks_actionbar_title;

    @BindView(R2.id.tv_account)
    TextView tv_account;
    @BindView(R2.id.tv_productName)
    TextView tv_productName;
    @BindView(R2.id.tv_productPrice)
    TextView tv_price;
    @BindView(R2.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R2.id.tv_productDesc)
    TextView tv_desc;

    @BindView(R2.id.rb_wechatPay)
    RadioButton rb_wechatPay;
    @BindView(R2.id.rb_aliPay)
    RadioButton rb_aliPay;
    @BindView(R2.id.rb_qqPay)
    RadioButton rb_qqPay;
    @BindView(R2.id.rb_jdPay)
    RadioButton rb_jdPay;
    @BindView(R2.id.rb_hbtPay)
    RadioButton rb_hbtPay;

    @BindView(R2.id.rg_pay)
    RadioGroup rg_pay;

    private PayPresenter payPresenter;
    private PayRequest payRequest;

    private String productName;
    private String productPrice;
    private String productDec;
    private String confuseAccountId;

    private SpannableString priceSpanString;

    /**
     * Starts at 376, the value the listener assigns for rb_aliPay, so a confirm press with no
     * change to the checked button uses that code.
     */
    int paymentType = 376;

    /**
     * Minimum gap in milliseconds between accepted confirm presses.
     */
    private static final long CLICK_INTERVAL = 3000;
    /**
     * Starting at zero means the first press always passes, because the current time minus zero is
     * far above 3000.
     */
    private long lastClickTime = 0;


    @Override
    protected void initViews() {
        setContentView(2131361854);
        ButterKnife.bind(this);
        // The activity is registered with DialogManager so that closeAllWindows in onClose can
        // include it.
        DialogManager.addActivity(this);
        img_back.setVisibility(View.GONE);
        ks_actionbar_title.setText(2131427567);

        KSReporter.getInstance().ksOpenSelectPayPage();
    }

    @Override
    protected void initData() {
        payRequest = PayRequest.getPayRequest();
        // The presenter is built even when payRequest is null. Methods that use it check
        // payRequest first.
        payPresenter = new PayPresenter(this, payRequest, this);
        if (payRequest != null) {
            productName = payRequest.getProductName();
            productPrice = String.valueOf(payRequest.getPrice());
            productDec = payRequest.getProductDec();

            // The passport id goes through ConfuseAccountUtils.encryPassportId before it is kept
            // for tv_account.
            confuseAccountId = ConfuseAccountUtils.encryPassportId(KingSoftAccount.getInstance(this).getPassportId());
        }

        // The listener is attached whether or not a request exists, so paymentType follows the
        // user's choice from the start.
        setRadioGroupListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // View.VISIBLE is 0, so this clears any system UI hiding flags each time the screen
        // resumes.
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }

    @Override
    protected void choiceView() {
        // Without a request, every view keeps its layout default and no channel visibility is
        // changed.
        if (payRequest == null) return;
        if (!payPresenter.checkPayRequest(payRequest)) finish();
        tv_account.setText(confuseAccountId);
        tv_productName.setText(productName);

        // The price is formatted into a resource template. The first span sizes the ¥ sign at 70
        // pixels and the second sizes everything after it at 100. For example, "¥6" gets 70 on
        // index 0 and 100 on index 1.
        String text = String.format(getString(2131427536), productPrice);
        priceSpanString = new SpannableString(text);
        priceSpanString.setSpan(new AbsoluteSizeSpan(70), text.indexOf("¥"), text.indexOf("¥") + 1, 0);
        priceSpanString.setSpan(new AbsoluteSizeSpan(100), text.indexOf("¥") + 1, text.length(), 0);

        tv_price.setText(priceSpanString);
        tv_desc.setText(productDec);

        // The order id is written only while the view is empty, so a repeat call keeps the id
        // already shown.
        if (StringUtil.isEmpty(tv_orderId.getText().toString())) {
            tv_orderId.setText(payRequest.getOrderId());
        }

        // Each channel button is shown when the configured pay type string contains its key (ali,
        // wx, jd, qq or huabei). Because the match is on substrings, a value such as "ali,wx"
        // shows exactly those two buttons.
        if (KingSoftConfig.getInstance().getPayType().contains("ali")) {
            rb_aliPay.setVisibility(View.VISIBLE);
        } else {
            rb_aliPay.setVisibility(View.GONE);
        }

        if (KingSoftConfig.getInstance().getPayType().contains("wx")) {
            rb_wechatPay.setVisibility(View.VISIBLE);
        } else {
            rb_wechatPay.setVisibility(View.GONE);
        }

        if (KingSoftConfig.getInstance().getPayType().contains("jd")) {
            rb_jdPay.setVisibility(View.VISIBLE);
        } else {
            rb_jdPay.setVisibility(View.GONE);
        }

        if (KingSoftConfig.getInstance().getPayType().contains("qq")) {
            rb_qqPay.setVisibility(View.VISIBLE);
        } else {
            rb_qqPay.setVisibility(View.GONE);
        }

        if (KingSoftConfig.getInstance().getPayType().contains("huabei")) {
            rb_hbtPay.setVisibility(View.VISIBLE);
        } else {
            rb_hbtPay.setVisibility(View.GONE);
        }

    }

    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        // DialogManager is asked to close the windows it tracks, which include this activity. The
        // pay callback then gets code 5003 with the trade number, or an empty string when there is
        // no request.
        DialogManager.closeAllWindows();
        KSCallbackWrapper.getInstance().onPayClosed(5003, payRequest == null ? "" : payRequest.getTradeNo(), "Pay canceled");
    }

    @OnClick(R2.id.bt_confirm)
    public void onClickConfirmPay() {
        // With no pay request there is nothing to order, as choiceView shows nothing.
        if (payRequest == null) return;
        // For example, with lastClickTime at 10000, a press at 12000 is dropped (gap 2000 < 3000),
        // and one at 13000 is accepted and becomes the new reference.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_INTERVAL) {
            // 不做处理
            return;
        } else {
            lastClickTime = time;
        }


        // The order-start report is sent only for accepted presses, so dropped taps are not
        // counted.
        KSReporter.getInstance().ksPayCreateOrderBegin(payRequest.getTradeNo());

        //根据支付类型选择支付方式
        payPresenter.crateOrderByPaymentType(paymentType);
    }

    /**
     * Maps each radio button id to the paymentType code that createOrderSuccess later switches on.
     * Ids that are not listed leave the previous value in place.
     */
    public void setRadioGroupListener() {
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == 2131165549) {
                    // rb_aliPay
                    paymentType = 376;
                } else if (id == 2131165553) {
                    // rb_wechatPay
                    paymentType = 401;
                } else if (id == 2131165551) {
                    // rb_jdPay
                    paymentType = 391;
                } else if (id == 2131165552) {
                    // rb_qqPay
                    paymentType = 405;
                } else if (id == 2131165550) {
                    // rb_hbtPay
                    paymentType = 415;
                }
            }
        });
    }

    @Override
    public void createOrderSuccess(int paymentType, CreateOrderResponse createOrderResponse) {
        KSReporter.getInstance().ksPayCreateOrderSuccess(createOrderResponse.getTradeNo(), createOrderResponse.getOrderId());
        // A code outside the five cases only sends the success report and starts no channel.
        switch (paymentType) {
            case 376:
                payPresenter.aliPay(createOrderResponse);
                break;
            case 401:
                payPresenter.wxPay(createOrderResponse);
                break;
            case 391:
                payPresenter.jingDongPay(createOrderResponse);
                break;
            case 415:
                payPresenter.huabePay(createOrderResponse);
                break;
            case 405:
                payPresenter.qqPay(createOrderResponse);
                break;
        }
    }

    @Override
    public void createQrCodeOrderSuccess(int paymentType, CreateQrCodeOrderResponse createOrderResponse) {
        KSReporter.getInstance().ksPayCreateOrderSuccess(createOrderResponse.getTradeNo(), createOrderResponse.getOrderId());
        // The QR code string and both ids go to QrCodePayDialog under the keys bitmap, orderId and
        // tradeNo.
        Bundle bundle = new Bundle();
        bundle.putString("bitmap", createOrderResponse.getQrCode());
        bundle.putString("orderId", createOrderResponse.getOrderId());
        bundle.putString("tradeNo", createOrderResponse.getTradeNo());
        QrCodePayDialog qrCodePayDialog = new QrCodePayDialog(this, bundle);
        qrCodePayDialog.show();
    }

    @Override
    public void confirmSandBoxOrder(int channelType, String tradeNo, CreateOrderResponse createOrderResponse) {
        KSReporter.getInstance().ksPayCreateOrderSuccess(createOrderResponse.getTradeNo(), createOrderResponse.getOrderId());
        // Sandbox orders skip the channel call. The success screen gets the channel type as its
        // paymentType extra, and this screen finishes.
        Intent intent = new Intent(this, SandBoxPaySuccessActivity.class);
        intent.putExtra("paymentType", channelType);
        startActivity(intent);
        finish();
    }

    @Override
    public void createOrderFail(int errorCode, String errorMessage) {
        // A failure is shown as a toast and reported with the presenter's error code. The pay
        // callback then gets code 4000 and an empty second argument. The screen stays open, so
        // confirm can be pressed again.
        ToastUtil.showToast(this, errorMessage);
        KSReporter.getInstance().ksPayCreateOrderFail(errorCode, errorMessage, payRequest.getTradeNo());
        KSCallbackWrapper.getInstance().onPayFail(4000, "", payRequest.getTradeNo(), errorMessage);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key reports a close, so one back press sends one 5003
        // callback. The event is still passed on to super either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            KSCallbackWrapper.getInstance().onPayClosed(5003, payRequest == null ? "" : payRequest.getTradeNo(), "Pay canceled");
        }
        Log.i("syverio", "XGUnityActivity dispatchKeyEvent is called");
        return super.dispatchKeyEvent(event);
    }

}
