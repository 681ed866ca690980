/*
 * Connects a DocFragment to its inflated layout. The constructor finds each view by id in the
 * source, checks its type, stores it in the matching fragment field, and routes clicks on doc_rl
 * and light_fr to onViewClicked. unbind reverses every step and drops the target, so a second call
 * throws. The superclass constructor runs first and super.unbind runs last, which keeps the
 * inherited BaseFragment bindings paired with these.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class DocFragment_ViewBinding extends BaseFragment_ViewBinding {

  /**
   * Null once unbind has run; this is how a repeated unbind is detected.
   */
  private DocFragment target;

  /**
   * These views are kept so unbind can remove the click listeners installed on them.
   */
  private View docRlView;

  private View lightFrView;

  @UiThread
  public DocFragment_ViewBinding(final DocFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method that needed it in that error.
    view = Utils.findRequiredView(source, R.id.doc_rl, "field 'docRl' and method 'onViewClicked'");
    target.docRl = Utils.castView(view, R.id.doc_rl, "field 'docRl'", RelativeLayout.class);
    docRlView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a view of the wrong class produces
    // an error that names the field.
    target.docKsRv = Utils.findRequiredViewAsType(source, R.id.doc_ks_rv, "field 'docKsRv'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.hospitalizeImgScan = Utils.findRequiredViewAsType(source, R.id.hospitalize_img_scan, "field 'hospitalizeImgScan'", ImageView.class);
    target.hospitalizeImgSearch = Utils.findRequiredViewAsType(source, R.id.hospitalize_img_search, "field 'hospitalizeImgSearch'", ImageView.class);
    target.deepFr = Utils.findRequiredViewAsType(source, R.id.deep_fr, "field 'deepFr'", RelativeLayout.class);
    target.icBack2 = Utils.findRequiredViewAsType(source, R.id.ic_back_2, "field 'icBack2'", ImageView.class);
    target.hospitalizeImgScanLight = Utils.findRequiredViewAsType(source, R.id.hospitalize_img_scan_light, "field 'hospitalizeImgScanLight'", ImageView.class);
    target.hospitalizeImgSearchLight = Utils.findRequiredViewAsType(source, R.id.hospitalize_img_search_light, "field 'hospitalizeImgSearchLight'", ImageView.class);
    target.llTitleTopLight = Utils.findRequiredViewAsType(source, R.id.ll_title_top_light, "field 'llTitleTopLight'", RelativeLayout.class);
    // titleBottomLine is declared as a plain View, so no cast is needed.
    target.titleBottomLine = Utils.findRequiredView(source, R.id.title_bottom_line, "field 'titleBottomLine'");
    view = Utils.findRequiredView(source, R.id.light_fr, "field 'lightFr' and method 'onViewClicked'");
    target.lightFr = Utils.castView(view, R.id.light_fr, "field 'lightFr'", FrameLayout.class);
    lightFrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocFragment target = this.target;
    // A second unbind finds the target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docRl = null;
    target.docKsRv = null;
    target.recyclerview = null;
    target.icBack = null;
    target.hospitalizeImgScan = null;
    target.hospitalizeImgSearch = null;
    target.deepFr = null;
    target.icBack2 = null;
    target.hospitalizeImgScanLight = null;
    target.hospitalizeImgSearchLight = null;
    target.llTitleTopLight = null;
    target.titleBottomLine = null;
    target.lightFr = null;

    // Clearing the listeners removes the references that run from the views back to the fragment
    // through the anonymous click handlers.
    docRlView.setOnClickListener(null);
    docRlView = null;
    lightFrView.setOnClickListener(null);
    lightFrView = null;

    // Inherited bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
