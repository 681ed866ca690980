/*
 * Binds FragmentZJKY's recyclerview field to the RecyclerView with that id, failing if it is
 * missing or of another type. unbind clears the field and the target, so a second call throws.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class FragmentZJKY_ViewBinding extends BaseFragment_ViewBinding {

  private FragmentZJKY target;

  @UiThread
  public FragmentZJKY_ViewBinding(FragmentZJKY target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentZJKY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
