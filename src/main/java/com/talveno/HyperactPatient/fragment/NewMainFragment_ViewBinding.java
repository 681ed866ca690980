/*
 * Binds NewMainFragment's home-screen views to its fields and sends clicks on the scan entry to
 * the fragment. The constructor looks up each view by id in the inflated source layout through
 * ButterKnife's Utils, which throws if a required id is missing or has the wrong type. It stores
 * each result directly in the fragment's fields. Only the scan view gets a debouncing click
 * listener, and it is also kept in mainScanQrView so unbind can detach it. unbind is meant to run
 * once after construction: it nulls the fragment's fields and this object's reference, then hands
 * off to the parent binding.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.talveno.HyperactPatient.R;

public class NewMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value here is how a repeated unbind is detected.
   */
  private NewMainFragment target;

  /**
   * Kept apart from target.mainScanQr because unbind nulls that field before it removes the
   * listener, so it needs its own reference to the view.
   */
  private View mainScanQrView;

  public NewMainFragment_ViewBinding(final NewMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.newMainLl = Utils.findRequiredViewAsType(source, R.id.new_main_ll, "field 'newMainLl'", LinearLayout.class);
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'mainRv'", RecyclerView.class);
    target.mainSrl = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'mainSrl'", SwipeRefreshLayout.class);
    target.mainNavRv = Utils.findRequiredViewAsType(source, R.id.main_nav_rv, "field 'mainNavRv'", RecyclerView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.mainKsRv = Utils.findRequiredViewAsType(source, R.id.main_ks_rv, "field 'mainKsRv'", RecyclerView.class);
    // The plain view is fetched once so the same lookup serves both the typed field and the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.main_scan_qr, "field 'mainScanQr' and method 'onViewClicked'");
    target.mainScanQr = Utils.castView(view, R.id.main_scan_qr, "field 'mainScanQr'", LinearLayout.class);
    mainScanQrView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mainTabRv = Utils.findRequiredViewAsType(source, R.id.main_tab_rv, "field 'mainTabRv'", RecyclerView.class);
    target.mainTabVp = Utils.findRequiredViewAsType(source, R.id.main_tab_vp, "field 'mainTabVp'", ConsecutiveViewPager.class);
    target.mainFunIvOne = Utils.findRequiredViewAsType(source, R.id.main_fun_iv_one, "field 'mainFunIvOne'", ImageView.class);
    target.mainFunTitleOne = Utils.findRequiredViewAsType(source, R.id.main_fun_title_one, "field 'mainFunTitleOne'", TextView.class);
    target.mainFunSubtitleOne = Utils.findRequiredViewAsType(source, R.id.main_fun_subtitle_one, "field 'mainFunSubtitleOne'", TextView.class);
    target.mainFunIvTwo = Utils.findRequiredViewAsType(source, R.id.main_fun_iv_two, "field 'mainFunIvTwo'", ImageView.class);
    target.mainFunTitleTwo = Utils.findRequiredViewAsType(source, R.id.main_fun_title_two, "field 'mainFunTitleTwo'", TextView.class);
    target.mainFunSubtitleTwo = Utils.findRequiredViewAsType(source, R.id.main_fun_subtitle_two, "field 'mainFunSubtitleTwo'", TextView.class);
    target.mainFunIvThree = Utils.findRequiredViewAsType(source, R.id.main_fun_iv_three, "field 'mainFunIvThree'", ImageView.class);
    target.mainFunTitleThree = Utils.findRequiredViewAsType(source, R.id.main_fun_title_three, "field 'mainFunTitleThree'", TextView.class);
    target.mainFunSubtitleThree = Utils.findRequiredViewAsType(source, R.id.main_fun_subtitle_three, "field 'mainFunSubtitleThree'", TextView.class);
    target.mainLlOne = Utils.findRequiredViewAsType(source, R.id.main_ll_one, "field 'mainLlOne'", LinearLayout.class);
    target.mainLlTwo = Utils.findRequiredViewAsType(source, R.id.main_ll_two, "field 'mainLlTwo'", LinearLayout.class);
    target.mainThree = Utils.findRequiredViewAsType(source, R.id.main_three, "field 'mainThree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMainFragment target = this.target;
    // A second call fails fast instead of working on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMainLl = null;
    target.mainRv = null;
    target.mainSrl = null;
    target.mainNavRv = null;
    target.textView4 = null;
    target.mainKsRv = null;
    target.mainScanQr = null;
    target.mainTabRv = null;
    target.mainTabVp = null;
    target.mainFunIvOne = null;
    target.mainFunTitleOne = null;
    target.mainFunSubtitleOne = null;
    target.mainFunIvTwo = null;
    target.mainFunTitleTwo = null;
    target.mainFunSubtitleTwo = null;
    target.mainFunIvThree = null;
    target.mainFunTitleThree = null;
    target.mainFunSubtitleThree = null;
    target.mainLlOne = null;
    target.mainLlTwo = null;
    target.mainThree = null;

    // Removing the listener drops the anonymous object that captured target, so the view no longer
    // keeps the fragment reachable.
    mainScanQrView.setOnClickListener(null);
    mainScanQrView = null;

    // The parent binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
