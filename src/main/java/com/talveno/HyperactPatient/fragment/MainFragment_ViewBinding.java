/*
 * Finds each view of MainFragment by id in the inflated root and stores it in the fragment's field
 * after a type check. Views with an @OnClick id also get a debouncing listener that forwards the
 * clicked view to onViewClicked. The View fields keep those clickable views so unbind can detach
 * their listeners. unbind clears the fields and listeners, then lets the base class clear its own
 * target, and a second call throws IllegalStateException.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;
import com.youth.banner.Banner;

/**
 * Binds MainFragment's views and sends the clicks of its @OnClick ids to onViewClicked. unbind
 * reverses every step.
 */
public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {

  /**
   * This is a separate reference from the base class's private one. Its null value marks that
   * unbind has run.
   */
  private MainFragment target;

  /**
   * A View field is kept for each view with a click handler, so unbind can remove the listener
   * even after the fragment field is cleared.
   */
  private View mainAssessmentView;

  private View mainTrainingView;

  private View mainDiaryView;

  private View mainOnlineView;

  private View mainQrCodeView;

  private View mainCustomerServiceView;

  private View mainRegisteredView;

  private View mainFgGoPayView;

  private View mainFgPgView;

  private View mainFgGoPgView;

  private View mainFgBtnMakeView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // The base class must record the target too. Otherwise its unbind, called at the end of this
    // unbind, would throw.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // the quoted text names the field and method in that message. castView then throws if the view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.main_assessment, "field 'mainAssessment' and method 'onViewClicked'");
    target.mainAssessment = Utils.castView(view, R.id.main_assessment, "field 'mainAssessment'", LinearLayout.class);
    mainAssessmentView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks after the first, so a fast double tap calls onViewClicked once. p0 is the
    // tapped view, which lets one handler serve all these ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_training, "field 'mainTraining' and method 'onViewClicked'");
    target.mainTraining = Utils.castView(view, R.id.main_training, "field 'mainTraining'", LinearLayout.class);
    mainTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_diary, "field 'mainDiary' and method 'onViewClicked'");
    target.mainDiary = Utils.castView(view, R.id.main_diary, "field 'mainDiary'", LinearLayout.class);
    mainDiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_online, "field 'mainOnline' and method 'onViewClicked'");
    target.mainOnline = Utils.castView(view, R.id.main_online, "field 'mainOnline'", LinearLayout.class);
    mainOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_qrCode, "field 'mainQrCode' and method 'onViewClicked'");
    target.mainQrCode = Utils.castView(view, R.id.main_qrCode, "field 'mainQrCode'", ImageView.class);
    mainQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_customerService, "field 'mainCustomerService' and method 'onViewClicked'");
    target.mainCustomerService = Utils.castView(view, R.id.main_customerService, "field 'mainCustomerService'", ImageView.class);
    mainCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_registered, "field 'mainRegistered' and method 'onViewClicked'");
    target.mainRegistered = Utils.castView(view, R.id.main_registered, "field 'mainRegistered'", LinearLayout.class);
    mainRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call. They need no View
    // field, because there is no listener to remove later.
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.mainFgRv = Utils.findRequiredViewAsType(source, R.id.main_fg_rv, "field 'mainFgRv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.main_fg_srl, "field 'srl'", SwipeRefreshLayout.class);
    target.mainFgXl = Utils.findRequiredViewAsType(source, R.id.main_fg_xl, "field 'mainFgXl'", RelativeLayout.class);
    // The field is named pay while the id is main_fg_goPay. The description string uses the field
    // name, so an error for this view mentions 'pay'.
    view = Utils.findRequiredView(source, R.id.main_fg_goPay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.main_fg_goPay, "field 'pay'", Button.class);
    mainFgGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainFgPay = Utils.findRequiredViewAsType(source, R.id.main_fg_pay, "field 'mainFgPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_fg_pg, "field 'mainFgPg' and method 'onViewClicked'");
    target.mainFgPg = Utils.castView(view, R.id.main_fg_pg, "field 'mainFgPg'", RelativeLayout.class);
    mainFgPgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main_fg_goPg is bound only for its click, so no fragment field is set here and unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.main_fg_goPg, "method 'onViewClicked'");
    mainFgGoPgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mNum is a plain TextView lookup. Like mainBanner and srl, it gets no listener.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.main_fg_tvNum, "field 'mNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_fg_btnMake, "field 'mainFgBtnMake' and method 'onViewClicked'");
    target.mainFgBtnMake = Utils.castView(view, R.id.main_fg_btnMake, "field 'mainFgBtnMake'", Button.class);
    mainFgBtnMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local because it is nulled right away, which makes a second unbind
    // fail at the check.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. Every field the constructor set is listed
    // here, and main_fg_goPg has none.
    target.mainAssessment = null;
    target.mainTraining = null;
    target.mainDiary = null;
    target.mainOnline = null;
    target.mainQrCode = null;
    target.mainCustomerService = null;
    target.mainRegistered = null;
    target.mainBanner = null;
    target.mainFgRv = null;
    target.srl = null;
    target.mainFgXl = null;
    target.pay = null;
    target.mainFgPay = null;
    target.mainFgPg = null;
    target.mNum = null;
    target.mainFgBtnMake = null;

    // Removing the listeners drops the references they hold to the fragment, since each one calls
    // target.onViewClicked.
    mainAssessmentView.setOnClickListener(null);
    mainAssessmentView = null;
    mainTrainingView.setOnClickListener(null);
    mainTrainingView = null;
    mainDiaryView.setOnClickListener(null);
    mainDiaryView = null;
    mainOnlineView.setOnClickListener(null);
    mainOnlineView = null;
    mainQrCodeView.setOnClickListener(null);
    mainQrCodeView = null;
    mainCustomerServiceView.setOnClickListener(null);
    mainCustomerServiceView = null;
    mainRegisteredView.setOnClickListener(null);
    mainRegisteredView = null;
    mainFgGoPayView.setOnClickListener(null);
    mainFgGoPayView = null;
    mainFgPgView.setOnClickListener(null);
    mainFgPgView = null;
    mainFgGoPgView.setOnClickListener(null);
    mainFgGoPgView = null;
    mainFgBtnMakeView.setOnClickListener(null);
    mainFgBtnMakeView = null;

    // This runs last. The base class clears its own target and throws if that target had already
    // been cleared.
    super.unbind();
  }
}
