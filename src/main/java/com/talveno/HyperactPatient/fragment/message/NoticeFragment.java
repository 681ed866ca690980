/*
 * Lists notices read from the local DAO session rather than from a server. initHttpData loads
 * every stored NoticeEntity, parses each JSON string into a NoticeModel and rebuilds the list,
 * then switches between the msg_null placeholder and the RecyclerView. It runs on every onResume
 * and on both the refresh and load-more gestures, so each of them rereads the whole table. The
 * list is static, so all instances of this fragment share it and it outlives any one of them. Item
 * clicks branch on the tapped row's pushtype.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.adapter.NoticeAdapter;
import com.talveno.HyperactPatient.bean.MessageBean;
import com.talveno.HyperactPatient.entitiy.NoticeEntity;
import com.talveno.HyperactPatient.fragment.BaseFragment;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.model.NoticeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.act_fg_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.msg_null)
    View noDataView;
    @BindView(R.id.notice_fg_srl)
    SmartRefreshLayout mRefreshLayout;
    private NoticeAdapter noticeAdapter;
    /**
     * Static and passed to NoticeAdapter by reference, so it is only cleared and refilled, never
     * replaced.
     */
    private static List<NoticeModel> list = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        noticeAdapter = new NoticeAdapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        mRecyclerView.setAdapter(noticeAdapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        initData();
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the push type of the tapped row; a value other than push100, push101
                // or push200 to push204 matches no branch.
                String pushtype = list.get(position).getPushtype();
                if (pushtype.equals("push100")) {

                } else if (pushtype.equals("push101")) {

                } else if (pushtype.equals("push200")) {

                } else if (pushtype.equals("push201")) {
                } else if (pushtype.equals("push202")) {
                } else if (pushtype.equals("push203")) {
                } else if (pushtype.equals("push204")) {
                }
            }
        });
    }

    private void initData() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_notice;
    }


    @Override
    protected void initHttpData() {
        // Clearing first means each call rebuilds from the full table: 3 stored notices give 3
        // rows however often this runs.
        list.clear();
        // loadAll reads every stored notice synchronously on the calling thread.
        List<NoticeEntity> noticeEntities = App.getInstance().getDaoSession().getNoticeEntityDao().loadAll();
        for (NoticeEntity n : noticeEntities) {
            String noticeString = n.getNoticeString();
            Log.i("xbc", "initHttpData: " + noticeString);
            // Each entity stores the notice as a JSON string, which fastjson maps onto
            // NoticeModel's fields.
            NoticeModel noticeModel = JSON.parseObject(noticeString, NoticeModel.class);
            list.add(noticeModel);

        }
        // Visibility is set in both directions, so a reload after the table becomes empty hides
        // the recycler again.
        if (list.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The table read has already finished when this returns, so the indicator closes after the
        // rows are rebuilt.
        initHttpData();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more has no paging; it reloads the same full table.
        initHttpData();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Receives MessageBean events from EventBus on the main thread, provided the fragment is
     * registered with the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeAdd(MessageBean messageBean) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the list is static, clearing it here empties it for every instance.
        list.clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up notices stored while the fragment was in the
        // background.
        initHttpData();
    }
}
