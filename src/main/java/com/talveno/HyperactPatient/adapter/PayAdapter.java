/*
 * Lists payment messages with a title, content, a formatted date, a paid or unpaid label and a red
 * dot.
 */
package com.talveno.HyperactPatient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.PayModel2;

import java.util.List;

/**
 * 支付消息列表
 */
public class PayAdapter extends BaseQuickAdapter<PayModel2.DataBean, BaseViewHolder> {
    public PayAdapter(List<PayModel2.DataBean> data) {
        super(R.layout.item_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayModel2.DataBean item) {
        helper.setText(R.id.pay_item_title, item.getTitle());
        helper.setText(R.id.pay_item_msg, item.getContent());
        // Dates use the same NoticeAdapter formatter as ActFgAdapter.
        helper.setText(R.id.pay_item_date, NoticeAdapter.convertTimeToFormat(item.getTimes()));
        // Only the exact string "Y" counts as paid; any other value, null included, shows the
        // unpaid label and lets the dot depend on isRead.
        boolean paid = "Y".equals(item.getIspay());
        helper.setText(R.id.pay_item_state, paid ? "已支付" : "待支付");
        //未支付且未读显示红点
        helper.getView(R.id.pay_item_dot).setVisibility(paid || item.isRead() ? View.GONE : View.VISIBLE);
    }
}
