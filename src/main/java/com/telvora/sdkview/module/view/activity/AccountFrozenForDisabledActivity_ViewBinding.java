/*
 * Connects the two buttons of AccountFrozenForDisabledActivity to its handlers. The constructor
 * finds each required view, keeps it and attaches a debouncing listener that calls onConfirm or
 * close. unbind removes both listeners and drops the references.
 */
package com.telvora.sdkview.module.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountFrozenForDisabledActivity_ViewBinding implements Unbinder {
    private AccountFrozenForDisabledActivity target;

    private View view2131165425;
    private View view2131165423;

    public AccountFrozenForDisabledActivity_ViewBinding(AccountFrozenForDisabledActivity target) {
        // The activity form binds against the window's decor view, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountFrozenForDisabledActivity_ViewBinding(final AccountFrozenForDisabledActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131165425, "method 'onConfirm'");
        view2131165425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirm();
            }
        });
        // The cancel button calls close here, which matches the handler name in this activity;
        // renaming that method needs the same change here.
        view = Utils.findRequiredView(source, 2131165423, "method 'close'");
        view2131165423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so unbinding twice throws instead of clearing views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131165425.setOnClickListener(null);
        view2131165425 = null;
        view2131165423.setOnClickListener(null);
        view2131165423 = null;
    }
}
