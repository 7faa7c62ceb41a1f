/*
 * Connects AccountAuthenticationDialog's annotated fields and handlers to the views in its layout
 * through ButterKnife. The constructor looks up each view, assigns it to the dialog's field and
 * attaches a click listener or text watcher that calls the matching dialog method. Each bound view
 * and watcher is also kept in a field here. unbind reverses all of this: it nulls the dialog's
 * fields, detaches every listener and watcher, and drops the references.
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

import com.telvora.sdkview.R;

public class AccountAuthenticationDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private AccountAuthenticationDialog target;

  /**
   * These view fields hold the bound views so unbind can detach their listeners. The TextWatcher
   * fields hold the watcher added to the matching text field, so that exact instance can be
   * removed.
   */
  private View view2131165459;

  private View view2131165460;

  private View view2131165447;

  private TextWatcher view2131165447TextWatcher;

  private View view2131165446;

  private TextWatcher view2131165446TextWatcher;

  private View view2131165411;

  private View view2131165467;

  private View view2131165466;

  public AccountAuthenticationDialog_ViewBinding(AccountAuthenticationDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAuthenticationDialog_ViewBinding(final AccountAuthenticationDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout,
    // and castView throws when the view has another type. The quoted text names the field or
    // method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131165459 = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so a quick double
    // tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onAccountConfirmCancelButtonClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131165460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountConfirmCancelButtonClick();
      }
    });
    target.img_actionbar_logo = Utils.findRequiredViewAsType(source, R.id.img_actionbar_logo, "field 'img_actionbar_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onNameChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    view2131165447 = view;
    // Only onTextChanged forwards to the dialog. The before and after callbacks stay empty because
    // the dialog binds only the TEXT_CHANGED callback.
    view2131165447TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131165447TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_IdNumber, "field 'et_IdNumber' and method 'onIdNumberChanged'");
    target.et_IdNumber = Utils.castView(view, R.id.et_IdNumber, "field 'et_IdNumber'", EditText.class);
    view2131165446 = view;
    view2131165446TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onIdNumberChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131165446TextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onAccountConfirmButtonClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    view2131165411 = view;
    // Debounced like the other clicks, so a double tap within the debounce window submits the form
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountConfirmButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_name, "field 'img_clear_name' and method 'onClickClearName'");
    target.img_clear_name = Utils.castView(view, R.id.img_clear_name, "field 'img_clear_name'", ImageView.class);
    view2131165467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearName();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_idNumber, "field 'img_clear_idNumber' and method 'onClickClearIdNumber'");
    target.img_clear_idNumber = Utils.castView(view, R.id.img_clear_idNumber, "field 'img_clear_idNumber'", ImageView.class);
    view2131165466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearIdNumber();
      }
    });
  }

  @Override
  public void unbind() {
    AccountAuthenticationDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor assigned on the dialog.
    target.tv_title = null;
    target.img_back = null;
    target.img_close = null;
    target.img_actionbar_logo = null;
    target.et_name = null;
    target.et_IdNumber = null;
    target.bt_confirm = null;
    target.img_clear_name = null;
    target.img_clear_idNumber = null;

    // Removes each click listener and each watcher through the instance kept earlier, so the views
    // no longer reference the dialog.
    view2131165459.setOnClickListener(null);
    view2131165459 = null;
    view2131165460.setOnClickListener(null);
    view2131165460 = null;
    ((TextView) view2131165447).removeTextChangedListener(view2131165447TextWatcher);
    view2131165447TextWatcher = null;
    view2131165447 = null;
    ((TextView) view2131165446).removeTextChangedListener(view2131165446TextWatcher);
    view2131165446TextWatcher = null;
    view2131165446 = null;
    view2131165411.setOnClickListener(null);
    view2131165411 = null;
    view2131165467.setOnClickListener(null);
    view2131165467 = null;
    view2131165466.setOnClickListener(null);
    view2131165466 = null;
  }
}
