/*
 * Shows a tip that requires a password change, with no listener from the caller. showDialog closes
 * the one-click auth screen and shows a new instance with the tip in its Bundle. The confirm
 * button opens XgChangePasswordWebActivity with this dialog as its listener. The web result then
 * closes all windows and reopens login, logging out first on success. The close icon sets callback
 * code 20, closes every window and sends the callback.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.ChangePasswordListener;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.third.OneClickAuthSdk;
import com.telvora.sdkview.module.view.activity.XgChangePasswordWebActivity;

public class ForceChangePasswordDialog extends BaseDialog implements ChangePasswordListener {
    private static final String EXTRA_TIP = "extra_tip";

    public static void showDialog(Activity activity, String tip) {
        OneClickAuthSdk.getInstance(activity).quitAuthActivity();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TIP, tip);
        new ForceChangePasswordDialog(activity, bundle).show();
    }

    public ForceChangePasswordDialog(Activity activity, Bundle mBundle) {
        super(activity, mBundle);
    }

    @BindView(R2.id.tv_tip)
    protected TextView mTipView;

    @Override
    protected void setLayout() {
        setContentView(R.layout.xg_dialog_force_change_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses an empty string when the bundle has no tip.
        mTipView.setText(mBundle.getString(EXTRA_TIP, ""));
    }

    @OnClick({R2.id.btn_close_sdk})
    public void confirm() {
        KSReporter.getInstance().trackXGMonitorEvent("ksWebChangePassBegin");
        // Passing this routes the web page's result back to onSuccess and onCancel in this dialog.
        XgChangePasswordWebActivity.show(XgChangePasswordWebActivity.getResetPasswordUrl(), this);
    }

    @OnClick({R2.id.img_close})
    public void close() {
        // Logout runs only when no uid is stored. A stored uid leaves the session in place.
        if (KingSoftAccountData.getInstance().getUid() == null) {
            KSGameSdk.getInstance().logout(KSGameSdk.getInstance().getActivity());
        }
        // Unlike ChoosePhoneDialog.onClose, code 20 is set here regardless of uid. Windows close
        // before the callback is sent.
        ActionCallback.setCallback(20);
        DialogManager.closeAllWindows();
        ActionCallback.sendCallback();
    }

    @Override
    public void onSuccess() {
        DialogManager.closeAllWindows();
        // Logging out before showing login makes the next sign-in start without a session.
        KSGameSdk.getInstance().logout(KSGameSdk.getInstance().getActivity());
        KSGameSdk.getInstance().showLoginDialog();
        KSReporter.getInstance().trackXGMonitorEvent("ksWebChangePassResult");
    }

    @Override
    public void onCancel() {
        DialogManager.closeAllWindows();
        KSGameSdk.getInstance().showLoginDialog();
        // The cancel result is tracked with the extra value "2", while success uses only the event
        // name.
        KSReporter.getInstance().trackXGMonitorEvent("ksWebChangePassResult", "2");
    }

    @Override
    public void onFailed() {
    }
}
