/*
 * Counts down five seconds on the confirm button, then logs the game out, closes all SDK windows
 * and reports exit through KSCallbackWrapper. Tapping the button does the same at once. initView
 * writes the starting label and starts the ticks. Each tick of the main-looper handler lowers
 * delayTime, rewrites the label, and posts the next tick until the count reaches zero.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.module.Presenter.GameLoginLogoutPresenter;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;

public class AntiAddictionExitDialog extends BaseDialog {
    private static final int COUNT_DOWN = 1;
    @BindView(R2.id.bt_confirm)
    Button bt_confirm;
    private Handler handler;
    /**
     * Seconds shown on the button. Starting from 5, the ticks show 4, 3, 2, 1, 0, and the exit
     * runs on the tick that shows 0, about five seconds after initView.
     */
    int delayTime = 5;

    public AntiAddictionExitDialog(Activity mActivity, Bundle bundle) {
        super(mActivity, bundle);
    }


    @Override
    protected void setLayout() {
        setContentView(2131361865);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        bt_confirm.setText(String.format("我知道了(%s)", delayTime));
        setHandler();
    }

    private void setHandler() {
        // Bound to the activity's main looper, so the label updates and the exit run on the UI
        // thread.
        handler = new Handler(mActivity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == COUNT_DOWN) {
                    delayTime--;
                    bt_confirm.setText(String.format("我知道了(%s)", delayTime));
                    if (delayTime > 0) {
                        handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                    } else {
                        GameLoginLogoutPresenter.GetInstance().gameLogout();
                        DialogManager.closeAllWindows();
                        KSCallbackWrapper.getInstance().onExit();
                    }
                }
            }
        };
        handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
    }

    @OnClick(R2.id.bt_confirm)
    public void onClickConfirm() {
        // Pending ticks are removed first, so the countdown cannot run the logout and exit a
        // second time after the tap.
        handler.removeMessages(COUNT_DOWN);
        GameLoginLogoutPresenter.GetInstance().gameLogout();
        DialogManager.closeAllWindows();
        KSCallbackWrapper.getInstance().onExit();
    }
}
