/*
 * Opens dialogs and activities the way the SDK does, hosted by a game session logged in by
 * one-click login against the backend from StandInBackend, and checks that each screen shows its
 * title, text or key view. Helpers build string bundles from key and value pairs, show a dialog,
 * fetch the latest dialog opened by a static showDialog, and read a TextView while asserting that
 * it is visible. The later tests advance the main looper clock to run countdowns and read the game
 * callback's recorded events, such as a pay failure or an exit.
 */
package com.telvora.sdkview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.view.activity.AccountFrozenForCloseActivity;
import com.telvora.sdkview.module.view.activity.AccountFrozenForDisabledActivity;
import com.telvora.sdkview.module.view.activity.PayActivity;
import com.telvora.sdkview.module.view.activity.WeChatWebPayActivity;
import com.telvora.sdkview.module.view.dialog.AccountFrozenForCloseDialog;
import com.telvora.sdkview.module.view.dialog.AccountFrozenForDisabledDialog;
import com.telvora.sdkview.module.view.dialog.AntiAddictionExitDialog;
import com.telvora.sdkview.module.view.dialog.AntiAddictionRemindDialog;
import com.telvora.sdkview.module.view.dialog.ChangePasswordTipDialog;
import com.telvora.sdkview.module.view.dialog.ChoosePhoneDialog;
import com.telvora.sdkview.module.view.dialog.DeleteAccountDialog;
import com.telvora.sdkview.module.view.dialog.ForceChangePasswordDialog;
import com.telvora.sdkview.module.view.dialog.LoginFailTipsDialog;
import com.telvora.sdkview.module.view.dialog.NeedUpdatePwdDialog;
import com.telvora.sdkview.module.view.dialog.PayRemindDialog;
import com.telvora.sdkview.module.view.dialog.PromptBindPhoneDialog;
import com.telvora.sdkview.module.view.dialog.QrCodePayDialog;
import com.telvora.sdkview.module.view.dialog.SandBoxPayConfirmDialog;
import com.telvora.sdkview.module.view.dialog.UpdatePwdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * Opens each dialog and activity of the SDK that no job test reaches, the way the SDK opens it:
 * each layout must inflate and ButterKnife must bind it (a missing view or a wrong view class
 * throws), and the screen's title or first view must show.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each test gets a new GameSession logged in with one phone number; its activity hosts every
     * screen the test opens, and its events list records what the game was told.
     */
    private static GameSession loggedInGame() throws Exception {
        StandInBackend.startOnce();
        GameSession game = new GameSession();
        game.loginByOneClick("13800003333");
        return game;
    }

    /**
     * Reads the arguments as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. For example, bundle("a", "1") stores "1"
     * under "a".
     */
    private static Bundle bundle(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putString(keyValues[i], keyValues[i + 1]);
        }
        return b;
    }

    /** A small picture as the server sends it: Base64 of a PNG. */
    private static String base64Png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 blank bitmap keeps the Base64 payload short while still being a valid PNG.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    private static Dialog open(Dialog dialog) throws InterruptedException {
        dialog.show();
        GameSession.waitFor(() -> true);
        return dialog;
    }

    private static Dialog latest() throws InterruptedException {
        // Static showDialog calls return no dialog, so it is fetched through Robolectric's
        // ShadowDialog once one has appeared.
        GameSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // isShown catches a view that inflates but stays hidden or sits under a hidden parent, and
        // the failure message includes the view's text.
        assertTrue("shown: " + view.getText(), view.isShown());
        return view.getText().toString();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertTrue("shown: " + view.getText(), view.isShown());
        return view.getText().toString();
    }

    private static void shows(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // A null view, meaning the id is absent from the inflated layout, fails the same way as a
        // hidden view and is reported with the dialog's class name.
        assertTrue(dialog.getClass().getSimpleName() + " shows its view", view != null && view.isShown());
    }

    @Test
    public void accountScreensOpen() throws Exception {
        GameSession game = loggedInGame();
        Activity a = game.activity;

        assertEquals("138****3333", text(open(new ChoosePhoneDialog(a,
                bundle("currentPhone", "138****3333", "bindPhone", "139****4444"))), R.id.tv_currentPhone));
        assertEquals(a.getString(R.string.ks_change_password_tips), text(open(new NeedUpdatePwdDialog(a, null)), R.id.tv_actionbar_title));
        shows(open(new UpdatePwdDialog(a, bundle("phone", "13800003333", "phoneDisplay", "138****3333"))), R.id.ks_input_captcha_edit);
        assertEquals("请绑定手机", text(open(new PromptBindPhoneDialog(a, bundle("content", "请绑定手机"))), R.id.tv_content));
        assertEquals(a.getString(R.string.ks_tips_title), text(open(new LoginFailTipsDialog(a, bundle("msg", "登录失败"))), R.id.tv_actionbar_title));

        // These dialogs open only through their static showDialog, so each one is read back as the
        // latest dialog instead of through a reference.
        ChangePasswordTipDialog.showDialog(a, "建议修改密码", null);
        assertEquals("建议修改密码", text(latest(), R.id.tv_tip));
        ForceChangePasswordDialog.showDialog(a, "必须修改密码");
        assertEquals("必须修改密码", text(latest(), R.id.tv_tip));
        shows(open(new DeleteAccountDialog(a)), R.id.btn_confirm);
    }

    @Test
    public void frozenAccountScreensOpen() throws Exception {
        GameSession game = loggedInGame();
        Activity a = game.activity;

        AccountFrozenForCloseDialog.showDialog(a, "http://127.0.0.1:18080/cancel");
        shows(latest(), R.id.dialog_confirm);
        AccountFrozenForDisabledDialog.showDialog(a, "400-000-0000");
        assertTrue(text(latest(), R.id.dialog_message).contains("400-000-0000"));

        AccountFrozenForCloseActivity.startActivity(a, "http://127.0.0.1:18080/cancel");
        // The activity is built from the intent GameSession.nextStarted gives for this class, so
        // it starts with the extras that startActivity sent rather than an empty intent.
        Activity close = Robolectric.buildActivity(AccountFrozenForCloseActivity.class,
                GameSession.nextStarted(AccountFrozenForCloseActivity.class)).setup().get();
        assertTrue(close.findViewById(R.id.btn_confirm).isShown());
        AccountFrozenForDisabledActivity.startActivity(a, "400-000-0000");
        Activity disabled = Robolectric.buildActivity(AccountFrozenForDisabledActivity.class,
                GameSession.nextStarted(AccountFrozenForDisabledActivity.class)).setup().get();
        assertTrue(text(disabled, R.id.tv_tip).contains("400-000-0000"));
    }

    @Test
    public void payScreensOpen() throws Exception {
        GameSession game = loggedInGame();
        Activity a = game.activity;
        PayRequest request = new PayRequest();
        request.setProductId("gem_60");
        request.setProductName("60 钻石");
        request.setProductDec("60 颗钻石");
        request.setPrice(6);
        request.setOrderId("game-order-1");
        // The dialogs below read the product from the static PayRequest, so it is set before any
        // of them opens; the product name check on the sandbox confirmation depends on this.
        PayRequest.setPayRequest(request);

        Dialog qr = open(new QrCodePayDialog(a, bundle("orderId", "order-9", "tradeNo", "trade-9", "bitmap", base64Png())));
        assertEquals(a.getString(R.string.ks_qrcode_pay), text(qr, R.id.tv_actionbar_title));
        Bundle sandbox = new Bundle();
        sandbox.putInt("paymentType", 401);
        Dialog confirm = open(new SandBoxPayConfirmDialog(a, sandbox));
        assertEquals("沙箱支付结果", text(confirm, R.id.tv_actionbar_title));
        assertTrue(text(confirm, R.id.tv_productName).contains("60 钻石"));
        shows(open(new PayRemindDialog(a, null)), R.id.bt_confirm);

        // The extra is a JSON string holding the page URL and referer that WeChatWebPayActivity
        // reads.
        Intent h5 = new Intent(a, WeChatWebPayActivity.class).putExtra("extra",
                "{\"mweb_url\":\"http://127.0.0.1:18080/wxpay\",\"referer\":\"http://127.0.0.1:18080\"}");
        ActivityController<WeChatWebPayActivity> webPay = Robolectric.buildActivity(WeChatWebPayActivity.class, h5).setup();
        assertTrue(webPay.get().findViewById(R.id.wb_wx_pay).isShown());
        // Opening the page must report nothing; a failure is expected only once the activity
        // pauses and comes back.
        assertTrue("opening the page reports nothing", game.events.stream().noneMatch(e -> e.startsWith("payFail")));
        webPay.pause().resume();
        // After the pause and resume, the game gets code 8000 with empty message parts, recorded
        // as "payFail 8000  " with two trailing spaces.
        assertTrue(game.events.toString(), game.events.contains("payFail 8000  "));
    }

    @Test
    public void countdownDialogsStopWhenConfirmedOrAtZero() throws Exception {
        GameSession game = loggedInGame();
        Activity a = game.activity;
        Bundle hourLeft = new Bundle();
        // 3601 seconds is one hour and one second, so the first display reads hour "01"; one
        // second of looper time later it reads 00:59:59.
        hourLeft.putInt("leftTime", 3601);
        Dialog remind = open(new AntiAddictionRemindDialog(a, hourLeft));
        assertEquals("01", text(remind, R.id.tv_hour));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:59:59", text(remind, R.id.tv_hour) + ":" + text(remind, R.id.tv_min) + ":" + text(remind, R.id.tv_second));
        Bundle twoSecondsLeft = new Bundle();
        twoSecondsLeft.putInt("leftTime", 2);
        Dialog ending = open(new AntiAddictionRemindDialog(a, twoSecondsLeft));
        // With 2 seconds left, idling for 3 seconds runs past zero, and the display must stop at
        // 00:00 rather than go below it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00", text(ending, R.id.tv_min) + ":" + text(ending, R.id.tv_second));

        Dialog exit = open(new AntiAddictionExitDialog(a, null));
        exit.findViewById(R.id.bt_confirm).performClick();
        Dialog payRemind = open(new PayRemindDialog(a, null));
        payRemind.findViewById(R.id.bt_confirm).performClick();
        // Six seconds of idle time let any delayed work from both confirm clicks run before the
        // events and started activities are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Exactly one "exit" event is allowed after the idle time, so a repeated delivery fails
        // here.
        assertEquals(game.events.toString(), 1, game.events.stream().filter("exit"::equals).count());
        assertEquals(PayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Each getNextStartedActivity call consumes one recorded start, so null here means the pay
        // reminder started PayActivity only once.
        assertNull("one pay screen", shadowOf(a).getNextStartedActivity());
    }
}
