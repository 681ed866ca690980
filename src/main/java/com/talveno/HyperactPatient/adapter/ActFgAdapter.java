/*
 * Binds activity-message items to the item_act row through BaseQuickAdapter, filling in the title,
 * the content and a formatted date for each row.
 */
package com.talveno.HyperactPatient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.ActFgModel;

import java.util.List;

/**
 * 活动消息列表
 */
public class ActFgAdapter extends BaseQuickAdapter<ActFgModel.DataBean, BaseViewHolder> {
    public ActFgAdapter(List<ActFgModel.DataBean> data) {
        super(R.layout.item_act, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActFgModel.DataBean item) {
        helper.setText(R.id.act_item_title, item.getTitle());
        helper.setText(R.id.act_item_content, item.getContent());
        // The raw times value goes through NoticeAdapter's static convertTimeToFormat, the same
        // formatter PayAdapter uses, so both message lists show dates the same way.
        helper.setText(R.id.act_item_date, NoticeAdapter.convertTimeToFormat(item.getTimes()));
    }
}
