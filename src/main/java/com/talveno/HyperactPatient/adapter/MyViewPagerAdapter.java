/*
 * Pages a ViewPager through a fixed list of already-built views, using each view itself as the key
 * for its page.
 */
package com.talveno.HyperactPatient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.talveno.HyperactPatient.view.MyViewPager;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> mListViews;
    private Context context;
    private MyViewPager myViewPager;

    public MyViewPagerAdapter(Context context, List<View> listviews) {
        this.context=context;
        mListViews = listviews;// 构造方法，参数是我们的页卡，这样比较方便。
    }

    /**
     * Detaches the page view from the pager but keeps it in the list, so instantiateItem can add
     * the same object again later.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));

    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);

    }

    @Override
    public int getCount() {
        return mListViews.size();// 返回页卡的数量
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

}
