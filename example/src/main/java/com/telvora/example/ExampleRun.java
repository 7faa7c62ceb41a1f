package com.telvora.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.StandInBackend;

/**
 * Runs the example game under Robolectric (the Android host on this machine) against the stand-in
 * backend: -Dexample.job=JOB [-Dexample.arg=ARG] [-Dexample.account=ID:PASSWORD] [-Dexample.apps=PKG,...]
 * [-Dexample.steps="type:ID=TEXT;click:ID;wait:SECONDS;call:JOB=ARG"]; TEXT "sms:PHONE" types the code the
 * server sent to PHONE, "captcha" the code of its last image captcha.
 * After each step it prints the screen the SDK shows (its text views and fields) and any toast.
 */
@RunWith(RobolectricTestRunner.class)
// Weibo's SDK loads a device-only native library; instrumenting its package makes that a no-op here
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ExampleRun {

    private StandInBackend backend;
    private Activity game;
    private Activity top;
    private ActivityController<? extends Activity> controller;
    private String lastToast;

    @Test
    public void run() throws Exception {
        backend = StandInBackend.startOnce();
        String account = System.getProperty("example.account", "");
        if (account.contains(":")) {
            // an account that is already registered on the server
            backend.addAccount(account.substring(0, account.indexOf(':')), account.substring(account.indexOf(':') + 1));
        }
        for (String app : System.getProperty("example.apps", "").split(",")) {
            if (!app.trim().isEmpty()) {
                // an app the player has installed (a pay or share app the SDK hands over to)
                PackageInfo info = new PackageInfo();
                info.packageName = app.trim();
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = app.trim();
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        }
        Intent intent = new Intent().putExtra("job", System.getProperty("example.job", "login"))
                .putExtra("arg", System.getProperty("example.arg", ""));
        game = top = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        settle();
        show();
        for (String step : System.getProperty("example.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("type:")) {
                type(find(arg.substring(0, arg.indexOf('='))), received(arg.substring(arg.indexOf('=') + 1)));
            } else if (step.startsWith("click:")) {
                find(arg).performClick();
            } else if (step.startsWith("call:")) {
                // the player picks another of the game's actions
                String[] call = (arg + "=").split("=", -1);
                ((GameActivity) game).run(call[0], call[1]);
            } else if (step.startsWith("wait:")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
            }
            settle();
            show();
        }
    }

    /** A field, or a code entry of one box a character (typed box by box). */
    private void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            ((EditText) ((ViewGroup) view).getChildAt(i)).setText(text.substring(i, i + 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** "sms:PHONE" is the code the server sent to that phone, "captcha" the one in its last image. */
    private String received(String text) {
        if (text.startsWith("sms:")) {
            return backend.lastSmsCode(text.substring(4));
        }
        return "captcha".equals(text) ? backend.lastImageCaptcha() : text;
    }

    /** Lets the SDK's background calls answer and the main thread run what they post. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent started = shadowOf(top.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(cls, started).setup();
                top = controller.get();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ClassNotFoundException e) {
                System.out.println("started " + started);
            }
        } else if (started != null) {
            System.out.println("started " + started);
        }
        if (top != game && top.isFinishing()) {
            // the SDK's screen closed itself: the game's activity is on top again
            controller.pause().stop().destroy();
            top = game;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top.getWindow().getDecorView();
    }

    private View find(String idName) {
        int id = top.getResources().getIdentifier(idName, "id", "com.telvora.sdkview");
        View view = root().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    private void show() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean onDialog = dialog != null && dialog.isShowing();
        System.out.println("== screen: " + (onDialog ? dialog.getClass().getSimpleName() : top.getClass().getSimpleName()));
        print(root());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.toString().equals(lastToast)) {
            lastToast = toast.toString();
            System.out.println("== toast: " + lastToast);
        }
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            if (text.length() > 0 || hint.length() > 0) {
                System.out.println("   [" + id + "] " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
