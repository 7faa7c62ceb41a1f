/*
 * Wires CaptchaLoginDialog's annotated view fields and handlers to its layout. Each field is
 * looked up by id and cast; clicks are routed through DebouncingOnClickListener; the password and
 * captcha fields get TextWatchers that forward onTextChanged. Each view that has a listener is
 * also kept in a private field, so unbind can detach exactly those listeners and null every
 * reference. unbind may run only once, and a second call throws.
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

public class CaptchaLoginDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind clears it first.
     */
    private CaptchaLoginDialog target;

    /**
     * These views carry listeners and are kept so unbind can remove them; each watcher field is
     * the exact instance added to the matching text field.
     */
    private View view7f0a004d;
    private View view7f0a0050;
    private View view7f0a004a;
    private TextWatcher view7f0a004aTextWatcher;
    private View view7f0a0048;
    private TextWatcher view7f0a0048TextWatcher;
    private View view7f0a004e;
    private View view7f0a004f;
    private View view7f0a0055;
    private View view7f0a0053;
    private View view7f0a006a;

    public CaptchaLoginDialog_ViewBinding(CaptchaLoginDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the content view must already
        // be set. findRequiredView throws when an id is missing from that tree.
        this(target, target.getWindow().getDecorView());
    }

    public CaptchaLoginDialog_ViewBinding(final CaptchaLoginDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The description names both the field and the method, so an error for a missing view says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBack'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view7f0a004d = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap cannot run
        // onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClose'");
        target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
        view7f0a0050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        target.img_actionbar_logo = Utils.findRequiredViewAsType(source, R.id.img_actionbar_logo, "field 'img_actionbar_logo'", ImageView.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'onPasswordChanged'");
        target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
        view7f0a004a = view;
        // Only onTextChanged is forwarded, with its four arguments in the same order; the other
        // two callbacks do nothing. The listener is added after a cast to TextView, because
        // addTextChangedListener belongs to TextView.
        view7f0a004aTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onPasswordChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a004aTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_captcha, "field 'et_captcha' and method 'onCaptchaChanged'");
        target.et_captcha = Utils.castView(view, R.id.et_captcha, "field 'et_captcha'", EditText.class);
        view7f0a0048 = view;
        view7f0a0048TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onCaptchaChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0048TextWatcher);
        // A tap on the captcha image requests a fresh captcha through onImgCaptchaButtonClick.
        view = Utils.findRequiredView(source, R.id.login_img_captcha, "field 'login_img_captcha' and method 'onImgCaptchaButtonClick'");
        target.login_img_captcha = Utils.castView(view, R.id.login_img_captcha, "field 'login_img_captcha'", ImageView.class);
        view7f0a004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgCaptchaButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_switch_hidden, "field 'img_switch_hidden' and method 'switchPasswordHidden'");
        target.img_switch_hidden = Utils.castView(view, R.id.img_switch_hidden, "field 'img_switch_hidden'", ImageView.class);
        view7f0a004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchPasswordHidden();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_captcha_clear, "field 'img_captcha_clear' and method 'onClickClearBtn'");
        target.img_captcha_clear = Utils.castView(view, R.id.img_captcha_clear, "field 'img_captcha_clear'", ImageView.class);
        view7f0a0055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearBtn();
            }
        });
        // Views with no handler are found and cast in one step, and no holder field is kept for
        // them.
        target.relativeLayout_all = Utils.findRequiredViewAsType(source, R.id.relativeLayout_all, "field 'relativeLayout_all'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onLoginButtonClick'");
        target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
        view7f0a0053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick();
            }
        });
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
        target.rl_user_agreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rl_user_agreement'", RelativeLayout.class);
        // The forgot-password row has no field on the dialog, only a click handler, so only its
        // holder is stored for unbind.
        view = Utils.findRequiredView(source, R.id.rl_user_forget_password, "method 'onForgotPwdButtonClick'");
        view7f0a006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPwdButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CaptchaLoginDialog target = this.target;
        // Clearing target before any other work makes a second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields releases the views it held.
        target.tv_title = null;
        target.img_back = null;
        target.img_close = null;
        target.img_actionbar_logo = null;
        target.et_account = null;
        target.et_password = null;
        target.et_captcha = null;
        target.login_img_captcha = null;
        target.img_switch_hidden = null;
        target.img_captcha_clear = null;
        target.relativeLayout_all = null;
        target.bt_login = null;
        target.tv_agreement = null;
        target.cb_agreement = null;
        target.rl_user_agreement = null;

        // Each listener is removed before its holder is dropped, so the views no longer call back
        // into the dialog after unbind.
        view7f0a004d.setOnClickListener(null);
        view7f0a004d = null;
        view7f0a0050.setOnClickListener(null);
        view7f0a0050 = null;
        ((TextView) view7f0a004a).removeTextChangedListener(view7f0a004aTextWatcher);
        // A text watcher can be removed only by passing the same instance that was added, which is
        // why it was kept in a field.
        view7f0a004aTextWatcher = null;
        view7f0a004a = null;
        ((TextView) view7f0a0048).removeTextChangedListener(view7f0a0048TextWatcher);
        view7f0a0048TextWatcher = null;
        view7f0a0048 = null;
        view7f0a004e.setOnClickListener(null);
        view7f0a004e = null;
        view7f0a004f.setOnClickListener(null);
        view7f0a004f = null;
        view7f0a0055.setOnClickListener(null);
        view7f0a0055 = null;
        view7f0a0053.setOnClickListener(null);
        view7f0a0053 = null;
        view7f0a006a.setOnClickListener(null);
        view7f0a006a = null;

    }
}
