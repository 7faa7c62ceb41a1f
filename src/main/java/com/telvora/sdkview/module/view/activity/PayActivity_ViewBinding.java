/*
 * Binds PayActivity's views and clicks. The constructor finds each required view, casts field
 * targets to ImageView, TextView, RadioButton or RadioGroup, and attaches debouncing listeners
 * that call onClose for the close icon and onClickConfirmPay for the confirm button. unbind nulls
 * target first, so a second call throws, then clears every bound field and both listeners.
 */
package com.telvora.sdkview.module.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View view2131165460;
    private View view2131165411;

    public PayActivity_ViewBinding(PayActivity target) {
        // The activity form binds against the window's decor view, so setContentView in initViews
        // must run before this.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // The close icon is both a field and a click target. It is found once, cast into img_close
        // and also kept in view2131165460 so unbind can remove its listener.
        view = Utils.findRequiredView(source, 2131165460, "field 'img_close' and method 'onClose'");
        target.img_close = Utils.castView(view, 2131165460, "field 'img_close'", ImageView.class);
        view2131165460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });
        target.img_back = Utils.findRequiredViewAsType(source, 2131165459, "field 'img_back'", ImageView.class);
        target.ks_actionbar_title = Utils.findRequiredViewAsType(source, 2131165604, "field 'ks_actionbar_title'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, 2131165601, "field 'tv_account'", TextView.class);
        target.tv_productName = Utils.findRequiredViewAsType(source, 2131165644, "field 'tv_productName'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, 2131165646, "field 'tv_price'", TextView.class);
        target.tv_orderId = Utils.findRequiredViewAsType(source, 2131165635, "field 'tv_orderId'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, 2131165643, "field 'tv_desc'", TextView.class);
        // These radio ids are the same ones compared in PayActivity.setRadioGroupListener, so
        // changing one means changing both.
        target.rb_wechatPay = Utils.findRequiredViewAsType(source, 2131165553, "field 'rb_wechatPay'", RadioButton.class);
        target.rb_aliPay = Utils.findRequiredViewAsType(source, 2131165549, "field 'rb_aliPay'", RadioButton.class);
        target.rb_qqPay = Utils.findRequiredViewAsType(source, 2131165552, "field 'rb_qqPay'", RadioButton.class);
        target.rb_jdPay = Utils.findRequiredViewAsType(source, 2131165551, "field 'rb_jdPay'", RadioButton.class);
        target.rb_hbtPay = Utils.findRequiredViewAsType(source, 2131165550, "field 'rb_hbtPay'", RadioButton.class);
        target.rg_pay = Utils.findRequiredViewAsType(source, 2131165556, "field 'rg_pay'", RadioGroup.class);
        // The confirm button has no field. Its view is kept only so unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, 2131165411, "method 'onClickConfirmPay'");
        view2131165411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickConfirmPay();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target is
        // nulled.
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_close = null;
        target.img_back = null;
        target.ks_actionbar_title = null;
        target.tv_account = null;
        target.tv_productName = null;
        target.tv_price = null;
        target.tv_orderId = null;
        target.tv_desc = null;
        target.rb_wechatPay = null;
        target.rb_aliPay = null;
        target.rb_qqPay = null;
        target.rb_jdPay = null;
        target.rb_hbtPay = null;
        target.rg_pay = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listeners.
        view2131165460.setOnClickListener(null);
        view2131165460 = null;
        view2131165411.setOnClickListener(null);
        view2131165411 = null;
    }
}
