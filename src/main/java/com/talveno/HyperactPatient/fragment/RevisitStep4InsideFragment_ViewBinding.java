/*
 * Binds the revisit step-4 fragment's layout views into its fields and routes clicks on the copy
 * text to the fragment's onViewClicked. On unbind it clears the same fields and removes that
 * listener. The constructor first lets the base binding do its work and then fills this fragment's
 * own fields. Unbind clears this class's state before calling the base unbind, and a second unbind
 * is rejected.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class RevisitStep4InsideFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; setting it to null also marks the bindings as cleared.
   */
  private RevisitStep4InsideFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's tvCopy
   * field has been nulled.
   */
  private View tvCopyView;

  public RevisitStep4InsideFragment_ViewBinding(final RevisitStep4InsideFragment target,
                                                View source) {
    super(target, source);

    this.target = target;

    target.tvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tvExpressStatus'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    View view;
    // Looked up as a plain View because it serves both as the tvCopy field and as the click
    // source; a missing id makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked runs once per burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPatientAddress = Utils.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
    target.rcyMedicine4 = Utils.findRequiredViewAsType(source, R.id.rcy_medicine4, "field 'rcyMedicine4'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RevisitStep4InsideFragment target = this.target;
    // The target doubles as a cleared flag, so a second unbind throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressStatus = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.tvCopy = null;
    target.llExpress = null;
    target.tvPatientName = null;
    target.tvPhone = null;
    target.tvPatientAddress = null;
    target.rcyMedicine4 = null;
    target.tvTotal = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it
    // captured in the constructor.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    // The base unbind runs only after this class's own fields are cleared.
    super.unbind();
  }
}
