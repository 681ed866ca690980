/*
 * Shows past-visit records, writing each Zjkybean's doctor name, status name and add time into
 * three TextViews of a layout the caller chooses.
 */
package com.talveno.HyperactPatient.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.Zjkybean;

import java.util.List;

/**
 * 往期就诊
 */
public class Adapterzjky extends BaseQuickAdapter<Zjkybean, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so that layout must contain tv_zjky_doctor,
     * tv_zjky_status and tv_zjky_time; the context is stored in the base class's mContext.
     */
    public Adapterzjky(int layoutResId, List<Zjkybean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Zjkybean item) {
        helper.setText(R.id.tv_zjky_doctor, item.doctorname)
                .setText(R.id.tv_zjky_status, item.statusname)
                .setText(R.id.tv_zjky_time, item.addtime);
    }
}
