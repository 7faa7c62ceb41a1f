/*
 * Connects a BindAccountDialog's views to its fields and handler methods, and undoes that wiring
 * when asked. The one-argument constructor uses the dialog window's decor view as the root and
 * hands it to the two-argument constructor. That constructor looks up each view, stores it on the
 * dialog, and attaches click or text listeners that forward to the dialog's methods. The bound*
 * and *TextWatcher fields keep the exact views and watcher objects so unbind() can detach them
 * later. unbind() may succeed only once per instance.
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

public class BindAccountDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled in; unbind() sets it to null, and that null is how a second
     * unbind() call is detected.
     */
    private BindAccountDialog target;

    /**
     * Views that got a listener are kept here as well as on the dialog, because unbind() clears
     * the dialog's fields first and still needs these references to remove the listeners.
     */
    private View boundBackView;
    private View boundCloseView;
    private View boundPhoneView;
    /**
     * The watcher object is stored because removeTextChangedListener only detaches the same
     * instance that was added.
     */
    private TextWatcher phoneTextWatcher;
    private View boundResendView;
    private View boundCaptchaView;
    private TextWatcher captchaTextWatcher;
    private View boundConfirmView;
    private View boundPhoneClearView;
    private View boundCaptchaClearView;

    public BindAccountDialog_ViewBinding(BindAccountDialog target) {
        // Lookups start from the decor view, so this must run after the dialog's content view is
        // set; otherwise the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public BindAccountDialog_ViewBinding(final BindAccountDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException quoting the description when the
        // view is absent or has the wrong type, so a layout missing one of these views fails at
        // bind time rather than later with a NullPointerException.
        target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
        // For views that also get a listener, lookup and cast are split so the untyped View can be
        // kept for unbind(); the description string appears in any error message.
        View view = Utils.findRequiredView(source, 2131165459, "field 'img_back' and method 'onBack'");
        target.img_back = Utils.castView(view, 2131165459, "field 'img_back'", ImageView.class);
        boundBackView = view;
        // DebouncingOnClickListener ignores clicks from any debounced listener until the main
        // thread runs the library's posted re-enable, so a fast double tap reaches onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
        View view1 = Utils.findRequiredView(source, 2131165460, "field 'img_close' and method 'onClose'");
        target.img_close = Utils.castView(view1, 2131165460, "field 'img_close'", ImageView.class);
        boundCloseView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClose();
            }
        });
        target.img_actionbar_logo = Utils.findRequiredViewAsType(source, 2131165461, "field 'img_actionbar_logo'", ImageView.class);
        View view2 = Utils.findRequiredView(source, 2131165449, "field 'et_phone' and method 'onPhoneChanged'");
        target.et_phone = Utils.castView(view2, 2131165449, "field 'et_phone'", EditText.class);
        boundPhoneView = view2;
        // Only onTextChanged forwards to the dialog; the other two callbacks exist because
        // TextWatcher requires them. Example: typing "5" after "13" delivers s="135", start=2,
        // before=0, count=1.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPhoneChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view2).addTextChangedListener(phoneTextWatcher);
        View view3 = Utils.findRequiredView(source, 2131165418, "field 'bt_resend' and method 'sendSmsCaptcha'");
        target.bt_resend = Utils.castView(view3, 2131165418, "field 'bt_resend'", Button.class);
        boundResendView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendSmsCaptcha();
            }
        });
        View view4 = Utils.findRequiredView(source, 2131165445, "field 'et_captcha' and method 'onCaptchaChanged'");
        target.et_captcha = Utils.castView(view4, 2131165445, "field 'et_captcha'", EditText.class);
        boundCaptchaView = view4;
        captchaTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                target.onCaptchaChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view4).addTextChangedListener(captchaTextWatcher);
        View view5 = Utils.findRequiredView(source, 2131165411, "field 'bt_confirm' and method 'onBindAccount'");
        target.bt_confirm = Utils.castView(view5, 2131165411, "field 'bt_confirm'", Button.class);
        boundConfirmView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onBindAccount();
            }
        });
        View view6 = Utils.findRequiredView(source, 2131165479, "field 'img_phone_clear' and method 'onClickClearPhoneBtn'");
        target.img_phone_clear = Utils.castView(view6, 2131165479, "field 'img_phone_clear'", ImageView.class);
        boundPhoneClearView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClickClearPhoneBtn();
            }
        });
        View view7 = Utils.findRequiredView(source, 2131165464, "field 'img_captcha_clear' and method 'onClickClearCaptchaBtn'");
        target.img_captcha_clear = Utils.castView(view7, 2131165464, "field 'img_captcha_clear'", ImageView.class);
        boundCaptchaClearView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onClickClearCaptchaBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the dialog's fields can still be cleared after the target field is
        // nulled.
        BindAccountDialog bindAccountDialog = this.target;
        if (bindAccountDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so a repeated call fails at the check above instead of
        // with a NullPointerException on an already-nulled view field.
        this.target = null;
        bindAccountDialog.tv_title = null;
        bindAccountDialog.img_back = null;
        bindAccountDialog.img_close = null;
        bindAccountDialog.img_actionbar_logo = null;
        bindAccountDialog.et_phone = null;
        bindAccountDialog.bt_resend = null;
        bindAccountDialog.et_captcha = null;
        bindAccountDialog.bt_confirm = null;
        bindAccountDialog.img_phone_clear = null;
        bindAccountDialog.img_captcha_clear = null;
        // Removing listeners stops these views from calling into the dialog after unbinding; each
        // view reference is dropped only after its listener is removed.
        this.boundBackView.setOnClickListener(null);
        this.boundBackView = null;
        this.boundCloseView.setOnClickListener(null);
        this.boundCloseView = null;
        ((TextView) this.boundPhoneView).removeTextChangedListener(this.phoneTextWatcher);
        this.phoneTextWatcher = null;
        this.boundPhoneView = null;
        this.boundResendView.setOnClickListener(null);
        this.boundResendView = null;
        ((TextView) this.boundCaptchaView).removeTextChangedListener(this.captchaTextWatcher);
        this.captchaTextWatcher = null;
        this.boundCaptchaView = null;
        this.boundConfirmView.setOnClickListener(null);
        this.boundConfirmView = null;
        this.boundPhoneClearView.setOnClickListener(null);
        this.boundPhoneClearView = null;
        this.boundCaptchaClearView.setOnClickListener(null);
        this.boundCaptchaClearView = null;
    }
}
