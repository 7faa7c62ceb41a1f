/*
 * Binds SwitchAccountActivity's three TextView fields to their views by id under a root view,
 * which defaults to the window decor view, and clears them again in unbind. No click handlers are
 * bound here; SwitchAccountActivity sets its own listener on the switch text.
 */
package com.telvora.sdkview.module.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
  private SwitchAccountActivity target;

  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target, View source) {
    this.target = target;

    target.ks_account_text = Utils.findRequiredViewAsType(source, 2131165498, "field 'ks_account_text'", TextView.class);
    target.ks_switch_account_text = Utils.findRequiredViewAsType(source, 2131165511, "field 'ks_switch_account_text'", TextView.class);
    target.ks_tv_count_down = Utils.findRequiredViewAsType(source, 2131165515, "field 'ks_tv_count_down'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchAccountActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ks_account_text = null;
    target.ks_switch_account_text = null;
    target.ks_tv_count_down = null;
  }
}
