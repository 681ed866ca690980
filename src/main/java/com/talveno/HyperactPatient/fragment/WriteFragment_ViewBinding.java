/*
 * Binds WriteFragment's single RecyclerView into writeRv after the base binding has run, and nulls
 * it on unbind before the base unbind.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class WriteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WriteFragment target;

  public WriteFragment_ViewBinding(WriteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.writeRv = Utils.findRequiredViewAsType(source, R.id.write_rv, "field 'writeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteFragment target = this.target;
    // Nulling the target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeRv = null;

    super.unbind();
  }
}
