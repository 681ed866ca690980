/*
 * Renders the home news-category tabs and keeps the selected tab centred. convert styles each tab
 * from its select flag. bindRecyclerViewScrollListener stores the RecyclerView and recentres after
 * every scroll stop, while setStartUpFetchPosition queues a tab to centre.
 * bindRecyclerViewScrollListener must run before setStartUpFetchPosition, which reads the stored
 * RecyclerView.
 */
package com.talveno.HyperactPatient.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.NewMainBean;

import java.util.List;

/**
 * 首页资讯分类标签, 选中的标签蓝色加粗带下划线
 */
public class MainTabAdapter extends BaseQuickAdapter<NewMainBean.DataBean.NewsclsBean, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * Set back to -1 as soon as a centring scroll starts, so each queued position is used only
     * once.
     */
    private int middlePosition = -1;//等待移到中间的标签

    public MainTabAdapter(List<NewMainBean.DataBean.NewsclsBean> data) {
        super(R.layout.item_main_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMainBean.DataBean.NewsclsBean item) {
        helper.setText(R.id.tab_tv, item.getName());
        TextView tabTv = helper.getView(R.id.tab_tv);
        tabTv.setTextColor(mContext.getColor(item.isSelect() ? R.color.blue : R.color.home_gray));
        tabTv.setTypeface(item.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the underline's space, so tabs keep the same height
        // whether selected or not.
        helper.getView(R.id.tab_line).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 标签栏滑动停下后, 把选中的标签移到中间
     */
    public void bindRecyclerViewScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollToMiddle();
                }
            }
        });
    }

    public void setStartUpFetchPosition(int position) {
        middlePosition = position;
        // If the bar is still scrolling, the queued position waits for the idle callback instead.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            scrollToMiddle();
        }
    }

    private void scrollToMiddle() {
        // findViewByPosition returns null for a tab that is not laid out; the position is then
        // kept and tried again at the next idle state.
        View tab = middlePosition < 0 ? null : recyclerView.getLayoutManager().findViewByPosition(middlePosition);
        if (tab != null) {
            middlePosition = -1;
            // The offset is the tab's centre minus the bar's centre: left 300, right 400 and width
            // 500 give (700 − 500) / 2 = 100, a 100 px scroll to the right.
            recyclerView.smoothScrollBy((tab.getLeft() + tab.getRight() - recyclerView.getWidth()) / 2, 0);
        }
    }
}
