/*
 * Binds SleepChartFragment's seven layout views into its fields after the base binding has run,
 * and nulls the same fields on unbind before calling the base unbind. No listeners are attached.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.view.BarChartAxisXY;

public class SleepChartFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; nulling it marks the bindings as cleared.
   */
  private SleepChartFragment target;

  public SleepChartFragment_ViewBinding(SleepChartFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; lineCharAxisY, for
    // example, must be the custom BarChartAxisXY.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.score_reciclerview, "field 'recyclerView'", RecyclerView.class);
    target.lineCharAxisY = Utils.findRequiredViewAsType(source, R.id.lineCharAxisY, "field 'lineCharAxisY'", BarChartAxisXY.class);
    target.chartRcy = Utils.findRequiredViewAsType(source, R.id.chart_rcy, "field 'chartRcy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rlShowBar = Utils.findRequiredViewAsType(source, R.id.rl_show_bar, "field 'rlShowBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SleepChartFragment target = this.target;
    // A second unbind throws, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lineCharAxisY = null;
    target.chartRcy = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llNoData = null;
    target.rlShowBar = null;

    // Base fields are released only after this fragment's own fields.
    super.unbind();
  }
}
