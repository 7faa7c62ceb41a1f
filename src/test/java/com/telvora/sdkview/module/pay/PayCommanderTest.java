/*
 * Checks KSGameSdk.pay for a one-click session against StandInBackend: the pay screen's contents,
 * order creation, each channel's answer, and the pay callback the game finally gets. Helpers build
 * the same gem request each time and install a channel's app so the SDK finds it. Other helpers
 * open PayActivity from the intent the SDK starts and read the first pay event. Pay events have
 * the form "kind code cpOrderId productID", so each assertion also pins which value the SDK passes
 * in each callback argument.
 */
package com.telvora.sdkview.module.pay;

import static com.telvora.sdkview.module.view.dialog.DialogDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syverio.client.jinshan.CallbackActivity;
import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.pay.JingdongPayCallActivity;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.utils.ConfuseAccountUtils;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.activity.PayActivity;
import com.telvora.sdkview.module.view.activity.SandBoxPaySuccessActivity;
import com.telvora.sdkview.module.view.dialog.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import standin.backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class PayCommanderTest {

    /** What a game sends for one item. */
    private static PayRequest gems() {
        // A fresh request is built on each call because the SDK writes onto it: the trade number
        // once an order exists and, in the QR-code case, a new order id. Both orderId and ext
        // start as "game-order-1".
        PayRequest request = new PayRequest();
        request.setProductId("gem_60");
        request.setProductName("60 钻石");
        request.setProductDec("60 颗钻石");
        request.setPrice(6);
        request.setAmount(1);
        request.setPriceTitle("元");
        request.setServerId("s1");
        request.setRoleId("role-1");
        request.setOrderId("game-order-1");
        request.setExt("game-order-1");
        return request;
    }

    private GameSession loggedInGame() throws Exception {
        StandInBackend.startOnce();
        GameSession game = new GameSession();
        game.loginByOneClick("13800002222");
        return game;
    }

    private static void install(GameSession game, String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        // Registering the package with the shadow package manager lets the SDK's installed-app
        // checks find the pay app. Without it the channel counts as absent, as the WeChat case
        // shows.
        shadowOf(game.activity.getPackageManager()).installPackage(app);
    }

    private PayActivity openPayActivity(GameSession game, PayRequest request) throws InterruptedException {
        KSGameSdk.getInstance().pay(game.activity, request);
        Intent intent = GameSession.nextStarted(PayActivity.class);
        // The pay screen is built with the intent the SDK started and taken through setup, so its
        // onCreate runs against the request just passed to pay.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    /** Pays for the gems with the channel, its app installed. */
    private PayRequest payWith(GameSession game, String app, int channel) throws InterruptedException {
        install(game, app);
        PayRequest request = gems();
        PayActivity payActivity = openPayActivity(game, request);
        ((RadioGroup) payActivity.findViewById(R.id.rg_pay)).check(channel);
        payActivity.findViewById(R.id.bt_confirm).performClick();
        return request;
    }

    /** The first pay callback the game got. */
    private static String payEvent(GameSession game) throws InterruptedException {
        GameSession.waitFor(() -> game.events.stream().anyMatch(e -> e.startsWith("pay")));
        // Only the first pay event is returned. If none arrived, "no pay callback" takes its
        // place, so a failing assertion prints that text.
        return game.events.stream().filter(e -> e.startsWith("pay")).findFirst().orElse("no pay callback");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void alipayOrderIsCreatedAndTheUnpaidAnswerReachesTheGame() throws Exception {
        GameSession game = loggedInGame();
        install(game, "com.eg.android.AlipayGphone");
        PayRequest request = gems();

        PayActivity payActivity = openPayActivity(game, request);
        assertEquals("60 钻石", text(payActivity, R.id.tv_productName));
        assertTrue(text(payActivity, R.id.tv_productPrice).contains("6"));
        String passportId = KingSoftAccount.getInstance(game.activity).getPassportId();
        // The account line shows the passport id as masked by ConfuseAccountUtils.encryPassportId,
        // not the raw id.
        assertEquals(ConfuseAccountUtils.encryPassportId(passportId), text(payActivity, R.id.tv_account));

        payActivity.findViewById(R.id.bt_confirm).performClick();
        String payEvent = payEvent(game);

        assertNotNull("the stand-in created the order", request.getTradeNo());
        // The trade number created by the backend arrives as the cpOrderId argument of onPayClosed
        // with code 6001. startsWith leaves the productID field unchecked.
        assertTrue(payEvent, payEvent.startsWith("payClosed 6001 " + request.getTradeNo() + " "));
    }

    @Test
    public void qqWalletTakesTheOrderAndItsCancelComesBackThroughTheCallbackScheme() throws Exception {
        GameSession game = loggedInGame();
        PayRequest request = payWith(game, "com.tencent.mobileqq", R.id.rb_qqPay);

        // QQ wallet answers on the scheme qwallet<appId>, which the build fills from the backend's QQ app id
        assertEquals(CallbackActivity.class, GameSession.openSchemeAnswer("qwallet1101000001").getClass());

        // Here the game's order id arrives as cpOrderId and the trade number as productID, in
        // onPayFail with code 4000.
        assertEquals("payFail 4000 " + request.getOrderId() + " " + request.getTradeNo(), payEvent(game));
    }

    @Test
    public void jdPayTakesTheOrderAndItsCancelClosesThePayment() throws Exception {
        GameSession game = loggedInGame();
        PayRequest request = payWith(game, "com.jingdong.app.mall", R.id.rb_jdPay);

        Intent intent = GameSession.nextStarted(JingdongPayCallActivity.class);
        // Running JingdongPayCallActivity through setup produces the cancel. Its onPayClosed
        // carries the trade number as cpOrderId and "Pay canceled" as productID.
        Robolectric.buildActivity(JingdongPayCallActivity.class, intent).setup();

        assertNotNull("the stand-in created the order", request.getTradeNo());
        assertEquals("payClosed 6001 " + request.getTradeNo() + " Pay canceled", payEvent(game));
    }

    @Test
    public void aRequestFailingCheckCreatesNoOrderAndAnAbsentWeChatIsReported() throws Exception {
        GameSession game = loggedInGame();
        PayRequest noProduct = gems();
        // A null product id alone makes the request fail its check. The result is a toast, a
        // finishing screen and no trade number written back.
        noProduct.setProductId(null);

        PayActivity refused = openPayActivity(game, noProduct);
        assertEquals(refused.getString(R.string.ks_pay_paramenter_illegal), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        assertNull("no order was created", noProduct.getTradeNo());

        PayActivity payActivity = openPayActivity(game, gems());
        ((RadioGroup) payActivity.findViewById(R.id.rg_pay)).check(R.id.rb_wechatPay);
        payActivity.findViewById(R.id.bt_confirm).performClick();
        String notInstalled = payActivity.getString(R.string.ks_com_kingsoft_toast_no_exit_weixin);
        // No app was installed for this channel, so the expected answer is the not-installed
        // toast. String.valueOf turns the toast's CharSequence into a String so equals can match
        // it while the refusal toast is still the latest.
        GameSession.waitFor(() -> notInstalled.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(notInstalled, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSandboxAnswerGoesThroughTheSandboxScreensToPaySuccess() throws Exception {
        GameSession game = loggedInGame();
        StandInBackend backend = StandInBackend.startOnce();
        // Sandbox mode is a switch on the backend, so the finally block turns it off even when an
        // assertion fails.
        backend.setSandbox(true);
        try {
            PayRequest request = gems();
            PayActivity payActivity = openPayActivity(game, request);
            payActivity.findViewById(R.id.bt_confirm).performClick();

            // With sandbox on, confirm leads to SandBoxPaySuccessActivity, and its finish button
            // produces the success callback with code 0.
            Intent intent = GameSession.nextStarted(SandBoxPaySuccessActivity.class);
            SandBoxPaySuccessActivity sandbox = Robolectric.buildActivity(SandBoxPaySuccessActivity.class, intent).setup().get();
            assertEquals("60 钻石", text(sandbox, R.id.tv_product));
            sandbox.findViewById(R.id.bt_sandbox_finish).performClick();
            String paid = payEvent(game);
            // The game gets the ids of the confirmed order, which the SDK writes onto its request.
            assertNotNull("the sandbox order was confirmed", request.getTradeNo());
            assertEquals("paySuccess 0 " + request.getOrderId() + " " + request.getTradeNo(), paid);
        } finally {
            backend.setSandbox(false);
        }
    }

    @Test
    public void withoutAPayRequestThePayScreenOrdersNothingAndItsClosesAreReported() throws Exception {
        GameSession game = loggedInGame();
        // Clearing the static request and building PayActivity without an intent leaves the screen
        // with nothing to pay for.
        PayRequest.setPayRequest(null);
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class).setup().get();

        // ButterKnife takes one click per main-looper turn.
        payActivity.findViewById(R.id.bt_confirm).performClick();
        // The condition is already true, so the loop never runs and this is exactly one
        // main-looper idle between clicks.
        GameSession.waitFor(() -> true);
        payActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        payActivity.findViewById(R.id.img_actionbar_close).performClick();
        GameSession.waitFor(() -> true);

        // The confirm click reports nothing. The back key and the close button each report
        // onPayClosed with code 5003, an empty cpOrderId and "Pay canceled". The double space in
        // each string is that empty id.
        assertEquals("[payClosed 5003  Pay canceled, payClosed 5003  Pay canceled]", game.events.stream()
                .filter(e -> e.startsWith("pay")).collect(Collectors.toList()).toString());
    }

    @Test
    public void onAnEmulatorThePayDialogShowsTheQrCodeOfTheOrder() throws Exception {
        GameSession game = loggedInGame();
        // These Build values make the device look like an emulator, and on one, pay shows
        // PayDialog instead of starting PayActivity.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        ShadowBuild.setModel("Android SDK built for x86");
        ShadowBuild.setHardware("goldfish");
        ShadowBuild.setProduct("sdk_gphone_x86");
        ShadowBuild.setBrand("generic");
        ShadowBuild.setDevice("generic_x86");
        PayRequest request = gems();

        KSGameSdk.getInstance().pay(game.activity, request);
        PayDialog dialog = shown(PayDialog.class);
        // The dialog orders a QR code for Alipay (416) as soon as it opens.
        GameSession.waitFor(() -> request.getOrderId() != null && !"game-order-1".equals(request.getOrderId()));

        TextView orderText = dialog.findViewById(R.id.tv_orderId);
        // The dialog labels the order with the id the SDK wrote back onto the request. The QR
        // image has a drawable once the order exists.
        assertEquals("订单号：" + request.getOrderId(), orderText.getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.qrcode_imageView)).getDrawable());
    }
}
