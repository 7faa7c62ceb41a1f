/*
 * Connects a BindPhoneDialog's views to its @BindView fields and its @OnClick and @OnTextChanged
 * methods, and detaches them in unbind(). The one-argument constructor passes the dialog window's
 * decor view to the two-argument constructor. That constructor finds each view, casts it onto the
 * dialog's field, and adds a forwarding listener where the dialog has a handler. The
 * relativeLayout_all field gets a view but no listener. unbind() clears every dialog field, then
 * removes listeners through the kept view and watcher references; a second call throws.
 */
package com.telvora.sdkview.module.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneDialog_ViewBinding implements Unbinder {
    /**
     * The dialog receiving the views; unbind() nulls it, which marks this binding as used up.
     */
    private BindPhoneDialog target;

    /**
     * These keep the listened views after the dialog's fields are cleared, so unbind() can still
     * remove their listeners.
     */
    private View boundBackView;
    private View boundCloseView;
    private View boundPhoneView;
    /**
     * Stored because only the same watcher instance can be removed from the phone field later.
     */
    private TextWatcher phoneTextWatcher;
    private View boundResendView;
    private View boundCaptchaView;
    private TextWatcher captchaTextWatcher;
    private View boundConfirmView;
    private View boundPhoneClearView;
    private View boundCaptchaClearView;

    public BindPhoneDialog_ViewBinding(BindPhoneDialog target) {
        // The decor view holds the inflated layout only after setContentView, which
        // BindPhoneDialog.setLayout calls before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneDialog_ViewBinding(final BindPhoneDialog target, View source) {
        this.target = target;

        // A missing view or wrong type throws IllegalStateException with the quoted description,
        // so layout mismatches surface when the dialog binds.
        target.tv_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_title'", TextView.class);
        // The untyped view is fetched first and kept for unbind(); castView then checks it is an
        // ImageView before assigning the field.
        View view = Utils.findRequiredView(source, 2131165459, "field 'img_back' and method 'onBack'");
        target.img_back = Utils.castView(view, 2131165459, "field 'img_back'", ImageView.class);
        boundBackView = view;
        // Debounced clicks: after one click from any debounced listener, others are dropped until
        // the library's re-enable runs on the main thread, so repeated taps call onBack once.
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
        // Forwards only onTextChanged, passing text, start, removed and added counts unchanged;
        // for example, deleting the last digit of "135" gives s="13", start=2, before=1, count=0.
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
        // Each tap on resend calls sendSmsCaptcha, which sends a new captcha request; the dialog
        // limits repeats by disabling the button during its countdown.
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
        // Confirm taps go to onBindAccount, which reads both fields when tapped.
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
        // Bound last and without a listener; the dialog hides this layout after a successful bind
        // when ID verification follows.
        target.relativeLayout_all = Utils.findRequiredViewAsType(source, 2131165509, "field 'relativeLayout_all'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy lets the method clear the dialog's fields after this.target is set to null.
        BindPhoneDialog bindPhoneDialog = this.target;
        if (bindPhoneDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind() fail at the check above.
        this.target = null;
        bindPhoneDialog.tv_title = null;
        bindPhoneDialog.img_back = null;
        bindPhoneDialog.img_close = null;
        bindPhoneDialog.img_actionbar_logo = null;
        bindPhoneDialog.et_phone = null;
        bindPhoneDialog.bt_resend = null;
        bindPhoneDialog.et_captcha = null;
        bindPhoneDialog.bt_confirm = null;
        bindPhoneDialog.img_phone_clear = null;
        bindPhoneDialog.img_captcha_clear = null;
        // The only dialog field here with no listener to remove, so nulling it is the only cleanup
        // it needs.
        bindPhoneDialog.relativeLayout_all = null;
        // Listeners are detached so these views stop calling into the dialog; each reference is
        // dropped after its listener is removed.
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
