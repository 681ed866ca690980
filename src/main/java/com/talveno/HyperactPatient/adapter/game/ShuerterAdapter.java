/*
 * Binds each Integer of the list to one square cell that shows the number, and picks the cell's
 * size, margins, text size and sometimes its background from how many items the list holds. The
 * constructor passes the list to BaseQuickAdapter and also keeps its own reference to it. convert
 * reads that reference's size on every bind, so the layout follows the list's current length. Only
 * the counts 4, 9, 16, 25, 36 and 49, the squares of 2 to 7, have a branch; for any other count
 * the cell keeps the sizes from item_shuerter and only its text is set.
 */
package com.talveno.HyperactPatient.adapter.game;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.utils.CommentUtil;

import java.util.List;

public class ShuerterAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Same list object the base adapter receives; convert uses only its size.
     */
    private List<Integer> list;
    private int count = 0;

    public ShuerterAdapter(List<Integer> data) {
        super(R.layout.item_shuerter, data);
        this.list = data;
    }

    /**
     * Each matched branch builds a fresh MarginLayoutParams instead of editing the current one, so
     * a recycled cell gets this count's width, height and margins whatever it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int _size = list.size();
        if (_size == 4) {
            // Values pass through CommentUtil.dip2px; with 4 items a cell is 150 by 150, with 13
            // left and top margin and 10 right.
            int items_wh = CommentUtil.dip2px(mContext, 150);
            int padding_top = CommentUtil.dip2px(mContext, 13);
            int padding_right = CommentUtil.dip2px(mContext, 10);
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(items_wh, items_wh);
            layoutParams.setMargins(padding_top, padding_top, padding_right, 0);
            rl_item.setLayoutParams(layoutParams);
            TextView shuerte_item_text = helper.getView(R.id.shuerte_item_text);
            // TextView.setTextSize takes scaled pixels; the size drops from 80 for 4 cells to 25
            // for 49.
            shuerte_item_text.setTextSize(80);
        } else if (_size == 9) {
            int items_wh = CommentUtil.dip2px(mContext, 100);
            int padding_top = CommentUtil.dip2px(mContext, 12);
            int padding_right = CommentUtil.dip2px(mContext, 10);
            int padding_left = CommentUtil.dip2px(mContext, 7);
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(items_wh, items_wh);
            layoutParams.setMargins(padding_left, padding_top, padding_right, 0);
            rl_item.setLayoutParams(layoutParams);
            TextView shuerte_item_text = helper.getView(R.id.shuerte_item_text);
            shuerte_item_text.setTextSize(50);
        } else if (_size == 16) {
            int items_wh = CommentUtil.dip2px(mContext, 70);
            int padding_top = CommentUtil.dip2px(mContext, 12);
            int padding_right = CommentUtil.dip2px(mContext, 8);
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(items_wh, items_wh);
            // Left takes padding_right and right takes padding_top, so cells get 8 left, 12 top
            // and 12 right margin.
            layoutParams.setMargins(padding_right, padding_top, padding_top, 0);
            rl_item.setLayoutParams(layoutParams);
            TextView shuerte_item_text = helper.getView(R.id.shuerte_item_text);
            shuerte_item_text.setTextSize(30);
        } else if (_size == 25) {
            int padding_top = CommentUtil.dip2px(mContext, 12);
            int padding_right = CommentUtil.dip2px(mContext, 5);
            int items_wh = CommentUtil.dip2px(mContext, 57);
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(items_wh, items_wh);
            // The left 16 and bottom -10 are raw pixels, not passed through dip2px; the negative
            // bottom margin shrinks the space the cell claims below it by 10 pixels.
            layoutParams.setMargins(16, padding_top, padding_right, -10);
            rl_item.setLayoutParams(layoutParams);
            // Only the 25, 36 and 49 branches replace the background, each with its own drawable.
            rl_item.setBackground(mContext.getDrawable(R.drawable.square5_bg));
            TextView shuerte_item_text = helper.getView(R.id.shuerte_item_text);
            shuerte_item_text.setTextSize(32);
        } else if (_size == 36) {
            int items_wh = CommentUtil.dip2px(mContext, 48);
            int padding_left = CommentUtil.dip2px(mContext, 6);
            int padding_right = CommentUtil.dip2px(mContext, 8);
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(items_wh, items_wh);
            // The second argument is the top margin, so padding_right (8) spaces the cells
            // vertically and there is no right or bottom margin.
            layoutParams.setMargins(padding_left, padding_right, 0, 0);
            rl_item.setLayoutParams(layoutParams);
            rl_item.setBackground(mContext.getDrawable(R.drawable.square6_bg));
            TextView shuerte_item_text = helper.getView(R.id.shuerte_item_text);
            shuerte_item_text.setTextSize(32);
        } else if (_size == 49) {
            int items_wh = CommentUtil.dip2px(mContext, 42);
            int padding_left = CommentUtil.dip2px(mContext, 4);
            int padding_right = CommentUtil.dip2px(mContext, 6);
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(items_wh, items_wh);
            layoutParams.setMargins(padding_left, padding_right, 0, 0);
            rl_item.setLayoutParams(layoutParams);
            rl_item.setBackground(mContext.getDrawable(R.drawable.square7_bg));
            TextView shuerte_item_text = helper.getView(R.id.shuerte_item_text);
            shuerte_item_text.setTextSize(25);
        }
        // Runs for every count, unmatched ones included; item+"" gives the number's decimal text.
        helper.setText(R.id.shuerte_item_text, item+"");
    }
}
