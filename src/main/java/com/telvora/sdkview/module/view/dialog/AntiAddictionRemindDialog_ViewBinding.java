/*
 * Binds AntiAddictionRemindDialog's three time fields from the decor view tree and routes
 * debounced clicks on the confirm button to onClickConfirm. The button is kept only in this
 * binding for unbind, because the dialog has no field for it.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AntiAddictionRemindDialog_ViewBinding implements Unbinder {
    private AntiAddictionRemindDialog target;

    private View btConfirmView;

    public AntiAddictionRemindDialog_ViewBinding(AntiAddictionRemindDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AntiAddictionRemindDialog_ViewBinding(final AntiAddictionRemindDialog target,
                                                 View source) {
        this.target = target;

        View view;
        target.tv_hour = Utils.findRequiredViewAsType(source, 2131165629, "field 'tv_hour'", TextView.class);
        target.tv_min = Utils.findRequiredViewAsType(source, 2131165632, "field 'tv_min'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source, 2131165650, "field 'tv_second'", TextView.class);
        // The description names only the method because no dialog field receives this view.
        view = Utils.findRequiredView(source, 2131165411, "method 'onClickConfirm'");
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
        AntiAddictionRemindDialog target = this.target;
        // Calling unbind twice throws here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hour = null;
        target.tv_min = null;
        target.tv_second = null;

        // Removing the click listener drops the button's reference back to the dialog.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
