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
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.AccountCancelUrlPresenter;
import com.telvora.sdkview.module.view.IAccountCancelUrlView;

import org.json.JSONObject;

/**
 * Security center. It shows the account name, the bound phone and the identity status, and offers
 * phone binding, identity verification and account cancellation.
 */
public class SecurityInfoDialog extends BaseDialog implements IAccountCancelUrlView {
    @BindView(1117)
    ImageView img_back;

    @BindView(1118)
    ImageView img_close;

    @BindView(1119)
    ImageView img_actionbar_logo;

    @BindView(1308)
    TextView tv_title;

    @BindView(1228)
    RelativeLayout rl_bindPhoneInfo;

    @BindView(1316)
    TextView tv_bindPhoneInfo;

    @BindView(1246)
    RelativeLayout rl_verifiedInfo;

    @BindView(1068)
    Button bt_verified;

    @BindView(1055)
    Button bt_bindPhone;

    @BindView(1317)
    TextView tv_cancelAccount;

    @BindView(1340)
    TextView tv_passportName;

    @BindView(1360)
    TextView tv_verifyInfo;

    private String accountName;
    private String fuzzyMobile;
    private AccountCancelUrlPresenter cancelUrlPresenter;

    /**
     * These defaults remain if "object" cannot be read: the screen then shows no bound phone and
     * asks for ID verification.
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

        // "object" must be a JSON string holding account, hasBindedPhone, needVerifyIdCard and
        // fuzzyMobile. A null value, bad JSON or a missing key ends parsing there. Fields read
        // before that point keep their values, and the rest keep their defaults.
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

        // Either the bind button or the phone row is shown. In the else branch both keep the
        // visibility set by the layout.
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
            tv_verifyInfo.setText(KingSoftAccountData.getInstance().getIdNumber());
        }
    }

    @OnClick(1055)
    public void bindPhone() {
        // Puts "account" into this dialog's own bundle and passes it on, so BindPhoneDialog
        // receives every key this dialog was given.
        mBundle.putString("account", accountName);
        new BindPhoneDialog(mActivity, mBundle).show();
    }

    @OnClick(1068)
    public void verifyName() {
        // The dialog opens on the SDK's current activity with a null bundle, and the view type is
        // set after show().
        new AccountAuthenticationDialog(KSGameSdk.getInstance().getActivity(), null).show();
        ViewType.setViewType(110);
    }
    //注销账号

    @OnClick(1317)
    public void cancelAccount() {
        // The answer arrives asynchronously in getAccountCancelUrlSuccess or
        // getAccountCancelUrlFail.
        cancelUrlPresenter.getAccountCancelUrl();
    }

    @OnClick(1117)
    public void onBack() {
        DialogManager.dismissDialog(this);
    }

    @OnClick(1118)
    public void onClose() {
        // Every SDK window closes before the action callback fires.
        DialogManager.closeAllWindows();
        ActionCallback.sendCallback();
    }

    // 跳转到cp注销账号页面
    @Override
    public void getAccountCancelUrlSuccess(GetAccountCancelUrlResponse response) {
        // A missing or empty URL gives a toast. Any other value opens with ACTION_VIEW. If no app
        // handles that URL, startActivity throws ActivityNotFoundException.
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
        ToastUtil.showToast(mActivity, msg);
    }
}
