/*
 * Drives the example game through a scripted session under Robolectric and prints what the player
 * would see after each step. run reads system properties to seed the backend with an account,
 * register installed packages and optionally set emulator build values, then builds GameActivity
 * with the job in its intent. The start and each step are followed by settle and then show. settle
 * idles the main looper, turns every activity start the app requested into a real activity pushed
 * on started, and drops finished ones. show prints the screen. settle recomputes top, and
 * topDialog, root, find and show all read it, so settle must run before any of them after a step.
 */
package com.telvora.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Runs the example game under Robolectric (the Android host on this machine) against the stand-in
 * backend: -Dexample.job=JOB [-Dexample.arg=ARG] [-Dexample.account=ID:PASSWORD[:STATE]] [-Dexample.apps=PKG,...]
 * [-Dexample.device=emulator] [-Dexample.steps="type:ID=TEXT;click:ID;pick:LIST_ID=N;wait:SECONDS;call:JOB=ARG"];
 * TEXT "sms:PHONE" types the code the server sent to PHONE, "captcha" the code of its last image captcha.
 * After each step it prints the screen the SDK shows (its text views and fields) and any toast; the
 * steps act on that screen, the topmost dialog still showing on the top activity or else that activity,
 * and only on views shown on it. A share job's share is the player's first step, after the game has started.
 */
@RunWith(RobolectricTestRunner.class)
// Weibo's SDK loads a device-only native library; instrumenting its package makes that a no-op here
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ExampleRun {

    /**
     * Set once at the start of run; received reads the codes it has recorded.
     */
    private StandInBackend backend;
    /**
     * The activity built from the intent; it stays at the bottom of the stack and is cast to
     * GameActivity for call steps and share jobs.
     */
    private Activity game;
    /**
     * The activity steps act on: the head of started, or game when started is empty; after run's
     * first assignment only settle reassigns it.
     */
    private Activity top;
    /** The activities started over the game's, the top one first. */
    private final Deque<ActivityController<? extends Activity>> started = new ArrayDeque<>();
    /**
     * The text of the last toast printed, so show prints a toast only when its text differs from
     * the previous one; a second toast with the same text is not printed again.
     */
    private String lastToast;

    /**
     * Seeds the account, the installed packages and the build values before setup() runs the
     * game's onCreate, which may call the SDK at once.
     */
    @Test
    public void run() throws Exception {
        backend = StandInBackend.startOnce();
        // An account without a colon, including the empty default, registers nothing.
        String account = System.getProperty("example.account", "");
        if (account.contains(":")) {
            // an account that is already registered on the server, in a state (normal when none is given)
            String[] parts = account.split(":", 3);
            backend.addAccount(parts[0], parts[1], parts.length > 2 ? parts[2] : "normal");
        }
        // An empty property splits into one empty entry, which the blank check skips; spaces
        // around names are trimmed.
        for (String app : System.getProperty("example.apps", "").split(",")) {
            if (!app.trim().isEmpty()) {
                // an app the player has installed (a pay or share app the SDK hands over to)
                PackageInfo info = new PackageInfo();
                info.packageName = app.trim();
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = app.trim();
                // every installed app is signed: a stand-in certificate of its own
                info.signatures = new Signature[] {new Signature(app.trim().getBytes(StandardCharsets.UTF_8))};
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        }
        if ("emulator".equals(System.getProperty("example.device", ""))) {
            // the device is an emulator: it reports an emulator image's build values
            ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
            ShadowBuild.setModel("Android SDK built for x86");
            ShadowBuild.setHardware("goldfish");
            ShadowBuild.setProduct("sdk_gphone_x86");
            ShadowBuild.setBrand("generic");
            ShadowBuild.setDevice("generic_x86");
        }
        // With no job property the game runs login.
        String job = System.getProperty("example.job", "login");
        String jobArg = System.getProperty("example.arg", "");
        // GameActivity reads both extras in onCreate and again when the SDK's init answers.
        Intent intent = new Intent().putExtra("job", job).putExtra("arg", jobArg);
        // setup() takes the activity through create, start and resume, so the SDK init and the
        // first call have already begun when settle runs.
        game = top = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        settle();
        show();
        // For share jobs onCreate only initialises the share module, so the share itself is made
        // here, once, before any steps.
        if (job.startsWith("share.")) {
            // the player asks the game to share
            System.out.println("> call:" + job + "=" + jobArg);
            ((GameActivity) game).run(job, jobArg);
            settle();
            show();
        }
        // Steps are separated by semicolons; blank ones, such as the one after a trailing
        // semicolon, are skipped.
        for (String step : System.getProperty("example.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            // Everything after the first colon is the argument: type:code=sms:555 gives
            // code=sms:555, which is split at its first equals sign into the id code and the text
            // sms:555, which received turns into the server's code for 555.
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("type:")) {
                type(find(arg.substring(0, arg.indexOf('='))), received(arg.substring(arg.indexOf('=') + 1)));
            } else if (step.startsWith("click:")) {
                find(arg).performClick();
            } else if (step.startsWith("pick:")) {
                // a tap on row N of a list: the list's item click with that row
                ListView list = (ListView) find(arg.substring(0, arg.indexOf('=')));
                // Row is an adapter position; subtracting the first visible position turns it into
                // a child index, for example row 5 with first visible position 3 is child 2.
                int row = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                View rowView = list.getChildAt(row - list.getFirstVisiblePosition());
                // When the row is not laid out as a child, the adapter builds a fresh view for it
                // so the item click still gets a view.
                list.performItemClick(rowView != null ? rowView : list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
            } else if (step.startsWith("call:")) {
                // the player picks another of the game's actions
                String[] call = (arg + "=").split("=", 2);
                ((GameActivity) game).run(call[0], call[1]);
            } else if (step.startsWith("wait:")) {
                // Advances the main looper's clock by that many seconds, running delayed posts;
                // the settle after it still sleeps in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
            }
            // Unknown step kinds reach here without acting and only settle and print the screen.
            settle();
            show();
        }
    }

    /** A field, or a code entry of one box a character (typed box by box). */
    private void type(View view, String text) {
        // A plain field gets the whole text at once.
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return;
        }
        // Otherwise the view is taken as a group of single-character EditTexts where character i
        // goes to child i, so the text must not be longer than the group's child count.
        for (int i = 0; i < text.length(); i++) {
            ((EditText) ((ViewGroup) view).getChildAt(i)).setText(text.substring(i, i + 1));
            // Idling after each box lets whatever the field's listeners post run before the next
            // box is filled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** "sms:PHONE" is the code the server sent to that phone, "captcha" the one in its last image. */
    private String received(String text) {
        // The prefix sms: is four characters long, so the rest is the phone number.
        if (text.startsWith("sms:")) {
            return backend.lastSmsCode(text.substring(4));
        }
        // Any other text is typed as given.
        return "captcha".equals(text) ? backend.lastImageCaptcha() : text;
    }

    /** Lets the SDK's background calls answer and the main thread run what they post. */
    private void settle() throws InterruptedException {
        // Thirty rounds of idling and a 50 ms sleep give background threads about 1.5 s of real
        // time to answer, with the main looper drained between rounds so their posted results run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent next;
        // Each start the app requested is taken from the application's shadow queue; building an
        // activity may request more, which this same loop then picks up.
        while ((next = shadowOf(game.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component == null) {
                // an implicit Intent: Android starts the activity whose intent filter in the manifest matches
                ResolveInfo match = game.getPackageManager().resolveActivity(next, 0);
                // With no matching activity the component stays null.
                component = match == null ? null : new ComponentName(match.activityInfo.packageName, match.activityInfo.name);
            }
            try {
                // String.valueOf turns a null class name into the text null, so an intent that
                // resolves to nothing lands in the ClassNotFoundException branch and is only
                // printed.
                Class<? extends Activity> cls = Class.forName(String.valueOf(component == null ? null : component.getClassName()))
                        .asSubclass(Activity.class);
                // The new activity goes on the head of started and so becomes the top one; the
                // copied intent carries the resolved component.
                started.push(Robolectric.buildActivity(cls, new Intent(next).setComponent(component)).setup());
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ClassNotFoundException e) {
                System.out.println("started " + next);
            }
        }
        // the SDK's screens that closed themselves: the one below, or the game's, is on top again
        for (Iterator<ActivityController<? extends Activity>> it = started.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> each = it.next();
            // Only finishing activities are taken down, in pause, stop, destroy order; removing
            // through the iterator keeps the deque consistent while it is walked.
            if (each.get().isFinishing()) {
                each.pause().stop().destroy();
                it.remove();
            }
        }
        // peek returns the head, the most recently pushed activity still running.
        top = started.isEmpty() ? game : started.peek().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog on top: the one shown last of those still showing on the top activity. A dialog
     * belongs to the activity it was created on; while another activity is over that one, it is not seen.
     */
    private Dialog topDialog() {
        // Searches from the end so the most recently shown dialog wins.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && activityOf(dialogs.get(i).getContext()) == top) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is reached; it returns null for a context
     * that is neither, so dialogs created on such a context never count as on top.
     */
    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Views are looked up and printed from this root, so while a dialog is over the top activity
     * that activity's views cannot be reached by steps.
     */
    private View root() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    /** A view the player can reach: on this screen and shown, itself and its parents. */
    private View find(String idName) {
        // Ids are resolved by name in the SDK view package's resources, not the example's own.
        int id = top.getResources().getIdentifier(idName, "id", "com.telvora.sdkview");
        View view = root().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        // isShown checks the view and every ancestor, so a view inside a hidden container is
        // refused.
        if (!view.isShown()) {
            throw new IllegalStateException("view " + idName + " is not shown on this screen (it or a parent is hidden)");
        }
        return view;
    }

    private void show() {
        Dialog dialog = topDialog();
        // The header names the dialog's class when one is on top, else the top activity's class.
        System.out.println("== screen: " + (dialog != null ? dialog.getClass().getSimpleName() : top.getClass().getSimpleName()));
        print(root());
        // Robolectric keeps the latest toast across steps, so the comparison with lastToast stops
        // it from being printed again after every step.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.toString().equals(lastToast)) {
            lastToast = toast.toString();
            System.out.println("== toast: " + lastToast);
        }
    }

    /**
     * Walks the tree depth first, skipping any view that is not VISIBLE together with its whole
     * subtree.
     */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views without a positive id print a dash in place of the id name.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            // Text views with neither text nor hint are left out; EditText is a TextView, so
            // fields print their text and hint here.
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
