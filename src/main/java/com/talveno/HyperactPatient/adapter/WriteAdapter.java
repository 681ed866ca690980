/*
 * Lists home-page news articles with a title, an add time and a cover picture loaded by Glide.
 */
package com.talveno.HyperactPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.WriteBean;

import java.util.List;

/**
 * 首页资讯文章
 */
public class WriteAdapter extends BaseQuickAdapter<WriteBean.DataBean, BaseViewHolder> {
    public WriteAdapter(List<WriteBean.DataBean> data) {
        super(R.layout.item_write, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteBean.DataBean item) {
        helper.setText(R.id.write_title, item.getTitle());
        helper.setText(R.id.write_time, item.getAddtime());
        // A failed picture load falls back to default_head; unlike DocAdapter there is no circle
        // crop, so the cover keeps its shape.
        Glide.with(mContext)
                .load(item.getPic())
                .error(mContext.getDrawable(R.drawable.default_head))
                .into((ImageView) helper.getView(R.id.write_iv));
    }
}
