/*
 * Builds the legend for the assessment charts: each ScoreBean gives a title and a colour swatch.
 */
package com.talveno.HyperactPatient.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.ScoreBean;

import java.util.List;

/**
 * 评估图表的图例
 */
public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {
    public ScoreAdapter(List<ScoreBean> data) {
        super(R.layout.item_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        helper.setText(R.id.score_item_title, item.getTitle());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        helper.getView(R.id.score_item_icon).setBackgroundColor(Color.parseColor(item.getIconPic()));
    }
}
