/*
 * Connects NewMyFragment's nine clickable views to its fields and to its single onViewClicked
 * handler. For each id the constructor does one lookup, casts the view to the field's type and
 * stores it on the fragment. It also keeps the view in a matching ClickView field and attaches a
 * debouncing listener that forwards the view. unbind reverses this: it refuses a second call,
 * nulls the fragment fields, detaches and forgets every stored view, and then calls the parent's
 * unbind. A missing id makes construction throw, so the views after it are never bound.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;

public class NewMyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private NewMyFragment target;

  /**
   * Each ClickView field keeps the view whose listener was set, separate from the fragment field,
   * because unbind nulls the fragment fields before it detaches the listeners.
   */
  private View userImgClickView;

  private View userNameClickView;

  private View userIdClickView;

  private View userSettingClickView;

  private View myYuyueClickView;

  private View myOutpatientsClickView;

  private View myAppraisalClickView;

  private View myQuestionClickView;

  private View goYuyueClickView;

  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    // castView checks the view against ImageView and reports the field name if the layout used
    // another type.
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    userImgClickView = view;
    // All nine listeners forward to the same method, and the fragment tells the source apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_id, "field 'userId' and method 'onViewClicked'");
    target.userId = Utils.castView(view, R.id.user_id, "field 'userId'", TextView.class);
    userIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting, "field 'userSetting' and method 'onViewClicked'");
    target.userSetting = Utils.castView(view, R.id.user_setting, "field 'userSetting'", ImageView.class);
    userSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yuyue, "field 'myYuyue' and method 'onViewClicked'");
    target.myYuyue = Utils.castView(view, R.id.my_yuyue, "field 'myYuyue'", LinearLayout.class);
    myYuyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_outpatients, "field 'myOutpatients' and method 'onViewClicked'");
    target.myOutpatients = Utils.castView(view, R.id.my_outpatients, "field 'myOutpatients'", LinearLayout.class);
    myOutpatientsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_appraisal, "field 'myAppraisal' and method 'onViewClicked'");
    target.myAppraisal = Utils.castView(view, R.id.my_appraisal, "field 'myAppraisal'", LinearLayout.class);
    myAppraisalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_question, "field 'myQuestion' and method 'onViewClicked'");
    target.myQuestion = Utils.castView(view, R.id.my_question, "field 'myQuestion'", LinearLayout.class);
    myQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_yuyue, "field 'goYuyue' and method 'onViewClicked'");
    target.goYuyue = Utils.castView(view, R.id.go_yuyue, "field 'goYuyue'", TextView.class);
    goYuyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.userId = null;
    target.userSetting = null;
    target.myYuyue = null;
    target.myOutpatients = null;
    target.myAppraisal = null;
    target.myQuestion = null;
    target.goYuyue = null;

    // Clearing each listener releases the anonymous object that captured target, so views that
    // outlive this binding do not keep the fragment alive.
    userImgClickView.setOnClickListener(null);
    userImgClickView = null;
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    userIdClickView.setOnClickListener(null);
    userIdClickView = null;
    userSettingClickView.setOnClickListener(null);
    userSettingClickView = null;
    myYuyueClickView.setOnClickListener(null);
    myYuyueClickView = null;
    myOutpatientsClickView.setOnClickListener(null);
    myOutpatientsClickView = null;
    myAppraisalClickView.setOnClickListener(null);
    myAppraisalClickView = null;
    myQuestionClickView.setOnClickListener(null);
    myQuestionClickView = null;
    goYuyueClickView.setOnClickListener(null);
    goYuyueClickView = null;

    // The parent binding is released after this subclass's own state.
    super.unbind();
  }
}
