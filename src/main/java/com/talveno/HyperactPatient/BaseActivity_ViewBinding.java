/*
 * Binding holder for the base screen that binds no views; it keeps only the target, so a second
 * unbind call throws.
 */
package com.talveno.HyperactPatient;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
