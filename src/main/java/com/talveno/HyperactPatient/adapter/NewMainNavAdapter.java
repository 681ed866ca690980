/*
 * Binds each NtlsBean to a title, a subtitle and a circle-cropped icon in the item_main_nav
 * layout.
 */
package com.talveno.HyperactPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.NewMainBean;

import java.util.List;

public class NewMainNavAdapter extends BaseQuickAdapter<NewMainBean.DataBean.NtlsBean, BaseViewHolder> {
    public NewMainNavAdapter(List<NewMainBean.DataBean.NtlsBean> data) {
        super(R.layout.item_main_nav, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMainBean.DataBean.NtlsBean item) {
        helper.setText(R.id.item_nav_title,item.getName());
        helper.setText(R.id.item_nav_subtitle,item.getSubname());
        // mContext is supplied by BaseQuickAdapter. When the icon fails to load, the default_head
        // drawable is shown in its place.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(mContext.getDrawable(R.drawable.default_head))
                .circleCrop()
                .into((ImageView) helper.getView(R.id.item_nav_iv));
    }
}
