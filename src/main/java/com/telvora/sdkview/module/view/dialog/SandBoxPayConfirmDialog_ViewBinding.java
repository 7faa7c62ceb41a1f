/*
 * Connects a SandBoxPayConfirmDialog to its finish button and five text labels found under a root
 * view, forwarding debounced button clicks to onClickFinish. Only the button gets a listener, so
 * it is the one view kept here; unbind() clears the dialog's fields, detaches that listener, and
 * can run only once.
 */
package com.telvora.sdkview.module.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SandBoxPayConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is detected.
   */
  private SandBoxPayConfirmDialog target;

  private View viewBtFinish;

  public SandBoxPayConfirmDialog_ViewBinding(SandBoxPayConfirmDialog target) {
    // Searches the dialog window's decor view, so the ids must exist in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public SandBoxPayConfirmDialog_ViewBinding(final SandBoxPayConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the id is not found or the view is not a Button.
    view = Utils.findRequiredView(source, 2131165420, "field 'bt_finish' and method 'onClickFinish'");
    target.bt_finish = Utils.castView(view, 2131165420, "field 'bt_finish'", Button.class);
    viewBtFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    target.tv_productName = Utils.findRequiredViewAsType(source, 2131165644, "field 'tv_productName'", TextView.class);
    target.tv_productPrice = Utils.findRequiredViewAsType(source, 2131165646, "field 'tv_productPrice'", TextView.class);
    target.tv_productDesc = Utils.findRequiredViewAsType(source, 2131165643, "field 'tv_productDesc'", TextView.class);
    target.tv_actionBarTitle = Utils.findRequiredViewAsType(source, 2131165604, "field 'tv_actionBarTitle'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, 2131165601, "field 'tv_account'", TextView.class);
  }

  @Override
  public void unbind() {
    SandBoxPayConfirmDialog target = this.target;
    // A second unbind() throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_finish = null;
    target.tv_productName = null;
    target.tv_productPrice = null;
    target.tv_productDesc = null;
    target.tv_actionBarTitle = null;
    target.tv_account = null;

    // Removing the listener drops the anonymous class that holds the dialog.
    viewBtFinish.setOnClickListener(null);
    viewBtFinish = null;
  }
}
