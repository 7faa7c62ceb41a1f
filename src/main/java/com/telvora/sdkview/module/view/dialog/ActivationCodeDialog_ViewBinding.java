/*
 * Connects ActivationCodeDialog's fields and handlers to real views. The constructor looks up each
 * view by id under the given root, casts it into the dialog's field, and attaches a click listener
 * or text watcher that calls the matching dialog method. The views that carry listeners, and the
 * watcher itself, are kept in fields so unbind can detach them and null the dialog's view fields.
 * unbind may run only once per binding.
 */
package com.telvora.sdkview.module.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivationCodeDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the binding as already cleared.
     */
    private ActivationCodeDialog target;

    private View imgCloseView;

    private View imgClearView;

    private View btConfirmView;

    private View etActivationCodeView;

    private TextWatcher etActivationCodeTextWatcher;

    public ActivationCodeDialog_ViewBinding(ActivationCodeDialog target) {
        // Uses the window's decor view as the root, so the dialog's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivationCodeDialog_ViewBinding(final ActivationCodeDialog target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, findRequiredViewAsType throws an
        // exception that names the field, instead of leaving the field null.
        target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, 2131165459, "field 'img_back'", ImageView.class);
        view = Utils.findRequiredView(source, 2131165460, "field 'img_close' and method 'onClickClose'");
        target.img_close = Utils.castView(view, 2131165460, "field 'img_close'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap calls onClickClose only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        target.img_actionbar_logo = Utils.findRequiredViewAsType(source, 2131165461, "field 'img_actionbar_logo'", ImageView.class);
        view = Utils.findRequiredView(source, 2131165443, "field 'et_activationCode' and method 'onActivationCodeChanged'");
        target.et_activationCode = Utils.castView(view, 2131165443, "field 'et_activationCode'", EditText.class);
        etActivationCodeView = view;
        // Only onTextChanged forwards to the dialog. The other two callbacks are empty because the
        // dialog handles just that event.
        etActivationCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onActivationCodeChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etActivationCodeTextWatcher);
        view = Utils.findRequiredView(source, 2131165465, "field 'img_clear' and method 'onClickClearBtn'");
        target.img_clear = Utils.castView(view, 2131165465, "field 'img_clear'", ImageView.class);
        imgClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearBtn();
            }
        });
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
        ActivationCodeDialog target = this.target;
        // A second call to unbind throws here instead of failing later on the view fields that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.img_back = null;
        target.img_close = null;
        target.img_actionbar_logo = null;
        target.et_activationCode = null;
        target.img_clear = null;
        target.bt_confirm = null;

        // Clearing the listeners on the kept views removes the views' references back to the
        // dialog through the anonymous listener classes.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        ((TextView) etActivationCodeView).removeTextChangedListener(etActivationCodeTextWatcher);
        etActivationCodeTextWatcher = null;
        etActivationCodeView = null;
        imgClearView.setOnClickListener(null);
        imgClearView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
