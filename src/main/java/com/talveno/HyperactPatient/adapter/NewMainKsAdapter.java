/*
 * Binds each KeshilsBean to a name text and a Glide-loaded icon in the item_ks layout.
 */
package com.talveno.HyperactPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.NewMainBean;

import java.util.List;

public class NewMainKsAdapter extends BaseQuickAdapter<NewMainBean.DataBean.KeshilsBean, BaseViewHolder> {
    public NewMainKsAdapter(List<NewMainBean.DataBean.KeshilsBean> data) {
        super(R.layout.item_ks, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMainBean.DataBean.KeshilsBean item) {
        helper.setText(R.id.ks_tv,item.getName());
        // Unlike the other adapters here, this load sets no error drawable and no crop, so the
        // icon keeps the shape it loads with.
        Glide.with(mContext)
                .load(item.getIcon())
                .into((ImageView) helper.getView(R.id.ks_iv));
    }
}
