/*
 * Shows a welcome line for the account passed in the bundle, counts down five seconds and then
 * closes itself, unless the user taps the switch-account text first. When attached, the window is
 * moved to the top centre of the screen and, in landscape, given a fixed width. initData builds
 * the welcome text, and choiceView posts the delayed handler messages that drive the countdown
 * label and the finish. Tapping switch opens UserCenterDialog with the account and sets the
 * SwitchOtherAccount flag. onDestroy reads that flag to decide whether to send ActionCallback's
 * callback.
 */
package com.telvora.sdkview.module.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.ConfuseAccountUtils;
import com.telvora.sdk.utils.DpAndPx;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseActivity;
import com.telvora.sdkview.module.view.dialog.UserCenterDialog;

public class SwitchAccountActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Message codes for mHandler: MESSAGE_FINISH closes the activity, and MESSAGE_COUNT_DOWN
     * lowers and redraws the label.
     */
    private static final int MESSAGE_FINISH = 1;
    private static final int MESSAGE_COUNT_DOWN = 2;
    @BindView(R2.id.ks_account_text)
    TextView ks_account_text;
    @BindView(R2.id.ks_switch_account_text)
    TextView ks_switch_account_text;
    @BindView(R2.id.ks_tv_count_down)
    TextView ks_tv_count_down;
    String account;
    private Activity mActivity;
    private String welcome;
    /**
     * Seconds shown on the label; set to 5 in choiceView and lowered once per MESSAGE_COUNT_DOWN
     * until it reaches 0.
     */
    private int countDown;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //让window出现在屏幕顶部
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decorView.getLayoutParams();
        // In landscape the width is fixed at 370 dp converted to pixels; in portrait the existing
        // width is kept.
        if (isScreenLandscape()) {
            //转化大小
            lp.width = DpAndPx.Dp2Px(this, 370);
        }
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The changed params only take effect once they are pushed back through the window
        // manager.
        getWindowManager().updateViewLayout(decorView, lp);
    }

    @Override
    protected void initViews() {
        setContentView(2131361857);
        ButterKnife.bind(this);
        ks_switch_account_text.setOnClickListener(this);
        mActivity = this;
    }

    @Override
    protected void initData() {
        // Reset here so that a switch made from an earlier instance does not suppress this
        // instance's callback in onDestroy.
        SwitchOtherAccount.setIsSwitchOtherAccount(false);
        account = getBundle("account");
        // For account type 3, an account not containing the given resource string uses one welcome
        // format and every other case uses another; both insert the masked account.
        if (KingSoftAccountData.getInstance().getAccountType() == 3
                && !account.contains(mActivity.getString(2131427554))) {
            welcome = String.format(getString(2131427569), ConfuseAccountUtils.encryPassportId(account));
        } else {
            welcome = String.format(getString(2131427574), ConfuseAccountUtils.encryPassportId(account));
        }
        // Accounts longer than 16 characters, e.g. a 20-character one, get a fixed label width of
        // 130 dp.
        if (account.length() > 16) {
            ks_account_text.setWidth(AndroidUtil.dp2px(this, 130));
        }
        ks_account_text.setText(welcome);
    }

    @Override
    protected void choiceView() {
        // 5秒倒计时，结束后关闭 Activity
        countDown = 5;
        // The two messages run on separate timers. The countdown reposts itself each second and
        // shows 4 at 1 s, 3 at 2 s and so on down to 0 at 5 s. The finish message lands at 5 s
        // independently.
        mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000L);
        mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH, 5000L);
    }

    private boolean isScreenLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onClick(View v) {
        // Compared against the switch-account text's id, the only view given this listener.
        if (v.getId() == 2131165511) {
            if (KingSoftAccountData.getInstance().getAccountType() == 3 &&
                    !account.contains(getString(2131427554))){
                // The same condition as in initData wraps the account in another format string
                // before it is handed to the dialog.
                account = String.format(getString(2131427568), account);
            }

            Bundle bundle = new Bundle();
            bundle.putString("account",account);
            new UserCenterDialog(KSGameSdk.getInstance().getActivity(),bundle).show();
            // Set before finish so that onDestroy skips ActionCallback.sendCallback on this path.
            SwitchOtherAccount.setIsSwitchOtherAccount(true);
            finish();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FINISH:
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                    break;
                case MESSAGE_COUNT_DOWN:
                    // The check stops the chain at 0; without it the label would go negative and
                    // the reposting would never end.
                    if (countDown >= 1) {
                        countDown--;
                        ks_tv_count_down.setText(String.format("%s秒", countDown));
                        mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000L);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!SwitchOtherAccount.isIsSwitchOtherAccount()) {
            ActionCallback.sendCallback();
        }
        // Removing all pending messages keeps the countdown and finish messages from reaching a
        // destroyed activity, e.g. after the user switched accounts early.
        mHandler.removeCallbacksAndMessages(null);
    }
}
