/*
 * Profile tab fragment that shows user info and entry rows and turns row taps into navigation.
 * onCreateView inflates its own layout and binds the annotated fields with ButterKnife, which also
 * wires every id listed in @OnClick to onViewClicked. Only the outpatient and question rows open
 * another screen, and initView and initHttpData do nothing here.
 */
package com.talveno.HyperactPatient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.MessageActivity;
import com.talveno.HyperactPatient.activity.OutpatientActivity;

public class NewMyFragment extends BaseFragment {


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_new_my;
    }

    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.user_setting)
    ImageView userSetting;
    @BindView(R.id.my_yuyue)
    LinearLayout myYuyue;
    @BindView(R.id.my_outpatients)
    LinearLayout myOutpatients;
    @BindView(R.id.my_appraisal)
    LinearLayout myAppraisal;
    @BindView(R.id.my_question)
    LinearLayout myQuestion;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.go_yuyue)
    TextView goYuyue;

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initHttpData() {
    }

    /**
     * Inflates fragment_new_my without attaching it to container and leaves that to the fragment
     * manager; the returned view is the one the binding's listeners are attached to.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_my, container, false);
        // Must follow inflation, because binding looks up each @BindView id inside this view and
        // throws if one is absent.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.my_outpatients, R.id.my_appraisal, R.id.my_yuyue, R.id.my_question, R.id.user_name, R.id.user_img, R.id.user_id, R.id.user_setting, R.id.go_yuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar, name, id, settings, revisit and my-appointment taps all fall through to the
            // same break, so none of them does anything.
            case R.id.user_img:
            case R.id.user_name://用户名称
            case R.id.user_id://用户id

            case R.id.user_setting://设置
            case R.id.go_yuyue://预约复诊

            case R.id.my_yuyue://我的预约
                break;
            case R.id.my_outpatients://我的门诊
                startActivity(OutpatientActivity.class);
                break;
            case R.id.my_appraisal://我的评价
                break;

            case R.id.my_question://我的咨询
                startActivity(MessageActivity.class);
                break;
        }
    }
}
