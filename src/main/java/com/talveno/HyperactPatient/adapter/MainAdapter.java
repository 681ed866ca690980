/*
 * Lists the home page's to-do items for today, showing each title in item_main_todo.
 */
package com.talveno.HyperactPatient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.MainDataModel;

import java.util.List;

/**
 * 首页今日待办
 */
public class MainAdapter extends BaseQuickAdapter<MainDataModel.DataBean.AdviceBean.NeeddoarrBean, BaseViewHolder> {

    public MainAdapter(List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> data) {
        super(R.layout.item_main_todo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataModel.DataBean.AdviceBean.NeeddoarrBean item) {
        // Registers item_main_isOver as a child-click view, so taps on it reach the adapter's
        // item-child click listener with the row position instead of counting as a row click.
        helper.setText(R.id.item_main_title, item.getTitle())
                .addOnClickListener(R.id.item_main_isOver);
    }
}
