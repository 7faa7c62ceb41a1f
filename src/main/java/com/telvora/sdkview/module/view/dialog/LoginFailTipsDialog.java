/*
 * Shows a login-failure message with a confirm button and reports the failure through
 * ActionCallback when confirmed. setLayout reads "msg" and "code" from the bundle and keeps the
 * built-in defaults for any key that is missing. initView hides the back and close buttons.
 * onClickConfirm closes all windows and sends callback code 3 with the code and message.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;

import java.util.HashMap;

/**
 * 登录失败提示弹框
 */

public class LoginFailTipsDialog extends BaseDialog {

    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;
    @BindView(R2.id.tv_actionbar_title)
    TextView ks_actionbar_title;
    @BindView(R2.id.tv_msg)
    TextView tv_msg;

    private String msg = "当前账号验证信息为未成年用户，不在法定规定时间内不提供游戏服务";
    private int code = 9999;

    public LoginFailTipsDialog(Activity context, Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361875);
        ButterKnife.bind(this);
        // A non-null bundle is required here, because it is read without a null check.
        msg = mBundle.getString("msg", msg);
        code = mBundle.getInt("code", code);
    }

    @Override
    protected void initView() {
        super.initView();
        img_back.setVisibility(View.GONE);
        img_close.setVisibility(View.GONE);
        ks_actionbar_title.setText(2131427566);
        tv_msg.setText(msg);
    }

    @OnClick(R2.id.bt_confirm)
    public void onClickConfirm(){
        DialogManager.closeAllWindows();
        // The code is sent as a string under "code", and the message goes under "extras".
        ActionCallback.setCallback(3, new HashMap<String, String>() {
            {
                put("code", String.valueOf(code));
                put("extras", msg);
            }
        });
        ActionCallback.sendCallback();
    }

}
