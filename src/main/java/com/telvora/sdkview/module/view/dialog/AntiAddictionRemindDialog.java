/*
 * Shows the remaining time as separate hour, minute and second fields. On confirm it dismisses
 * itself, and if the bundle marked this as a login flow it reports a passport login success.
 * initData reads the seconds and the login flag from the bundle and sends the first message to
 * CountDownHandler. The handler lowers leftSeconds, redraws through countDown, and schedules
 * itself every second while time remains.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;

import java.lang.ref.WeakReference;

public class AntiAddictionRemindDialog extends BaseDialog {
    @BindView(R2.id.tv_hour)
    TextView tv_hour;
    @BindView(R2.id.tv_min)
    TextView tv_min;
    @BindView(R2.id.tv_second)
    TextView tv_second;
    /**
     * Package-visible so the static handler can decrement it. It defaults to 30 when the bundle
     * has no leftTime.
     */
    int leftSeconds;
    private int countLeftSeconds;
    private boolean isLogin;
    /**
     * Created at construction, so it uses the looper of the thread that builds the dialog.
     */
    private CountDownHandler countDownHandler = new CountDownHandler(this);

    public AntiAddictionRemindDialog(Activity mActivity, Bundle bundle) {
        super(mActivity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361866);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        leftSeconds = mBundle.getInt("leftTime", 30);
        isLogin = mBundle.getBoolean("isLogin");
        // The first message is handled without delay and already decrements, so a leftTime of 30
        // first shows 00:00:29.
        countDownHandler.sendEmptyMessage(0);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick(R2.id.bt_confirm)
    public void onClickConfirm() {
        DialogManager.dismissDialog(this);
        if (isLogin) {
            KSCallbackWrapper.getInstance().onLoginToPassportSuccess("");
        }
    }

    /**
     * Example: leftSeconds 3725 shows hour 01, minute 02, second 05, and 3599 shows 00, 59, 59.
     */
    protected void countDown() {
        // Works on a copy, so leftSeconds keeps the full total for the handler while the copy is
        // reduced to the part under one hour.
        countLeftSeconds = leftSeconds;
        if (countLeftSeconds / 3600 > 0) {
            if (leftSeconds / 3600 >= 10) {
                tv_hour.setText(String.valueOf(leftSeconds / 3600));
            } else {
                tv_hour.setText("0" + countLeftSeconds / 3600);
            }
            countLeftSeconds = countLeftSeconds % 3600;
        } else {
            tv_hour.setText("00");
        }
        if (countLeftSeconds / 60 < 10) {
            tv_min.setText("0" + countLeftSeconds / 60);
        } else {
            tv_min.setText(String.valueOf(countLeftSeconds / 60));
        }
        if (countLeftSeconds % 60 < 10) {
            tv_second.setText("0" + countLeftSeconds % 60);
        } else {
            tv_second.setText(String.valueOf(countLeftSeconds % 60));
        }
    }

    public static class CountDownHandler extends Handler {
        /**
         * The weak reference lets the dialog be collected even while delayed messages are queued;
         * any message handled after that simply returns.
         */
        final WeakReference<AntiAddictionRemindDialog> antiAddictionRemindDialogWeakReference;

        public CountDownHandler(AntiAddictionRemindDialog instance) {
            antiAddictionRemindDialogWeakReference = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AntiAddictionRemindDialog antiAddictionRemindDialog =
                    antiAddictionRemindDialogWeakReference.get();
            if (antiAddictionRemindDialog == null) {
                return;
            }
            antiAddictionRemindDialog.leftSeconds--;
            antiAddictionRemindDialog.countDown();
            //每隔1000ms发送一次更新倒计时，到 0 为止
            if (antiAddictionRemindDialog.leftSeconds > 0) {
                // No further message is queued after the tick that brings leftSeconds to 0, so the
                // last display is 00:00:00.
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
