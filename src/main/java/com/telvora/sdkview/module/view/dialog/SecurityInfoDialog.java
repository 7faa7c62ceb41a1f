/*
 * Shows the account security screen: account name, phone binding and identity verification status,
 * read in initData from a JSON string passed in the bundle under "object". initView reads those
 * fields to show either a bind or verify button, or the existing phone and id details. The buttons
 * open the bind-phone or authentication dialogs; the cancel-account text asks
 * AccountCancelUrlPresenter for a URL, which comes back through getAccountCancelUrlSuccess or
 * getAccountCancelUrlFail.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ViewType;
import com.telvora.sdk.network.entity.GetAccountCancelUrlResponse;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.AccountCancelUrlPresenter;
import com.telvora.sdkview.module.view.IAccountCancelUrlView;

import org.json.JSONObject;

public class SecurityInfoDialog extends BaseDialog implements IAccountCancelUrlView {
    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;

    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;

    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;

    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R2.id.rl_bindPhoneInfo)
    RelativeLayout rl_bindPhoneInfo;

    @BindView(R2.id.tv_bindPhoneInfo)
    TextView tv_bindPhoneInfo;

    @BindView(R2.id.rl_verifiedInfo)
    RelativeLayout rl_verifiedInfo;

    @BindView(R2.id.bt_verified)
    Button bt_verified;

    @BindView(R2.id.bt_bindPhone)
    Button bt_bindPhone;

    @BindView(R2.id.tv_cancelAccount)
    TextView tv_cancelAccount;

    @BindView(R2.id.tv_passportName)
    TextView tv_passportName;

    @BindView(R2.id.tv_verifyInfo)
    TextView tv_verifyInfo;

    private String accountName;
    private String fuzzyMobile;
    private AccountCancelUrlPresenter cancelUrlPresenter;

    /**
     * Defaults used when the JSON lacks these keys or fails to parse: no phone bound and
     * verification needed, so both buttons are shown.
     */
    private boolean hasBindedPhone = false;
    private boolean needVerifyIdCard = true;

    public SecurityInfoDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361883);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        cancelUrlPresenter = new AccountCancelUrlPresenter(this);

        // Each getString/getBoolean throws on a missing key and the catch ignores it; fields read
        // before the failure keep their values, so JSON without "fuzzyMobile" still sets the
        // account and both flags.
        String object = mBundle.getString("object");
        try {
            JSONObject jsonObject = new JSONObject(object);
            accountName = jsonObject.getString("account");
            hasBindedPhone = jsonObject.getBoolean("hasBindedPhone");
            needVerifyIdCard = jsonObject.getBoolean("needVerifyIdCard");
            fuzzyMobile = jsonObject.getString("fuzzyMobile");
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        super.initView();

        tv_passportName.setText(accountName);

        tv_title.setText("安全中心");
        tv_title.setVisibility(View.VISIBLE);
        img_actionbar_logo.setVisibility(View.GONE);

        // Without a bound phone the info row is hidden and the bind button shown; with one, only
        // the fuzzyMobile text is set and visibility stays as the layout defines it.
        if (!hasBindedPhone) {
            bt_bindPhone.setVisibility(View.VISIBLE);
            rl_bindPhoneInfo.setVisibility(View.GONE);
        } else {
            tv_bindPhoneInfo.setText(fuzzyMobile);
        }

        if (needVerifyIdCard) {
            bt_verified.setVisibility(View.VISIBLE);
            rl_verifiedInfo.setVisibility(View.GONE);
        } else {
            // The id number comes from the shared account data, not from the bundle JSON.
            tv_verifyInfo.setText(KingSoftAccountData.getInstance().getIdNumber());
        }
    }

    @OnClick(R2.id.bt_bindPhone)
    public void bindPhone() {
        // The account name is added to this dialog's own Bundle object, which is then handed to
        // BindPhoneDialog.
        mBundle.putString("account", accountName);
        new BindPhoneDialog(mActivity, mBundle).show();
    }

    @OnClick(R2.id.bt_verified)
    public void verifyName() {
        // Opens with the SDK's activity and a null bundle, then records view type 110 through
        // ViewType.
        new AccountAuthenticationDialog(KSGameSdk.getInstance().getActivity(), null).show();
        ViewType.setViewType(110);
    }
    //注销账号

    @OnClick(R2.id.tv_cancelAccount)
    public void cancelAccount() {
        cancelUrlPresenter.getAccountCancelUrl();
    }

    @OnClick(R2.id.img_actionbar_back)
    public void onBack() {
        // Back dismisses only this dialog, while close shuts all windows and then sends the action
        // callback.
        DialogManager.dismissDialog(this);
    }

    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        DialogManager.closeAllWindows();
        ActionCallback.sendCallback();
    }

    // 跳转到cp注销账号页面
    @Override
    public void getAccountCancelUrlSuccess(GetAccountCancelUrlResponse response) {
        // An empty URL shows a toast instead of launching; otherwise a VIEW intent hands the URL
        // to whichever app handles it.
        if(StringUtil.isEmpty(response.getAccountCancelUrl())) {
            ToastUtil.showToast(mActivity, "注销账号地址尚未配置");
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(response.getAccountCancelUrl()));
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void getAccountCancelUrlFail(int code, String msg) {
        // The failure message from the presenter is shown as is.
        ToastUtil.showToast(mActivity, msg);
    }
}
