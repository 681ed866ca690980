/*
 * Shows a ten-column grid of numbers fetched from the server and lets the user toggle each one as
 * selected, then reports how many were picked and how many of those have rs "Y". initView reads
 * level and num from the arguments, and initHttpData sends them as level and numrs. The success
 * callback refills the shared list and refreshes the adapter. The grid and both counters read that
 * same list, so the counts reflect the taps made so far and are 0 while the list is empty.
 */
package com.talveno.HyperactPatient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.bean.NumBean;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumFragment extends BaseFragment {
    @BindView(R.id.num_rv)
    RecyclerView numRv;

    /**
     * Used when the system re-creates the fragment; level and num come back from the arguments.
     */
    public NumFragment() {
    }

    /**
     * initView overwrites the fields from the arguments, so the values given here matter only
     * through the Bundle.
     */
    public NumFragment(int level, int num) {
        this.num = num;
        this.level = level;
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putInt("num", num);
        setArguments(args);
    }

    private int num = 0;
    private int level = 0;
    /**
     * selectCount and rightCount are recomputed from list on every getter call; the fields only
     * hold the last result.
     */
    private int selectCount = 0;
    private int rightCount = 0;
    private MyAdapter myAdapter;
    /**
     * Shared by the adapter and the getters. It is created once in initView and afterwards only
     * cleared and refilled, so the adapter keeps seeing the same instance.
     */
    private List<NumBean.DataBean.NumberarrBean> list;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        level = getArguments().getInt("level");
        num = getArguments().getInt("num");
        list = new ArrayList<>();
        myAdapter = new MyAdapter(list);
        // Ten columns, matching the width each cell gives itself in convert.
        numRv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 10));
        numRv.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the item's selected flag, and a full refresh then redraws every
                // cell's background.
                if (list.get(position).isSelect()){
                    list.get(position).setSelect(false);
                }else {
                    list.get(position).setSelect(true);
                }
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initHttpData() {
        Map<String, Object> params = new HashMap<>();
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        params.put("level", level);
        // The server expects num under the key numrs.
        params.put("numrs", num);
        httpUtils.request(RequestContstant.postNumber, params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // The raw json string is parsed into NumBean here rather than using the data
                // argument.
                NumBean bean = new Gson().fromJson(json, NumBean.class);
                List<NumBean.DataBean.NumberarrBean> numberarr = bean.getData().getNumberarr();
                // Clearing and adding in place keeps the adapter's list reference valid, and any
                // earlier selections are discarded with the old items.
                list.clear();
                list.addAll(numberarr);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    public int getSelectCount() {
        selectCount = 0;
        for (int i = 0; i < list.size(); i++) {
            boolean select = list.get(i).isSelect();
            if (select) {
                selectCount++;
            }
        }
        return selectCount;
    }
    public int getRightCount() {
        rightCount = 0;
        for (int i = 0; i < list.size(); i++) {
            boolean select = list.get(i).isSelect();
            String rs = list.get(i).getRs();
            // Counts only items that are both selected and have rs "Y"; an unselected "Y" item
            // does not count.
            if (select&&rs.equals("Y")) {
                Log.i("xbc", "getRightCount: "+list.get(i));
                rightCount++;
            }
        }
        return rightCount;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_num;
    }

    class MyAdapter extends BaseQuickAdapter<NumBean.DataBean.NumberarrBean, BaseViewHolder> {

        public MyAdapter(List<NumBean.DataBean.NumberarrBean> data) {
            super(R.layout.item_test, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NumBean.DataBean.NumberarrBean item) {
            Log.i(TAG, "convert: " + item.getNum());

            int num = item.getNum();
            int dp20 = ScreenUtil.dip2px(20f);
            // Width is the screen width minus 20dp, split into ten with integer division; for
            // example, a 1080px screen at density 3 gives (1080 - 60) / 10 = 102px.
            int itemWidth = (ScreenUtil.getScreenWidth(mContext) - dp20) / 10;
            TextView tvTemp = helper.getView(R.id.item_num);
            ViewGroup.LayoutParams layoutParams = tvTemp.getLayoutParams();
            layoutParams.width = itemWidth;
            tvTemp.setLayoutParams(layoutParams);
            tvTemp.setText(num + "");
            tvTemp.setBackground(mContext.getDrawable(R.drawable.baidi));
            // The background is chosen from the selected flag on every bind, so a recycled cell
            // never keeps an old highlight.
            if (item.isSelect()) {
                tvTemp.setBackground(mContext.getDrawable(R.drawable.num_select_icon));
            } else {
                tvTemp.setBackground(mContext.getDrawable(R.drawable.baidi));
            }
        }
    }
}
