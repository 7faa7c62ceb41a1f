/*
 * Enforces the anti-addiction play-time limit. gameLogin shows a reminder and schedules an exit
 * dialog for when the time left runs out, and gameLogout cancels that schedule. The schedule lives
 * on a main-thread Handler inside a lazily created singleton, so at most one exit timer is
 * pending.
 */
package com.telvora.sdk.module.Presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.dialog.AntiAddictionExitDialog;
import com.telvora.sdkview.module.view.dialog.AntiAddictionRemindDialog;

/**
 * Anti-addiction link of the game's enter/exit: a player whose play time is limited (leftSeconds
 * from the server is not -1) is reminded of the time left on entering the game, and told to exit
 * when it runs out.
 */
public class GameLoginLogoutPresenter {

    private static GameLoginLogoutPresenter instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            new AntiAddictionExitDialog(KSGameSdk.getInstance().getActivity(), null).show();
        }
    };

    public static synchronized GameLoginLogoutPresenter GetInstance() {
        if (instance == null) {
            instance = new GameLoginLogoutPresenter();
        }
        return instance;
    }

    public void gameLogin() {
        int leftSeconds = KingSoftAccountData.getInstance().getLeftSeconds();
        if (leftSeconds == -1) {
            return;
        }
        Activity activity = KSGameSdk.getInstance().getActivity();
        Bundle bundle = new Bundle();
        bundle.putInt("leftTime", leftSeconds);
        new AntiAddictionRemindDialog(activity, bundle).show();
        // Cancelling first keeps a repeated login from leaving two exit timers pending.
        handler.removeCallbacks(timeUp);
        // The 1000L factor makes the multiply run in long, so large counts do not overflow int.
        // For example, 1800 seconds posts the exit after 1,800,000 ms, and 0 posts it at once.
        handler.postDelayed(timeUp, leftSeconds * 1000L);
    }

    public void gameLogout() {
        handler.removeCallbacks(timeUp);
    }
}
