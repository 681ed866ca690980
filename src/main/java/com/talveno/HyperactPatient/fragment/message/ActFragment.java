/*
 * Shows activity messages in a RecyclerView inside a pull-to-refresh layout. initView wires the
 * layout manager, adapter, empty view and both gesture listeners. initHttpData posts an empty
 * parameter map to the RequestContstant.postAct URL and, on a "success" reply, replaces the
 * contents of the shared list and notifies the adapter. A pull to refresh reruns that request
 * through refreshData, while load-more goes to loadMoreData and then closes its indicator. The
 * adapter and the request callback read the same list instance, so it is only cleared and refilled
 * in place.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.adapter.ActFgAdapter;
import com.talveno.HyperactPatient.fragment.BaseFragment;
import com.talveno.HyperactPatient.model.ActFgModel;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动消息
 */
public class ActFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "ActFragment";
    @BindView(R.id.act_fg_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_fg_srl)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Handed to ActFgAdapter by reference, so replacing the field with a new list would leave the
     * adapter showing the old one; updates clear and refill it instead.
     */
    private List<ActFgModel.DataBean> list = new ArrayList<>();
    private ActFgAdapter actFgAdapter;

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        actFgAdapter = new ActFgAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        mRecyclerView.setAdapter(actFgAdapter);
        // Inflated with a null parent, so the root layout params of view_version4_no_data are not
        // resolved against any container.
        actFgAdapter.setEmptyView(LayoutInflater.from(getFragmentContext()).inflate(R.layout.view_version4_no_data, null));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // The fragment itself handles both gestures, through onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        initData();

    }

    private void initData() {

    }

    private void loadMoreData() {
    }

    private void refreshData() {
        initHttpData();
        //刷新数据
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_act;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.list.clear();
    }

    @Override
    protected void initHttpData() {
        String url = RequestContstant.postAct;
        // A new HttpUtils is built for each call from the host activity, and the result reaches
        // the list only through this callback, not as a return value.
        new HttpUtils(getActivity()).request(url, new HashMap<>(), new com.talveno.HyperactPatient.utils.http.Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String response, String message, Object extra) {
                Log.i(TAG, "onSucceed: 活动" + response);
                ActFgModel model = JSON.parseObject(response, ActFgModel.class);
                // Only a reply whose msg is exactly "success" touches the list; any other msg
                // leaves the rows already on screen.
                if (model.getMsg().equals("success")) {
                    List<ActFgModel.DataBean> data = model.getData();
                    // Clearing before addAll makes each successful reply replace the rows rather
                    // than append: two refreshes that each return 5 items still leave 5 rows.
                    list.clear();
                    list.addAll(data);
                    actFgAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
        // The indicator is closed here whatever the request's outcome, since nothing in the
        // callback refers to mRefreshLayout.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreData();
        mRefreshLayout.finishLoadMore();
    }
}
