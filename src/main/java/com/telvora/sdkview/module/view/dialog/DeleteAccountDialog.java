/*
 * A plain confirm and cancel dialog with its own style and layout. Confirm calls the caller's
 * click listener with the pressed view and then dismisses. Cancel only dismisses. Binding happens
 * in onCreate, so the buttons are wired when the dialog is first created.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class DeleteAccountDialog extends Dialog {

    public DeleteAccountDialog(Context context) {
        super(context, R.style.xg_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg_dialog_delete_account);
        ButterKnife.bind(this);
    }

    View.OnClickListener listener;

    public void setOnClickConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R2.id.btn_confirm)
    public void onClickConfirm(View v) {
        // With no listener set, confirm simply dismisses. The listener runs before dismiss, while
        // the dialog is still showing.
        if (listener != null)
            listener.onClick(v);
        dismiss();
    }

    @OnClick(R2.id.btn_cancel)
    public void onClickCancel() {
        dismiss();
    }
}
