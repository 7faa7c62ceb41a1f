/*
 * Shows the signed-in account, lets the user pick another saved account from a drop-down list, and
 * logs in with that account's stored token. initData resolves the shown name and initView displays
 * it; list clicks fill choiceAccountToken, choiceAccountType and isChoiceAccount, which the
 * confirm button passes to InformPresenter.doTokenLogin, and the presenter answers through
 * autoLoginSuccess or autoLoginFail. A Handler hides the list shortly after a pick, and onStop
 * clears its queue.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.InformPresenter;
import com.telvora.sdkview.module.view.IShowWheel;
import com.telvora.sdkview.module.view.ITokenLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;
import com.telvora.sdkview.module.widget.AccountAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserCenterDialog extends BaseDialog implements ITokenLoginView {

    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;

    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;

    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;

    @BindView(R2.id.ks_account_pull_image)
    ImageView ks_account_pull_image;

    @BindView(R2.id.ks_passport_manage_textview)
    TextView ks_passport_manage_textview;

    @BindView(R2.id.ks_other_passport_manage_text)
    TextView ks_other_passport_manage_text;

    @BindView(R2.id.ks_passport_text)
    TextView ks_passport_text;

    @BindView(R2.id.ks_userinfo_positive_button)
    Button ks_userinfo_positive_button;

    @BindView(R2.id.ks_relative_all)
    RelativeLayout relativeLayout_all;

    @BindView(R2.id.passport_user_relative)
    RelativeLayout passport_user_relative;

    @BindView(R2.id.wheelView)
    ListView wheelView;

    InformPresenter informPresenter;

    /**
     * Token and type of the account picked in the list; null and 0 until a different account is
     * picked.
     */
    private String choiceAccountToken;
    private int choiceAccountType;
    /**
     * Id last tapped in the list, even when it equals the current name; sent to
     * SwitchAccountActivity after a successful login.
     */
    String choiceAccountId;
    /**
     * Name shown in ks_passport_text; it follows the list selection, so before login succeeds it
     * can differ from the session's account.
     */
    String accountName;
    /**
     * Name as first resolved in initData and never changed later; sendBundle uses it while no
     * token login has succeeded.
     */
    private String tempAccount;
    /**
     * True only when the last list pick differs from the name shown at that moment.
     */
    private boolean isChoiceAccount;
    /**
     * Set by autoLoginSuccess and reset by initData and by each new pick, so sendBundle knows
     * whether accountName is the logged-in account.
     */
    private boolean isLoginSuccess = false;


    public UserCenterDialog(Activity context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361886);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        super.initData();
        isLoginSuccess = false;
        informPresenter = new InformPresenter();
        // The bundle's "account" entry wins; the shared account data is the fallback when that
        // entry is missing or empty.
        accountName = mBundle.getString("account");
        if (TextUtils.isEmpty(accountName)) {
            // Account type 3 shows a formatted string built from the quick-login account, or from
            // the exp id when that is empty; any other type shows the passport id.
            if (KingSoftAccountData.getInstance().getAccountType() == 3) {
                if (!TextUtils.isEmpty(SdkPreference.getQuickLoginAccount())){
                    accountName = String.format(mActivity.getString(2131427568), SdkPreference.getQuickLoginAccount());
                }else {
                    accountName = String.format(mActivity.getString(2131427568), KingSoftAccountData.getInstance().getExpId());
                }
            } else {
                accountName = KingSoftAccountData.getInstance().getPassportId();
            }
        }
        // All three start equal; tempAccount keeps this value for sendBundle while the other two
        // follow the list.
        tempAccount = choiceAccountId = accountName;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(2131427648);
        img_back.setVisibility(View.GONE);
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            img_actionbar_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }
        ks_passport_text.setText(accountName);
    }

    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        // Closes every managed window and then fires the pending action callback, rather than
        // dismissing only this dialog.
        DialogManager.closeAllWindows();
        ActionCallback.sendCallback();
    }

    @OnClick(R2.id.passport_user_relative)
    public void onClickPassportUser() {
        // Toggles the list: opening it reloads the accounts, closing it brings back the confirm
        // button. The text and arrow handlers below route here too.
        if (wheelView.getVisibility() != View.VISIBLE) {
            wheelView.setVisibility(View.VISIBLE);
            showWheel(mActivity);
        } else {
            wheelView.setVisibility(View.GONE);
            ks_userinfo_positive_button.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.ks_passport_text)
    public void onClickPassportText() {
        onClickPassportUser();
    }

    @OnClick(R2.id.ks_account_pull_image)
    public void onClickAccountPullImg() {
        onClickPassportUser();
    }

    @OnClick(R2.id.ks_userinfo_positive_button)
    public void onClickUserInfoPositiveButton() {
        // The current session is cleared before the token login starts. With no different pick,
        // the presenter gets a null token, type 0 and isChoiceAccount false.
        KingSoftAccountData.getInstance().clearAccountSession();
        informPresenter.doTokenLogin(choiceAccountToken, choiceAccountType, isChoiceAccount, this);
    }

    @OnClick(R2.id.ks_passport_manage_textview)
    public void onClickSecurityInfo() {
        sendBundle();
    }

    @OnClick(R2.id.ks_other_passport_manage_text)
    public void onClickOtherAccountLogin() {
        // Flags a switch to another account, then opens LoginDialog with the shown name under
        // "account"; this dialog stays open.
        SwitchOtherAccount.setIsSwitchOtherAccount(true);
        Bundle bundle = new Bundle();
        bundle.putString("account", accountName);
        LoginDialog loginDialog = new LoginDialog(mActivity, bundle);
        loginDialog.show();
    }

    @OnClick(R2.id.ks_relative_all)
    public void onClickOtherPlaces() {
        // A tap on the outer layout hides an open list but, unlike onClickPassportUser, leaves the
        // confirm button as it is.
        if (wheelView.getVisibility() == View.VISIBLE) {
            wheelView.setVisibility(View.GONE);
        }
    }

    boolean isFirstClick = true;
    String[] accountArray = null;

    /**
     * Copies the presenter's accounts into a list; a null array yields null, which makes showWheel
     * return without setting an adapter, while an empty array yields an empty list.
     */
    public ArrayList<String> createDatas(Context context) {
        ArrayList<String> accountList = new ArrayList<>();
        accountArray = informPresenter.getAccounts(context);
        if (accountArray == null)
            return null;
        for (int i = 0; i < accountArray.length; i++) {
            accountList.add(accountArray[i]);
        }
        return accountList;
    }

    public void showWheel(Context context) {
        ArrayList<String> accountList = createDatas(context);
        if (accountList == null)
            return;
        AccountAdapter adapter = new AccountAdapter(mActivity, accountList);
        wheelView.setAdapter(adapter);
        adapter.setShowWheel(iShowWheel);
        wheelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Accounts are read again at click time and indexed by position, so each row must
                // still map to the same entry.
                accountArray = informPresenter.getAccounts(mActivity);
                choiceAccountId = accountArray[position];
                // Picking the name already shown only clears isChoiceAccount; token and type keep
                // their values from any earlier pick.
                if (!choiceAccountId.equals(accountName)) {
                    choiceAccountToken = DBManager.getInstance(mActivity).getToken(choiceAccountId);
                    ks_passport_text.setText(accountArray[position]);
                    choiceAccountType = DBManager.getInstance(mActivity).getAccountType(choiceAccountId);
                    accountName = choiceAccountId;
                    isLoginSuccess = false;
                    isChoiceAccount = true;
                } else {
                    isChoiceAccount = false;
                }
                // The list is hidden 100 ms later through mHandler rather than at once; onStop
                // drops this message if the dialog stops first.
                mHandler.sendEmptyMessageDelayed(CHANGE_LIST_MESSAGE, 100);
            }
        });
    }

    /**
     * Handed to AccountAdapter; closeWheel hides the list and restores the confirm button, the
     * same end state as CHANGE_LIST_MESSAGE.
     */
    public IShowWheel iShowWheel = new IShowWheel() {
        @Override
        public void closeWheel() {
            wheelView.setVisibility(View.GONE);
            ks_userinfo_positive_button.setVisibility(View.VISIBLE);
        }
    };

    private final static int CHANGE_LIST_MESSAGE = 100;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHANGE_LIST_MESSAGE) {
                // Other queued copies of the message are removed, so several quick picks hide the
                // list once.
                this.removeMessages(CHANGE_LIST_MESSAGE);
                wheelView.setVisibility(View.GONE);
                ks_userinfo_positive_button.setVisibility(View.VISIBLE);
            }
        }
    };

    public void sendBundle() {
        try {
            Boolean hasBindedPhone = KingSoftAccountData.getInstance().isHasBindedPhone();
            // Null-safe comparison: true only when the certification value is exactly "0", false
            // for null.
            Boolean needVerifyIdCard = "0".equals(KingSoftAccountData.getInstance().getCertification());
            String fuzzyMobile = (KingSoftAccountData.getInstance().getFuzzyMobile() == null ? "" : KingSoftAccountData.getInstance().getFuzzyMobile());
            String cancelAccountUrl = KingSoftConfig.getInstance().cancelAccountUrl;
            JSONObject jsonObject = new JSONObject();
            // Before a token login succeeds the first resolved name is reported, not a name merely
            // picked from the list.
            jsonObject.put("account", isLoginSuccess ? accountName : tempAccount);
            jsonObject.put("hasBindedPhone", hasBindedPhone);
            jsonObject.put("needVerifyIdCard", needVerifyIdCard);
            jsonObject.put("fuzzyMobile", fuzzyMobile);
            jsonObject.put("cancelAccountUrl", cancelAccountUrl);
            Bundle bundle = new Bundle();
            bundle.putString("object", jsonObject.toString());
            SecurityInfoDialog securityInfoDialog = new SecurityInfoDialog(mActivity, bundle);
            securityInfoDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending hide message so it cannot run against the views after the dialog
        // stops.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void autoLoginSuccess() {
        isLoginSuccess = true;
        AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", choiceAccountId);
        DialogManager.dismissDialog(this);
        KSReporter.getInstance().ksLoginByTokenSuccess();
    }

    @Override
    public void autoLoginFail(KingSoftAccountData kingSoftAccountData) {
        // The outer layout is shown first; with null data nothing else happens, so no LoginDialog
        // opens and no failure is reported.
        relativeLayout_all.setVisibility(View.VISIBLE);
        if (kingSoftAccountData == null) {
            return;
        }
        int code = kingSoftAccountData.getCode();
        // Two frozen-account codes get their own dialogs, and any other code shows the server
        // message as a long toast. In all three cases LoginDialog then opens.
        if (code == ReturnCode.ACCOUNT_FROZEN_FOR_CLOSE) {
            AccountFrozenForCloseDialog.showDialog(mActivity, kingSoftAccountData.getAccountCancelUrl());
        } else if (code == ReturnCode.ACCOUNT_FROZEN_For_Disable) {
            AccountFrozenForDisabledDialog.showDialog(mActivity, kingSoftAccountData.getTipsPhone());
        } else {
            ToastUtil.showToast(mActivity, kingSoftAccountData.getMsg(), Toast.LENGTH_LONG);
        }
        onClickOtherAccountLogin();
        KSReporter.getInstance().ksLoginByTokenFail(kingSoftAccountData.getCode(), kingSoftAccountData.getMsg());
    }
}
