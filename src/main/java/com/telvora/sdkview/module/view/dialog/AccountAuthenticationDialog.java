/*
 * Collects a name and an ID number for real-name verification, sends them through
 * AccountAuthenticationPresenter and handles the result in the IAccountAuthenticationView
 * callbacks onSuccess and onFailure. The two text-change handlers enable the confirm button only
 * while both fields hold text. They also clear any error highlight that a failed attempt left.
 * Success updates the shared KingSoftAccountData singleton, and both success and cancel call
 * DialogManager.closeAllWindows. Each outcome is reported to KSReporter and WhaleSDKReporter. The
 * registerIdCardByGame flag, read from the opening bundle, decides whether a result goes to the
 * authentication callback or out as ActionCallback codes.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.module.bean.AuthBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ViewType;
import com.telvora.sdk.network.entity.RegisterIdCardResponse;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.AccountAuthenticationPresenter;
import com.telvora.sdkview.module.view.IAccountAuthenticationView;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthenticationDialog extends BaseDialog implements IAccountAuthenticationView {

    @BindView(R2.id.et_name)
     EditText et_name;
    @BindView(R2.id.bt_confirm)
     Button bt_confirm;
    @BindView(R2.id.img_clear_name)
     ImageView img_clear_name;
    @BindView(R2.id.img_clear_idNumber)
     ImageView img_clear_idNumber;
    @BindView(R2.id.et_IdNumber)
     EditText et_IdNumber;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.img_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.tv_title)
    TextView tv_title;

    private boolean isAuthSuccess = false;
    /**
     * True when the opening bundle says the game started verification. It picks the success
     * callback path and decides whether cancel sends a callback code.
     */
    private boolean registerIdCardByGame = false;
    private AccountAuthenticationPresenter mAccountAuthenticationPresenter;
    /**
     * One bean serves every submission: initData sets the passport ID once, and each confirm
     * overwrites the name and ID number.
     */
    private AuthBean mAuthBean;

    /**
     * Key and values for the opertype field that reportResultAuthentication sends with the
     * end-of-flow event: 1 success, 2 failure, 3 cancel.
     */
    private final String OPER_TYPE = "opertype";
    private final String AUTH_SUCCESS = "1";
    private final String AUTH_FAIL = "2";
    private final String AUTH_CANCEL = "3";

    public AccountAuthenticationDialog(Activity activity, Bundle bundle){
        super(activity, bundle);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        KSReporter.getInstance().ksIDAuthBegin();
        KSReporter.getInstance().ksOpenIDAuthPage();

        WhaleSDKReporter.getInstance().trackEvent("realnamestartflow", "进入实名认证界面", null);
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGOIdentityBegin.eventId,
                WhaleSDKEvent.XGOIdentityBegin.eventDesc);


        // A view type of 110 shows the back button and is reset to 0 straight away, so a later
        // opening that does not set it again hides the button.
        if(ViewType.getViewType() == 110){
            ViewType.setViewType(0);
            img_back.setVisibility(View.VISIBLE);
        } else {
            img_back.setVisibility(View.GONE);
        }
        img_actionbar_logo.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("实名认证");
        // Both fields get the same single filter, and setFilters replaces any filters declared in
        // the layout.
        et_name.setFilters(new InputFilter[]{filter});
        et_IdNumber.setFilters(new InputFilter[]{filter});
        // Registers with DialogManager, the same manager whose closeAllWindows the success and
        // cancel handlers call.
        DialogManager.addDialog(this);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.telvora_account_authentication);
    }

    @Override
    protected void initData() {
        mAccountAuthenticationPresenter = new AccountAuthenticationPresenter(this);
        mAuthBean = new AuthBean();
        String passportId = KingSoftAccountData.getInstance().getPassportId();
        mAuthBean.setPassportId(passportId);
        // Defaults to false when the bundle has no such key, which selects the ActionCallback path
        // on success and on cancel.
        registerIdCardByGame = mBundle.getBoolean("registerIdCardByGame",false);
    }

    @OnClick(R2.id.img_clear_name)
    public void onClickClearName(){
        et_name.setText("");
    }

    @OnClick(R2.id.img_clear_idNumber)
    public void onClickClearIdNumber(){
        et_IdNumber.setText("");
    }

    @OnTextChanged(value=R2.id.et_name, callback=OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChanged(CharSequence s, int start, int before, int count){
        // Any edit resets both fields to the normal background, undoing the error look that
        // onFailure set.
        et_name.setBackground(mActivity.getDrawable(R.drawable.img_edt_nomal));
        et_IdNumber.setBackground(mActivity.getDrawable(R.drawable.img_edt_nomal));
        // The button is enabled only when both fields are non-empty, and disabled as soon as this
        // field is emptied. Typing a name while the ID field is still empty leaves the button
        // state unchanged.
        if(s.length()>0){
            img_clear_name.setVisibility(View.VISIBLE);
            if(et_IdNumber.getText().toString().length() > 0) {
                bt_confirm.setEnabled(true);
            }
        }else{
            bt_confirm.setEnabled(false);
            img_clear_name.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(value = R2.id.et_IdNumber, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onIdNumberChanged(CharSequence s, int start, int before, int count){
        // Mirrors onNameChanged with the two fields swapped.
        et_name.setBackground(mActivity.getDrawable(R.drawable.img_edt_nomal));
        et_IdNumber.setBackground(mActivity.getDrawable(R.drawable.img_edt_nomal));
        if(s.length()>0){
            img_clear_idNumber.setVisibility(View.VISIBLE);
            if(et_name.getText().toString().length() > 0) {
                bt_confirm.setEnabled(true);
            }
        }else{
            bt_confirm.setEnabled(false);
            img_clear_idNumber.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.bt_confirm)
    public void onAccountConfirmButtonClick() {
        onConfirm();
    }

    /**
     * No format check happens here: the text goes to the presenter exactly as typed, and this
     * dialog receives the outcome through onSuccess or onFailure.
     */
    public void onConfirm(){
        String name = et_name.getText().toString();
        String idNumber = et_IdNumber.getText().toString();
        mAuthBean.setName(name);
        mAuthBean.setIDNumber(idNumber);
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGOIdentityInfoSubmit.eventId,
                WhaleSDKEvent.XGOIdentityInfoSubmit.eventDesc);
        mAccountAuthenticationPresenter.registerIdCard(mActivity, mAuthBean);
    }

    @OnClick(R2.id.img_back)
    public void onBack(){
        onBackPressed();
    }

    @OnClick(R2.id.img_close)
    public void onAccountConfirmCancelButtonClick() {
        // Cancel reports opertype 3 and closes the dialogs. It sends ActionCallback code 20 only
        // when the game did not start the verification.
        reportResultAuthentication(AUTH_CANCEL);
        KSReporter.getInstance().ksIDAuthCancel();
        DialogManager.closeAllWindows();
        if(!registerIdCardByGame){
            ActionCallback.setCallback(20);
            ActionCallback.sendCallback();
        }
    }

    @Override
    public void onSuccess(RegisterIdCardResponse responseData) {
        isAuthSuccess = true;
        ToastUtil.showToast(mActivity, "实名成功");
        DialogManager.closeAllWindows();
        // Clears the need-to-verify flag, then copies certification, remaining seconds and ID
        // number from the server response into the shared account data.
        KingSoftAccountData.getInstance().setNeedVerifyIdCard(false);
        KingSoftAccountData.getInstance().setCertification(responseData.getCertification());
        KingSoftAccountData.getInstance().setLeftSeconds(responseData.getLeftSeconds());
        KingSoftAccountData.getInstance().setIdNumber(responseData.getIdNumber());
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGOIdentitySuccess.eventId,
                WhaleSDKEvent.XGOIdentitySuccess.eventDesc);
        /**如果是从游戏调用的注册实名，认证成功时，直接回调实名成功*/
        if(registerIdCardByGame){
            ActionCallback.getAuthenticationCallback().onAuthenticationSuccess();
        }else{
            // Outside the game path, a pending face check opens the face-detect URL instead of
            // sending code 110, so 110 is sent only when no face check is needed.
            if(KingSoftAccountData.getInstance().isNeedFaceDetect()){
                AndroidUtil.goWebActivity(KingSoftAccountData.getInstance().getFaceDetectUrl());
            }else {
                ActionCallback.setCallback(110);
                ActionCallback.sendCallback();
            }
        }
        // Success reporting comes after the branch, so it runs whichever callback path was taken.
        reportResultAuthentication(AUTH_SUCCESS);
        KSReporter.getInstance().ksIDAuthSuccess();
    }

    @Override
    public void onFailure(int errorCode,String errorMessage) {
        // The dialog stays open on failure: the server message is shown and both fields get the
        // error background until the next edit resets it.
        isAuthSuccess = false;
        ToastUtil.showToast(mActivity, errorMessage);
        et_name.setBackground(mActivity.getDrawable(R.drawable.img_edt_error));
        et_IdNumber.setBackground(mActivity.getDrawable(R.drawable.img_edt_error));
        // Reports the failure code and message first, then the end-of-flow event with opertype 2.
        KSReporter.getInstance().ksIDAuthFail(errorCode,errorMessage);
        reportResultAuthentication(AUTH_FAIL);
        WhaleSDKReporter.getInstance().trackEvent(
                WhaleSDKEvent.XGOIdentityFail.eventId,
                WhaleSDKEvent.XGOIdentityFail.eventDesc);
    }

    // Consume every key event so the dialog cannot be dismissed by hardware keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Separates leaving the app from closing the dialog: only the first sends the interrupt
        // event, and both write a log line.
        if(AndroidUtil.isApplicationBroughtToBackground(mActivity)){
            WhaleSDKReporter.getInstance().trackEvent("realnameinterruptflow", "实名认证中途被打断", null);
            KLog.i("实名认证页面回到后台");
        }else{
            KLog.i("实名认证被关闭");
        }
    }

    /**
     * Sends the end-of-flow event with a body such as {"opertype":"1"} for success. If put throws
     * a JSONException, it is printed and the event is not sent.
     */
    private void reportResultAuthentication(String opertype) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(OPER_TYPE, opertype);
            WhaleSDKReporter.getInstance().trackEvent("realnameendflow", "结束实名认证", reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
