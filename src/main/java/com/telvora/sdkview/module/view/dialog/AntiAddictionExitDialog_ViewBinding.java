/*
 * Finds the confirm button in AntiAddictionExitDialog's view tree, stores it in the dialog's
 * field, and routes its debounced clicks to onClickConfirm. unbind clears the field and the
 * listener, and may run only once.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AntiAddictionExitDialog_ViewBinding implements Unbinder {
    private AntiAddictionExitDialog target;

    private View btConfirmView;

    public AntiAddictionExitDialog_ViewBinding(AntiAddictionExitDialog target) {
        // Roots the lookup at the window's decor view, which requires the dialog's content view to
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    public AntiAddictionExitDialog_ViewBinding(final AntiAddictionExitDialog target,
                                               View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131165411, "field 'bt_confirm' and method 'onClickConfirm'");
        target.bt_confirm = Utils.castView(view, 2131165411, "field 'bt_confirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        AntiAddictionExitDialog target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_confirm = null;

        // Removing the listener drops the button's reference back to the dialog.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
