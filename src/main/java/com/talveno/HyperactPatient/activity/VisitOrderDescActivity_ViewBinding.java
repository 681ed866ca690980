/*
 * Butter Knife view binding for VisitOrderDescActivity. The constructor finds each annotated view
 * in the source view, casts it, stores it in the activity's field, and wires the two clickable
 * views to onViewClicked. unbind undoes this: it nulls the fields, detaches both click listeners,
 * then lets the base binding clear its own fields. target and the two clickable views are kept so
 * unbind can reverse exactly what the constructor set up.
 */
package com.talveno.HyperactPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.HyperactPatient.BaseActivity_ViewBinding;
import com.talveno.HyperactPatient.R;

public class VisitOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitOrderDescActivity target;

  private View btPhoneCancelOrderView;

  private View rlOpenDoctorView;

  public VisitOrderDescActivity_ViewBinding(VisitOrderDescActivity target) {
    // The activity form binds against the window's decor view, so the lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VisitOrderDescActivity_ViewBinding(final VisitOrderDescActivity target, View source) {
    // The base binding runs first and binds the fields that BaseActivity declares.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_appoint_state = Utils.findRequiredViewAsType(source, R.id.tv_appoint_state, "field 'tv_appoint_state'", TextView.class);
    target.tv_appoint_des = Utils.findRequiredViewAsType(source, R.id.tv_appoint_des, "field 'tv_appoint_des'", TextView.class);
    View view;
    // The cancel button is both a field and a click target, so it is found once as a plain View,
    // cast separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_phone_cancel_order, "field 'bt_phone_cancel_order' and method 'onViewClicked'");
    target.bt_phone_cancel_order = Utils.castView(view, R.id.bt_phone_cancel_order, "field 'bt_phone_cancel_order'", Button.class);
    btPhoneCancelOrderView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_des = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tv_order_des'", TextView.class);
    target.iv_open_to_pay = Utils.findRequiredViewAsType(source, R.id.iv_open_to_pay, "field 'iv_open_to_pay'", ImageView.class);
    target.rl_go_to_pay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rl_go_to_pay'", RelativeLayout.class);
    target.tv_tv_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_tv_appoint_time, "field 'tv_tv_appoint_time'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_appoint_length = Utils.findRequiredViewAsType(source, R.id.tv_appoint_length, "field 'tv_appoint_length'", TextView.class);
    target.tv_my_symptom = Utils.findRequiredViewAsType(source, R.id.tv_my_symptom, "field 'tv_my_symptom'", TextView.class);
    target.tv_appoint_money = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tv_appoint_money'", TextView.class);
    target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
    target.tv_symptom_des = Utils.findRequiredViewAsType(source, R.id.tv_symptom_des, "field 'tv_symptom_des'", TextView.class);
    target.tv_doc_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tv_doc_hospital'", TextView.class);
    target.rcy_photo = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcy_photo'", RecyclerView.class);
    target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", ImageView.class);
    target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
    // rl_open_doctor has no field, only a click method, so the view is kept only so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_open_doctor, "method 'onViewClicked'");
    rlOpenDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitOrderDescActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_state = null;
    target.tv_appoint_state = null;
    target.tv_appoint_des = null;
    target.bt_phone_cancel_order = null;
    target.tv_order_des = null;
    target.iv_open_to_pay = null;
    target.rl_go_to_pay = null;
    target.tv_tv_appoint_time = null;
    target.tv_doc_name = null;
    target.tv_appoint_length = null;
    target.tv_my_symptom = null;
    target.tv_appoint_money = null;
    target.tv_doc_postitle = null;
    target.tv_symptom_des = null;
    target.tv_doc_hospital = null;
    target.rcy_photo = null;
    target.iv_doc_icon = null;
    target.tv_time_or_place = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btPhoneCancelOrderView.setOnClickListener(null);
    btPhoneCancelOrderView = null;
    rlOpenDoctorView.setOnClickListener(null);
    rlOpenDoctorView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
