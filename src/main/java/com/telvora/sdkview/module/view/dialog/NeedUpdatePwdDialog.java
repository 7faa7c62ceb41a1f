/*
 * Prompts the signed-in user to change a weak password. Tapping the change button asks
 * ChangePasswordPresenter to send a reset SMS using the stored auth token. On success, the
 * returned phone details are added to the shared bundle and the flow moves on to UpdatePwdDialog.
 * Closing or postponing the prompt opens SwitchAccountActivity instead. When the forceUpWeakPsw
 * setting is on, only the change path stays visible, and key presses never reach the default
 * dialog handling.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.ChangePasswordPresenter;
import com.telvora.sdkview.module.view.IChangePasswordView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

public class NeedUpdatePwdDialog extends BaseDialog implements IChangePasswordView {

    /**
     * Created in onCreate; its SMS results come back through the sendForgetPasswordSms callbacks
     * below.
     */
    private ChangePasswordPresenter changePasswordPresenter;

    @BindView(R2.id.bt_changePwd)
    Button bt_changePwd;
    @BindView(R2.id.tv_msg)
    TextView tv_msg;
    @BindView(R2.id.tv_dealLater)
    TextView tv_dealLater;
    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R2.id.img_actionbar_back)
    ImageView leftImageView;
    @BindView(R2.id.img_actionbar_close)
    ImageView rightImageView;

    public NeedUpdatePwdDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this dialog as its IChangePasswordView, so results are delivered to
        // the methods of this class.
        changePasswordPresenter = new ChangePasswordPresenter(this);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361876);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // The back arrow is always hidden, so the only exits are the close icon, the "later" link
        // and the change button.
        leftImageView.setVisibility(View.GONE);
        // In forced mode the close icon and "later" link disappear as well, leaving changing the
        // password as the only option.
        if (KingSoftConfig.getInstance().forceUpWeakPsw) {
            rightImageView.setVisibility(View.GONE);
            tv_dealLater.setVisibility(View.GONE);
        }

        tv_title.setText(mActivity.getString(2131427499));
        // The server-provided message replaces the layout text only when it is non-null and
        // non-empty; otherwise the layout's own text stays.
        if (KingSoftAccountData.getInstance().getUpPswMsg() != null && !KingSoftAccountData.getInstance().getUpPswMsg().isEmpty()) {
            tv_msg.setText(KingSoftAccountData.getInstance().getUpPswMsg());
        }
    }

    //短信验证码
    private void changePwd() {
        ForgetpwdBean bean = new ForgetpwdBean();
        // The request carries only the saved auth token; the phone number comes back in the
        // success callback's bean.
        bean.setToken(SdkPreference.getAuthToken());
        changePasswordPresenter.sendForgetPasswordSms(mActivity, bean);
    }

    @Override
    public void sendForgetPasswordSmsSuccess(int requestCode, ForgetpwdBean bean) {
        // Both values are stored in mBundle so that UpdatePwdDialog, built from the same bundle,
        // can show and use the phone.
        String phone = bean.getPhoneNumber();
        String phoneShow = bean.getPassportDisplay();
        mBundle.putString("phone", phone);
        mBundle.putString("phoneDisplay", phoneShow);
        // This dialog is dismissed through DialogManager before the next one is shown.
        DialogManager.dismissDialog(NeedUpdatePwdDialog.this);
        new UpdatePwdDialog(mActivity,mBundle).show();
    }

    @Override
    public void sendForgetPasswordSmsFail(int requestCode, String msg) {
        // On failure the dialog stays open and the server message is shown as a long toast, so the
        // user can try again.
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
    }

    @OnClick(R2.id.bt_changePwd)
    public void onClickChangePwd() {
        changePwd();
    }

    @Override
    public void resetPasswordSuccess(int requestCode, String msg) {

    }

    @Override
    public void resetPasswordFail(int requestCode, String msg) {

    }

    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        // Leaving the prompt takes the user to account switching, passing the current passport id
        // under the "account" key.
        DialogManager.dismissDialog(NeedUpdatePwdDialog.this);
        AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account",
                KingSoftAccountData.getInstance().getPassportId());
    }

    @OnClick(R2.id.tv_dealLater)
    public void onClickDealLater() {
        // "Later" behaves exactly like the close icon.
        onClose();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key without calling the superclass keeps Dialog's default key
        // handling, such as the back key, from acting.
        return true;
    }
}
