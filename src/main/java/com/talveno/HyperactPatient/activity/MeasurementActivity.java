/*
 * Loads a list of assessment menu items, builds one text tab per item in a horizontal menu, and
 * shows one SleepChartFragment per item in a pager. Tab clicks move the pager, and page changes
 * recolor the tabs, so both point at the same index. The menu array is shared by the tab builder,
 * the adapter and its page count.
 */
package com.talveno.HyperactPatient.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.fragment.SleepChartFragment;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;

import java.util.HashMap;

/**
 * 评估:上方为评估菜单(EvaCount/index),每项一页SleepChartFragment
 */
public class MeasurementActivity extends BaseActivity {
    private LinearLayout llMenu;
    private ViewPager vpMeasurement;
    /**
     * Starts empty so the menu has a defined size before the request returns; it is replaced by
     * the response's data array.
     */
    private JSONArray menu = new JSONArray();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_measurement;
    }

    @Override
    protected void initView() {
        llMenu = findViewById(R.id.measurement_menu);
        vpMeasurement = findViewById(R.id.measurement_vp);
        vpMeasurement.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectMenu(position);
            }
        });
    }

    @Override
    protected void initHttpData() {
        new HttpUtils(this).request(RequestContstant.sleepChartMenu, new HashMap<>(), new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                menu = JSON.parseObject(json).getJSONArray("data");
                // An empty menu shows the no-data view and leaves the pager without an adapter.
                if (menu.isEmpty()) {
                    showNoDateView();
                    return;
                }
                // Clears earlier tabs so that a repeated load does not duplicate them.
                llMenu.removeAllViews();
                for (int i = 0; i < menu.size(); i++) {
                    // Copied into a final local so that each click listener keeps its own index.
                    final int position = i;
                    TextView tv = new TextView(MeasurementActivity.this);
                    tv.setText(menu.getJSONObject(i).getString("title"));
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(30, 0, 30, 0);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vpMeasurement.setCurrentItem(position);
                        }
                    });
                    llMenu.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }
                vpMeasurement.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        SleepChartFragment fragment = new SleepChartFragment();
                        Bundle bundle = new Bundle();
                        // Each page receives the evaid of its menu item and its own position; for
                        // example, page 2 gets the third item's evaid and index 2.
                        bundle.putString("evaid", menu.getJSONObject(position).getString("evaid"));
                        bundle.putInt("index", position);
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return menu.size();
                    }
                });
                // Setting an adapter does not report the first page as selected, so tab 0 is
                // highlighted by hand.
                selectMenu(0);
            }
        });
    }

    //选中的菜单项变蓝
    private void selectMenu(int position) {
        // Colors tab i blue only when it equals position; for example, with three tabs and
        // position 1, tabs 0 and 2 turn black.
        for (int i = 0; i < llMenu.getChildCount(); i++) {
            ((TextView) llMenu.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.blue : R.color.black));
        }
    }
}
