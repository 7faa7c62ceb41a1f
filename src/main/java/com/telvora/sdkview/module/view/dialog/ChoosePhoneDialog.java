/*
 * Shows two phone numbers read from the Bundle keys currentPhone and bindPhone. The row the user
 * taps is reported as a type string, CURRENT-ACCOUNT or BIND-PHONE, to a ChoosePhoneTypeListener
 * set by the caller. initData creates the SMS login presenter and initView fills the numbers and,
 * depending on config, the title. Back dismisses only this dialog. Close reports an SMS login
 * cancel, sends the pending action callback, resets the switch-account flag and closes all
 * windows.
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
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.listener.ChoosePhoneTypeListener;
import com.telvora.sdkview.module.presenter.SmsPassportLoginPresenter;

public class ChoosePhoneDialog extends BaseDialog {
    @BindView(R2.id.tv_currentPhone)
    TextView tv_currentPhone;
    @BindView(R2.id.tv_bindPhone)
    TextView tv_bindPhone;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;

    /**
     * Defaults to CURRENT-ACCOUNT, and each row click overwrites it before the listener is told.
     */
    private String type = "CURRENT-ACCOUNT";

    public ChoosePhoneDialog(Activity activity, Bundle args) {
        super(activity, args);
    }


    SmsPassportLoginPresenter smsPassportLoginPresenter;

    @Override
    protected void setLayout() {
        setContentView(R.layout.xg_dialog_choose_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        smsPassportLoginPresenter = new SmsPassportLoginPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing key gives null, which leaves the TextView empty.
        tv_bindPhone.setText(mBundle.getString("bindPhone"));
        tv_currentPhone.setText(mBundle.getString("currentPhone"));
        // When the config flag is set, the logo is hidden and a fixed text title is shown in its
        // place.
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            img_actionbar_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("验证码登录");
        }

    }

    @OnClick(R2.id.img_back)
    public void onBack() {
        DialogManager.dismissDialog(this);
    }

    @OnClick(R2.id.img_close)
    public void onClose() {
        // Callback code 20 is set only when no uid is stored. With a stored uid the code is left
        // as it is before sendCallback runs.
        if (KingSoftAccountData.getInstance().getUid() == null) {
            ActionCallback.setCallback(20);
        }
        KSReporter.getInstance().ksSmsLoginCancel();
        ActionCallback.sendCallback();
        SwitchOtherAccount.setIsSwitchOtherAccount(false);
        DialogManager.closeAllWindows();
    }

    ChoosePhoneTypeListener choosePhoneTypeListener;

    /**
     * Row clicks made before a listener is set, or after it is set to null, update type but notify
     * no one.
     */
    public void setOnClickPhoneTypeListener(ChoosePhoneTypeListener choosePhoneTypeListener) {
        this.choosePhoneTypeListener = choosePhoneTypeListener;
    }

    @OnClick(R2.id.ll_currentPhone)
    public void onClickCurrentType() {
        type = "CURRENT-ACCOUNT";
        onClickPhoneType();
    }

    @OnClick(R2.id.ll_bindPhone)
    public void onClickBindType() {
        type = "BIND-PHONE";
        onClickPhoneType();
    }

    /**
     * Public, so a direct call reports the last chosen type, which is CURRENT-ACCOUNT if no row
     * was tapped.
     */
    public void onClickPhoneType() {
        if (choosePhoneTypeListener != null)
            choosePhoneTypeListener.onClickPhoneType(type);
    }

}
