/*
 * Shows payment messages fetched from the server in a RecyclerView and starts PaymentActivity for
 * unpaid ones. initHttpData empties the list and redraws, then requests msgpay. On a "success"
 * reply it shows the msg_null placeholder for an empty data array or appends the items. Tapping a
 * row whose ispay is "Y" only shows a toast; any other value marks the row read and builds a
 * PaymentData from the nested extra objects. Refresh repeats the request, while load-more only
 * closes its indicator.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.PaymentActivity;
import com.talveno.HyperactPatient.adapter.PayAdapter;
import com.talveno.HyperactPatient.fragment.BaseFragment;
import com.talveno.HyperactPatient.model.PayModel2;
import com.talveno.HyperactPatient.model.PaymentData;
import com.talveno.HyperactPatient.model.PhoneCallModel;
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
 * 支付消息
 */
public class PayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.pay_fg_rv)
    RecyclerView mRecyclerview;
    @BindView(R.id.pay_fg_srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.msg_null)
    View nullView;
    private PayAdapter payAdapter;
    /**
     * Held by PayAdapter by reference, so it is cleared and refilled in place, and the row index
     * from a click indexes it directly.
     */
    private List<PayModel2.DataBean> list = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        payAdapter = new PayAdapter(list);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        mRecyclerview.setAdapter(payAdapter);
        mSrl.setEnableRefresh(true);
        mSrl.setEnableLoadMore(true);
        mSrl.setOnLoadMoreListener(this);
        mSrl.setOnRefreshListener(this);
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayModel2.DataBean dataBean = list.get(position);
                String ispay = dataBean.getIspay();
                // Only the exact value "Y" counts as paid; anything else, including a lowercase
                // "y", goes to payment.
                if (ispay.equals("Y")) {
                    //代表已经支付
                    Toast.makeText(getFragmentContext(), "已完成支付", Toast.LENGTH_SHORT).show();
                } else {
                    PayModel2.DataBean.ExtraBeanX extraBeanX = dataBean.getExtra();

                    // String.valueOf turns amount, couponid, favour and busid into text whatever
                    // their declared types; an object reference that is null becomes the text
                    // "null".
                    String amount = String.valueOf(extraBeanX.getAmount());
                    PayModel2.DataBean.ExtraBeanX.ExtraBean extra = extraBeanX.getExtra();
                    String buytype1 = extraBeanX.getBuytype1();
                    String buytype2 = extraBeanX.getBuytype2();
                    String couponid = String.valueOf(extraBeanX.getCouponid());
                    String favour = String.valueOf(extraBeanX.getFavour());
                    // busid comes from the inner extra object, one level below the amount, coupon
                    // and buy types.
                    String busid = String.valueOf(extra.getBusid());
                    // The business id is wrapped in a PhoneCallModel with an empty second value
                    // and serialized to JSON, which becomes the last PaymentData argument.
                    String s = JSONObject.toJSONString(new PhoneCallModel(busid, ""));
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    // Only the local item is marked read; nothing here sends that state to the
                    // server.
                    list.get(position).setRead(true);
                    payAdapter.notifyDataSetChanged();
                    // The first argument fixes the payment kind as buyactivity for every message
                    // row.
                    intent.putExtra("paymentData", new PaymentData("buyactivity", amount, favour, buytype1, buytype2, couponid, s));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }

            }
        });
    }

    @Override
    protected void initHttpData() {
        // Clearing and notifying before the request empties the screen while it is in flight, so
        // rows from the previous reply are never mixed with new ones.
        list.clear();
        payAdapter.notifyDataSetChanged();
        String url = "http://203.0.113.10:8765/patient/personal/msgpay";//支付消息
        // An empty raw HashMap is sent as the request parameters.
        HashMap map = new HashMap();
        new HttpUtils(getFragmentContext()).request(url, map, new com.talveno.HyperactPatient.utils.http.Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String response, String message, Object extra) {
                PayModel2 model = JSON.parseObject(response, PayModel2.class);
                if (model.getMsg().equals("success")) {

                    List<PayModel2.DataBean> data = model.getData();
                    // An empty data array shows the placeholder. A non-empty one hides it and
                    // appends, which after the clear in initHttpData amounts to replacing the
                    // rows.
                    if (data.size() == 0) {
                        nullView.setVisibility(View.VISIBLE);
                    } else {
                        nullView.setVisibility(View.GONE);
                        list.addAll(data);
                        payAdapter.notifyDataSetChanged();
                    }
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed before the request is issued, so it does not wait for the
        // response.
        mSrl.finishRefresh();
        initHttpData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests no further page; it only closes the indicator.
        mSrl.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the items this instance fetched once it is destroyed.
        list.clear();
    }
}
