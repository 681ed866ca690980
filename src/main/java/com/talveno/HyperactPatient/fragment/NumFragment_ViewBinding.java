/*
 * Binds NumFragment's numRv to the num_rv RecyclerView and throws if the layout lacks it; unbind
 * clears the field and the parent binding, and a second unbind throws.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class NumFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NumFragment target;

  public NumFragment_ViewBinding(NumFragment target, View source) {
    super(target, source);

    this.target = target;

    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numRv = null;

    super.unbind();
  }
}
