/*
 * Fills the online-consultation doctor rows from DocBean result items: name, title, specialty,
 * consult count and a round avatar loaded with Glide.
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
 * 在线问诊医生列表
 */
public class DocAdapter extends BaseQuickAdapter<DocBean.DataBean.DoctorsBean.ResultBean, BaseViewHolder> {
    public DocAdapter(List<DocBean.DataBean.DoctorsBean.ResultBean> data) {
        super(R.layout.item_doc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocBean.DataBean.DoctorsBean.ResultBean item) {
        helper.setText(R.id.doc_name, item.getName());
        helper.setText(R.id.doc_postitle, item.getPostitle());
        // Specialty and consult count are shown after fixed Chinese labels; because of string
        // concatenation, a null value would appear as the text "null".
        helper.setText(R.id.doc_techang, "擅长：" + item.getTechang());
        helper.setText(R.id.doc_zxnum, "咨询人数 " + item.getZxnum());
        // If the picture fails to load, Glide shows default_head instead; circleCrop clips the
        // avatar to a circle.
        Glide.with(mContext)
                .load(item.getPic())
                .error(mContext.getDrawable(R.drawable.default_head))
                .circleCrop()
                .into((ImageView) helper.getView(R.id.doc_iv));
    }
}
