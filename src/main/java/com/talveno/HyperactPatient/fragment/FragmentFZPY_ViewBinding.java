/*
 * Binds the recyclerview and viewNoData fields of a FragmentFZPY to the views with those ids,
 * failing if either is missing. unbind clears both fields and the target, so a second call throws,
 * and the superclass handles the inherited bindings first and last.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class FragmentFZPY_ViewBinding extends BaseFragment_ViewBinding {

  private FragmentFZPY target;

  @UiThread
  public FragmentFZPY_ViewBinding(FragmentFZPY target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
  }

  @Override
  public void unbind() {
    FragmentFZPY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.viewNoData = null;

    super.unbind();
  }
}
