/*
 * Binds DocBean department items to the item_ks row, the same layout as the home page's
 * departments, with a name and a Glide-loaded icon.
 */
package com.talveno.HyperactPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.DocBean;

import java.util.List;

/**
 * 在线问诊科室, 和首页科室同一个样式
 */
public class DocKsAdapter extends BaseQuickAdapter<DocBean.DataBean.KeshilsBean, BaseViewHolder> {
    public DocKsAdapter(List<DocBean.DataBean.KeshilsBean> data) {
        super(R.layout.item_ks, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocBean.DataBean.KeshilsBean item) {
        helper.setText(R.id.ks_tv, item.getName());
        // Unlike DocAdapter, no error drawable is given here, so a failed icon load gets no
        // fallback image.
        Glide.with(mContext)
                .load(item.getIcon())
                .into((ImageView) helper.getView(R.id.ks_iv));
    }
}
