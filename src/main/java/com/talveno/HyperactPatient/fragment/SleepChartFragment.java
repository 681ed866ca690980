/*
 * Requests one evaluation by evaid from the evaData endpoint and fills in a title, a subtitle, a
 * five-column legend grid and a horizontal chart list. When the response has no x-axis values, a
 * no-data panel replaces the chart. initView reads evaid from the required arguments and fires the
 * request. The success callback builds the legend from keys paired with colour pictures, then
 * chooses between the chart and the empty panel. initChartRecyclerView is a separate bar-chart
 * path: it scales bars against the y axis and opens a web view for a tapped bar, keyed by evaid
 * and the bar's x value.
 */
package com.talveno.HyperactPatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.activity.SleepChartWebViewActivity;
import com.talveno.HyperactPatient.adapter.BarChartNewAdapter;
import com.talveno.HyperactPatient.adapter.MyPgAdapter;
import com.talveno.HyperactPatient.adapter.ScoreAdapter;
import com.talveno.HyperactPatient.bean.FeelPgBean;
import com.talveno.HyperactPatient.bean.ScoreBean;
import com.talveno.HyperactPatient.model.BarChartModel;
import com.talveno.HyperactPatient.model.BarChartScoreModel;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.talveno.HyperactPatient.view.BarChartAxisXY;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepChartFragment extends BaseFragment {
    @BindView(R.id.score_reciclerview)
    RecyclerView recyclerView;
    @BindView(R.id.lineCharAxisY)
    BarChartAxisXY lineCharAxisY;
    @BindView(R.id.chart_rcy)
    RecyclerView chartRcy;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.subtitle)
    TextView tvSubTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_show_bar)
    RelativeLayout rlShowBar;
    /**
     * Read from the arguments, sent as the only request parameter, and passed on to the web view
     * when a bar is tapped.
     */
    private String evaid;
    private List<BarChartScoreModel> chartScoreModels = new ArrayList<>();
    /**
     * Rebuilt on each successful response; the ScoreAdapter is given this same list instance.
     */
    private List<ScoreBean> scoreDataList = new ArrayList<>();

    private int index;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_chart;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        Bundle bundle = getArguments();
        // Arguments are required here; a fragment created without a bundle fails at this line.
        evaid = bundle.getString("evaid");
        index = bundle.getInt("index");

        // Called directly from initView, so the request only starts once the bound views exist.
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        Map<String, String> map = new HashMap<>();
        map.put("evaid", evaid);
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        httpUtils.request(RequestContstant.evaData, map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                if (getView() == null) {//请求未回时已切走,页面已销毁
                    return;
                }
                FeelPgBean feelPgBean = JSON.parseObject(json, FeelPgBean.class);

                List<FeelPgBean.DataBean> list = feelPgBean.getData();

                // Only the first element is used; an empty data list ends the callback with the
                // layout's default texts left in place.
                FeelPgBean.DataBean dataBean = list.isEmpty() ? null : list.get(0);

                if (dataBean == null || dataBean.equals("[]")) {
                    return;
                }

                String headtitle = dataBean.getTitle();
                String headsubtitle = dataBean.getSubtitle();

                // An empty or null title or subtitle leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(headtitle)) {
                    tvTitle.setText(headtitle);
                }

                if (!TextUtils.isEmpty(headsubtitle)) {
                    tvSubTitle.setText(headsubtitle);
                }

                // Cleared before refilling so that a repeated load does not append duplicate
                // legend entries.
                scoreDataList.clear();
                try {
                    List<String> keys = dataBean.getKey();
                    List<String> colorpics = dataBean.getColorspic();

                    // Keys and colours are paired by index. With 3 keys and 2 colours, the third
                    // get throws; the catch below swallows it, leaving 2 entries in the list, and
                    // initStandardRcy is never called.
                    if (keys != null && colorpics != null) {
                        //显示颜色



                        for (int i = 0; i < keys.size(); i++) {
                            String key = keys.get(i);
                            String colorpic = colorpics.get(i);
                            ScoreBean bean = new ScoreBean();
                            bean.setIconPic(colorpic);
                            bean.setTitle(key);

                            scoreDataList.add(bean);
                        }


                        // The grid is attached only after the list is fully filled.
                        initStandardRcy();
                    }
                } catch (Exception e) {

                }


                // A null x axis is treated like an empty one, which selects the no-data panel.
                List<String> weekDays = dataBean.getXaxis();
                if (weekDays == null) {
                    weekDays = new ArrayList<>();
                }
                // The whole bean is wrapped as a single-item list, so MyPgAdapter receives exactly
                // one element.
                List<FeelPgBean.DataBean> dataBeanList = new ArrayList<>();
                dataBeanList.add(dataBean);
                Log.i("xbc", "onSucceed: " + weekDays.size());
                if (weekDays.size() != 0) {
                    rlShowBar.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);


                    // A new layout manager and adapter are created on every successful load.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), RecyclerView.HORIZONTAL, false);
                    chartRcy.setLayoutManager(layoutManager);
                    MyPgAdapter adapter = new MyPgAdapter(dataBeanList);
                    chartRcy.setAdapter(adapter);


                } else {
                    rlShowBar.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            // A failed request leaves every view as it was; no error is shown.
            @Override
            public void onFailed(int what, Response response) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    /**
     * Five legend entries per row; for example, 7 entries fill one row of 5 and a second row of 2.
     */
    private void initStandardRcy() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getFragmentContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        ScoreAdapter scoreAdapter = new ScoreAdapter(scoreDataList);
        recyclerView.setAdapter(scoreAdapter);
    }

    /**
     * The big-bar height is the y-axis pixel height × maxY / axisMaxY, truncated to int. For
     * example, a 400 px axis with maxY 30 and axisMaxY 40 gives 300 px. The callback repeats the
     * formula but reads getYAxisHeight at the moment it is called.
     */
    private void initChartRecyclerView(final List<BarChartModel> models, final float maxY, final float axisMaxY) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), RecyclerView.HORIZONTAL, false);
        chartRcy.setLayoutManager(layoutManager);
        BarChartNewAdapter adapter = new BarChartNewAdapter(models, chartRcy, getFragmentContext(), maxY, (int) (lineCharAxisY.getYAxisHeight() * maxY / axisMaxY), new BarChartNewAdapter.BigBarHeightSource() {
            @Override
            public int getBigBarHeight() {
                return (int) (lineCharAxisY.getYAxisHeight() * maxY / axisMaxY);
            }
        });
        chartRcy.setAdapter(adapter);
        // Starts scrolled to the last model, so the newest bar is in view.
        chartRcy.scrollToPosition(models.size() - 1);
        adapter.setOnItemClickListener(new BarChartNewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes the same models list the adapter was built from, and
                // its x value is sent as the evaluation time.
                Intent intent = new Intent(getFragmentContext(), SleepChartWebViewActivity.class);
                intent.putExtra("webview_evaid", evaid);
                intent.putExtra("webview_evatime", models.get(position).x);

                startActivity(intent);
            }
        });
    }
}
