/*
 * Shows the delivery details of one prescription: shipping status, courier and tracking number,
 * recipient, address, total and the list of medicines. start packs a MedicalStep4Model into the
 * arguments, initView reads it back, and setData fills the bound views, so a fragment made without
 * start shows the bare layout. Each text value is shown as an empty string when it is null or
 * empty. Tapping the copy label puts the displayed tracking number on the clipboard.
 */
package com.talveno.HyperactPatient.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.adapter.DoctorMedicineStep4Adapter;
import com.talveno.HyperactPatient.model.MedicalStep4Model;

/**
 * 复诊记录，门诊处方，快递单详情
 */
public class RevisitStep4InsideFragment extends BaseFragment {


    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;
    @BindView(R.id.rcy_medicine4)
    RecyclerView rcyMedicine4;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;

    /**
     * The model travels as a Parcelable under "inside_model", the key initView reads it back with.
     */
    public static RevisitStep4InsideFragment start(MedicalStep4Model model) {
        RevisitStep4InsideFragment fragment = new RevisitStep4InsideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("inside_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        if (bundle != null) {
            MedicalStep4Model model = bundle.getParcelable("inside_model");
            setData(model);
        }
    }

    private void setData(MedicalStep4Model model) {
        if (model == null) {
            return;
        }
        // Only status 0 and 1 set a label; any other value leaves the layout's own text unchanged.
        String status = TextUtils.isEmpty(model.status) ? "" : model.status;
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals(status, "0")) {
                tvExpressStatus.setText("待发货");
            } else if (TextUtils.equals(status, "1")) {
                tvExpressStatus.setText("已发货");
            }
        }

        String express = TextUtils.isEmpty(model.express) ? "" : model.express;
        String number = TextUtils.isEmpty(model.number) ? "" : model.number;
        // The courier block is hidden only when both name and number are empty; if just one is
        // present, the block stays visible and the other shows blank.
        if (TextUtils.isEmpty(express) && TextUtils.isEmpty(number)) {
            llExpress.setVisibility(View.GONE);
        } else {
            llExpress.setVisibility(View.VISIBLE);
            tvExpressName.setText(express);
            tvExpressNum.setText(number);
        }

        tvPatientName.setText(TextUtils.isEmpty(model.nickname) ? "" : model.nickname);
        tvPhone.setText(TextUtils.isEmpty(model.mobile) ? "" : model.mobile);
        String address = TextUtils.isEmpty(model.address) ? "" : model.address;
        // Adds the prefix only if the value does not already start with the same word, so it never
        // appears twice; an empty address shows the prefix alone.
        if (!address.startsWith("地址")) {
            address = "地址：" + address;
        }

        tvPatientAddress.setText(address);
        tvTotal.setText(TextUtils.isEmpty(model.total) ? "" : model.total);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        rcyMedicine4.setLayoutManager(layoutManager);
        // model.lists is passed to the adapter as is, so what an empty or null list shows depends
        // on DoctorMedicineStep4Adapter.
        DoctorMedicineStep4Adapter adapter = new DoctorMedicineStep4Adapter(getFragmentContext(), model.lists);
        rcyMedicine4.setAdapter(adapter);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_revisit_step4_inside;
    }

    @OnClick({R.id.tv_copy})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_copy) {//复制快递单号
            // Copies what the view shows, so nothing is copied when the tracking number was empty.
            final String msg = tvExpressNum.getText().toString();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getFragmentContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", msg);
            // The toast appears only when the clipboard service was found.
            if (cm != null) {
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        }
    }

}
