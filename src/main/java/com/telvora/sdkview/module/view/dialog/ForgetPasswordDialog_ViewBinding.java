/*
 * Connects ForgetPasswordDialog's view fields and handlers to its layout. Each view is found by id
 * under the source view, cast, and stored in the dialog's package-visible field, and clicks and
 * text changes are forwarded to the dialog's methods. The Utils lookups throw with the given
 * description when a view is missing or has the wrong type, so a layout lacking one of these ids
 * fails at construction. Views that carry a listener are also kept here, so unbind can detach
 * exactly those listeners and clear every field.
 */
package com.telvora.sdkview.module.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvora.sdkview.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ForgetPasswordDialog target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View leftView;
    private View rightView;
    private View accountView;
    /**
     * The same watcher instance is needed later, because removeTextChangedListener removes the
     * listener it is given.
     */
    private TextWatcher accountWatcher;
    private View nextView;
    private View clearView;

    public ForgetPasswordDialog_ViewBinding(ForgetPasswordDialog target) {
        // Uses the window's decor view as the search root, so any view in the dialog's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordDialog_ViewBinding(final ForgetPasswordDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.leftImageView, "field 'leftImageView' and method 'onBack'");
        target.leftImageView = Utils.castView(view, R.id.leftImageView, "field 'leftImageView'", ImageView.class);
        leftView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
        // re-enable has run, so a quick double tap calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onClose'");
        target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        // These views take no listener, so they are found and cast in one call and are not kept
        // for unbind.
        target.ks_actionbar_title = Utils.findRequiredViewAsType(source, R.id.ks_actionbar_title, "field 'ks_actionbar_title'", TextView.class);
        target.img_actionbar_logo = Utils.findRequiredViewAsType(source, R.id.img_actionbar_logo, "field 'img_actionbar_logo'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'onAccountChanged'");
        target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
        accountView = view;
        accountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onAccountChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(accountWatcher);

        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
        target.rl_user_agreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rl_user_agreement'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'confirmForgotPassword'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmForgotPassword();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_clear, "field 'img_clear' and method 'onClickClearBtn'");
        target.img_clear = Utils.castView(view, R.id.img_clear, "field 'img_clear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearBtn();
            }
        });

    }

    @Override
    public void unbind() {
        ForgetPasswordDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as cleared from this point on.
        this.target = null;

        // Nulling the dialog's view fields drops its references to the bound views.
        target.leftImageView = null;
        target.rightImageView = null;
        target.ks_actionbar_title = null;
        target.img_actionbar_logo = null;

        target.et_account = null;
        target.tv_agreement = null;
        target.cb_agreement = null;
        target.rl_user_agreement = null;

        target.bt_next = null;
        target.img_clear = null;


        // Removing the click listeners and the text watcher drops the anonymous classes that
        // capture target, so the views no longer keep the dialog reachable.
        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        ((TextView) accountView).removeTextChangedListener(accountWatcher);
        accountWatcher = null;
        accountView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        clearView.setOnClickListener(null);
        clearView = null;

    }
}
