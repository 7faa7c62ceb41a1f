/*
 * Shows a reminder whose confirm button counts down from five seconds and then opens the pay flow,
 * either when the user taps it or when the countdown presses it. initView labels the button with
 * the starting count and starts a main-looper Handler that ticks once a second. Each tick
 * decrements delayTime, relabels the button and reschedules itself until the count reaches zero,
 * then calls callOnClick. onClickConfirm and onStop both empty the handler's queue, so no tick
 * fires after the dialog has moved on.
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

import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.DeviceUtils;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.view.activity.PayActivity;

public class PayRemindDialog extends BaseDialog {

    private static final int COUNT_DOWN = 0x001;
    /**
     * Seconds left, shared by the first label and every tick: the button shows (5), then (4) one
     * second later, down to (0).
     */
    int delayTime = 5;
    private Handler handler;
    @BindView(R2.id.bt_confirm)
    Button bt_confirm;

    public PayRemindDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361878);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        bt_confirm.setText(String.format("我知道了(%s)",delayTime));
        setHandler();

    }

    private void setHandler() {

        handler=new Handler(mActivity.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {

                if (msg.what==COUNT_DOWN){

                    delayTime--;
                    bt_confirm.setText(String.format("我知道了(%s)",delayTime));
                    // When delayTime was 1, this tick shows (0) and takes the else branch, so the
                    // automatic click lands about five seconds after initView.
                    if (delayTime > 0) {
                        handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                    } else {
                        //点击确认按钮
                        bt_confirm.callOnClick();
                    }



                }
            }
        };
        handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
    }

    @OnClick(R2.id.bt_confirm)
    public void onClickConfirm(){
        // Emptying the queue first keeps a pending tick from clicking again after a manual tap has
        // already opened the pay flow.
        handler.removeCallbacksAndMessages(null);

        // On an emulator the in-dialog PayDialog is shown on the SDK's current activity; otherwise
        // PayActivity is launched.
        if (DeviceUtils.isEmulator(mActivity)) {
            new PayDialog(KSGameSdk.getInstance().getActivity(), null).show();
        } else {
            AndroidUtil.intent(mActivity, PayActivity.class, "", "");
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }
}
