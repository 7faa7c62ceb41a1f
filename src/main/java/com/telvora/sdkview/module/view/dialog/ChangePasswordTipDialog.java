/*
 * Shows a tip dialog that offers a password change on a web page and passes the result on to a
 * ChangePasswordListener supplied by the caller. showDialog closes the one-click auth screen,
 * stores the listener in a static field, puts the tip text into a Bundle and shows a new instance.
 * initView reads that text back. The change button opens XgChangePasswordWebActivity with this
 * dialog as its listener, so the web page's result returns through onSuccess or onCancel here.
 * Those methods and cancel close every window and forward the outcome to the stored listener.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.ChangePasswordListener;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.third.OneClickAuthSdk;
import com.telvora.sdkview.module.view.activity.XgChangePasswordWebActivity;

public class ChangePasswordTipDialog extends BaseDialog implements ChangePasswordListener {
    private static final String EXTRA_TIP = "extra_tip";
    /**
     * Bound to the main looper, so posted listener calls run on the UI thread after the current
     * closeAllWindows call has returned, not inside it.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so all instances share it: each showDialog call replaces the previous listener and
     * nothing here clears it, so an outcome always goes to the most recently supplied listener.
     */
    private static ChangePasswordListener changePasswordListener;

    public static void showDialog(Activity activity, String tip, ChangePasswordListener listener) {
        OneClickAuthSdk.getInstance(activity).quitAuthActivity();
        changePasswordListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TIP, tip);
        new ChangePasswordTipDialog(activity, bundle).show();
    }

    public ChangePasswordTipDialog(Activity activity, Bundle mBundle) {
        super(activity, mBundle);
    }

    @BindView(R2.id.tv_tip)
    protected TextView mTipView;

    @Override
    protected void setLayout() {
        setContentView(R.layout.xg_dialog_change_password_tip);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to an empty string when the bundle has no tip, for example when the
        // constructor is called directly rather than through showDialog.
        mTipView.setText(mBundle.getString(EXTRA_TIP, ""));
    }

    @OnClick({R2.id.btn_change_pwd})
    public void changePassword() {
        KSReporter.getInstance().trackXGMonitorEvent("ksWebChangePassBegin");
        // Passing this as the listener is what routes the web page's result back to onSuccess and
        // onCancel below.
        XgChangePasswordWebActivity.show(XgChangePasswordWebActivity.getResetPasswordUrl(), this);
    }

    @Override
    @OnClick({R2.id.btn_cancel_sdk})
    public void cancel() {
        DialogManager.closeAllWindows();
        mHandler.post(() -> {
            if (changePasswordListener != null) {
                changePasswordListener.onCancel();
            }
        });
    }

    @Override
    public void onSuccess() {
        DialogManager.closeAllWindows();
        // The session is logged out before the login dialog opens, so the next sign-in starts
        // without a session.
        KSGameSdk.getInstance().logout(KSGameSdk.getInstance().getActivity());
        KSGameSdk.getInstance().showLoginDialog();
        // Success reaches the caller synchronously, while both cancel paths post to the handler.
        if (changePasswordListener != null) {
            changePasswordListener.onSuccess();
        }
        KSReporter.getInstance().trackXGMonitorEvent("ksWebBindPhoneResult");
    }

    @Override
    public void onCancel() {
        DialogManager.closeAllWindows();
        KSGameSdk.getInstance().showLoginDialog();
        // The caller learns of a cancelled web change through onFailed rather than onCancel, and
        // this call is posted to run after the windows are closed.
        mHandler.post(() -> {
            if (changePasswordListener != null) {
                changePasswordListener.onFailed();
            }
        });
        KSReporter.getInstance().trackXGMonitorEvent("ksWebBindPhoneResult", "2");
    }

    @Override
    public void onFailed() {

    }
}
