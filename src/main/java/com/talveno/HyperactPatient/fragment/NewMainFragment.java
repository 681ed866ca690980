/*
 * Builds and refreshes a home screen whose content comes from one view-model request. initView
 * sets up the grids, the horizontal tab strip and pull-to-refresh, then calls initData to observe
 * the view model's LiveData. A fetch starts in initHttpData, which swipe-to-refresh also calls.
 * Each result whose msg is "success" rebuilds the three feature cards, the function grid, the nav
 * grid, the ks grid and the tab/pager pair. The tab strip and the pager stay in step through the
 * select flags on the shared tabList entries. Item clicks route by type: "H5" opens
 * WebViewActivity with the item's remark as "url", and "APP" picks an activity by code.
 */
package com.talveno.HyperactPatient.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.DoclistActivity;
import com.talveno.HyperactPatient.activity.HyperactivityActivity;
import com.talveno.HyperactPatient.activity.LoginActivity;
import com.talveno.HyperactPatient.activity.OutpatientActivity;
import com.talveno.HyperactPatient.activity.WebViewActivity;
import com.talveno.HyperactPatient.adapter.MainTabAdapter;
import com.talveno.HyperactPatient.adapter.NewMainAdapter;
import com.talveno.HyperactPatient.adapter.NewMainKsAdapter;
import com.talveno.HyperactPatient.adapter.NewMainNavAdapter;
import com.talveno.HyperactPatient.bean.NewMainBean;
import com.talveno.HyperactPatient.utils.RecyclerViewSpacesItemDecoration;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.viewmodel.NewMainViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewMainFragment extends BaseFragment implements ScanQRCodeFragment.OnScanCallback{

    /**
     * The same tag is used to add the scan fragment and to look it up, which is how a second
     * scanner is kept from being added.
     */
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";
    @BindView(R.id.main_rv)
    RecyclerView mainRv;

    @BindView(R.id.main_scan_qr)
    LinearLayout mainScanQr;
    @BindView(R.id.main_nav_rv)
    RecyclerView mainNavRv;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.main_three)
    LinearLayout mainThree;
    @BindView(R.id.main_tab_rv)
    RecyclerView mainTabRv;
    @BindView(R.id.main_tab_vp)
    ConsecutiveViewPager mainTabVp;
    /**
     * Holds one WriteFragment per tab, rebuilt in initTab. Its indices match tabList, so pager
     * page i belongs to tab i.
     */
    private List<Fragment> frgList = new ArrayList<>();
    /**
     * The same list object is handed to MainTabAdapter, so clear/addAll here change the adapter's
     * data in place. Each entry's select flag decides which tab is drawn as chosen.
     */
    private List<NewMainBean.DataBean.NewsclsBean> tabList = new ArrayList<>();
    private NewMainViewModel vm;
    private MainTabAdapter tabAdapter;
    /**
     * Kept as a field because isVisible asks it for the visible range of the tab strip.
     */
    private LinearLayoutManager linearLayoutManager;
    private NewMainAdapter adapter;
    private NewMainNavAdapter navAdapter;
    private NewMainKsAdapter ksAdapter;
    @BindView(R.id.new_main_ll)
    LinearLayout newMainLl;
    @BindView(R.id.main_ks_rv)
    RecyclerView mainKsRv;
    @BindView(R.id.main_fun_iv_one)
    ImageView mainFunIvOne;
    @BindView(R.id.main_fun_title_one)
    TextView mainFunTitleOne;
    @BindView(R.id.main_fun_subtitle_one)
    TextView mainFunSubtitleOne;
    @BindView(R.id.main_ll_one)
    LinearLayout mainLlOne;
    @BindView(R.id.main_fun_iv_two)
    ImageView mainFunIvTwo;
    @BindView(R.id.main_fun_title_two)
    TextView mainFunTitleTwo;
    @BindView(R.id.main_fun_subtitle_two)
    TextView mainFunSubtitleTwo;
    @BindView(R.id.main_ll_two)
    LinearLayout mainLlTwo;
    @BindView(R.id.main_fun_iv_three)
    ImageView mainFunIvThree;
    @BindView(R.id.main_fun_title_three)
    TextView mainFunTitleThree;
    @BindView(R.id.main_fun_subtitle_three)
    TextView mainFunSubtitleThree;
    @BindView(R.id.main_srl)
    SwipeRefreshLayout mainSrl;




    public NewMainFragment() {
        // Required empty public constructor
    }


    @Override
    public void initImmersionBar() {
        // fitsSystemWindows(false) means the layout gets no status-bar padding from ImmersionBar.
        ImmersionBar.with(this).fitsSystemWindows(false).init();
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        getMyTitleBarView().getBottomLine().setVisibility(View.GONE);
        // The view model is scoped to this fragment and must exist before initData, which observes
        // vm.mainLiveData.
        vm = ViewModelProviders.of(this).get(NewMainViewModel.class);
        tabAdapter = new MainTabAdapter(tabList);
        linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainTabRv.setLayoutManager(linearLayoutManager);
        mainTabRv.setAdapter(tabAdapter);
        tabAdapter.bindRecyclerViewScrollListener(mainTabRv);
        mainRv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 4));
        // The 4-column function grid gets only a bottom gap of 12; the decoration reads the
        // spacing by these key names.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", 12);
        mainRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        HashMap<String, Integer> map1 = new HashMap<>();
        mainNavRv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 2));
        // The 2-column nav grid gets both a bottom gap (10) and a right gap (7) between columns.
        map1.put("bottom_decoration", 10);
        map1.put("right_decoration", 7);
        mainNavRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map1));
        // Keeps up to 100 off-screen tab item views cached instead of recycling them, so scrolling
        // the strip back does not rebind them.
        mainTabRv.setItemViewCacheSize(100);
        mainKsRv.setLayoutManager(new GridLayoutManager(getFragmentContext(),4));
        // Pull-to-refresh only starts a new fetch; the observer in initData turns the spinner off
        // when a result arrives.
        mainSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHttpData();
            }
        });
        // The observer is registered after every RecyclerView has a layout manager, because its
        // callback sets adapters on them.
        initData();

    }


    private void initData() {
        // The fragment is the lifecycle owner, so onChanged runs for each value the view model
        // posts while the fragment is at least started.
        vm.mainLiveData.observe(this, new Observer<NewMainBean>() {
            @Override
            public void onChanged(NewMainBean newMainBean) {
                // Any msg other than "success" leaves all sections showing their previous content.
                // The spinner below is still stopped.
                if (newMainBean.getMsg().equals("success")){
                    initThreeFun(newMainBean.getData().getNhls());
                    initFun(newMainBean);
                    initNavRv(newMainBean.getData().getNtls());
                    initKs(newMainBean.getData().getKeshils());
                    initTab(newMainBean.getData().getNewscls());
                }

                // Runs for every posted result, successful or not, so a failed fetch does not
                // leave the refresh indicator spinning.
                if (mainSrl.isRefreshing()){
                    mainSrl.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Requires at least three entries; a shorter list throws IndexOutOfBoundsException at get(1)
     * or get(2). Entries past index 2 are ignored. Each card's title and subtitle both show the
     * entry's name.
     */
    private void initThreeFun(List<NewMainBean.DataBean.NhlsBean> nhls) {
        NewMainBean.DataBean.NhlsBean nhlsBean = nhls.get(0);
        NewMainBean.DataBean.NhlsBean nhlsBean1 = nhls.get(1);
        NewMainBean.DataBean.NhlsBean nhlsBean2 = nhls.get(2);
        Glide.with(getFragmentContext()).load(nhlsBean.getIcon()).into(mainFunIvOne);
        mainFunTitleOne.setText( nhlsBean.getName());
        mainFunSubtitleOne.setText(nhlsBean.getName());
        Glide.with(getFragmentContext()).load(nhlsBean1.getIcon()).into(mainFunIvTwo);
        mainFunTitleTwo.setText(nhlsBean1.getName());
        mainFunSubtitleTwo.setText(nhlsBean1.getName());
        Glide.with(getFragmentContext()).load(nhlsBean2.getIcon()).into(mainFunIvThree);
        mainFunTitleThree.setText(nhlsBean2.getName());
        mainFunSubtitleThree.setText(nhlsBean2.getName());
        mainLlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "H5" opens the web view with remark as the url. Appending "" turns a null remark
                // into the text "null" rather than a null extra.
                switch (nhlsBean.getType()) {
                    case "H5":
                        startActivity(new Intent(getFragmentContext(), WebViewActivity.class).putExtra("url", nhlsBean.getRemark()+""));
                        break;
                    case "APP":
                        // Of the APP codes, only "nhzjmy" and "nhfzpy" start an activity. "yygh"
                        // and "uinf" do nothing, as does any other code or type.
                        switch (nhlsBean.getCode()) {
                            case "nhzjmy":
                                startActivity(DoclistActivity.class);
                                break;
                            case "yygh":

                                break;
                            case "nhfzpy":
                                startActivity(OutpatientActivity.class);
                                break;
                            case "uinf":

                                break;
                        }
                        break;
                }
            }
        });
        mainLlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (nhlsBean1.getType()) {
                    case "H5":
                        // Unlike the first card, remark is passed as is, so a null remark arrives
                        // as a null extra.
                        startActivity(new Intent(getFragmentContext(), WebViewActivity.class).putExtra("url", nhlsBean1.getRemark()));
                        break;
                    case "APP":
                        switch (nhlsBean1.getCode()) {
                            case "nhzjmy":
                                startActivity(DoclistActivity.class);
                                break;
                            case "yygh":

                                break;
                            case "nhfzpy":
                                startActivity(OutpatientActivity.class);
                                break;
                            case "uinf":

                                break;
                        }
                        break;
                }
            }
        });
        // The third card's click is attached to the mainThree container rather than to a separate
        // card layout.
        mainThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (nhlsBean2.getType()) {
                    case "H5":
                        startActivity(new Intent(getFragmentContext(), WebViewActivity.class).putExtra("url", nhlsBean2.getRemark()));
                        break;
                    case "APP":
                        switch (nhlsBean2.getCode()) {
                            case "nhzjmy":
                                startActivity(DoclistActivity.class);
                                break;
                            case "yygh":

                                break;
                            case "nhfzpy":
                                startActivity(OutpatientActivity.class);
                                break;
                            case "uinf":

                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * smoothScrollToPosition moves the strip only as far as needed to bring the tab at position on
     * screen.
     */
    private void scrollToMiddleW(View v, int position) {
        mainTabRv.smoothScrollToPosition(position);

    }

    /**
     * Requires a non-empty list, since get(0) below throws on an empty one. Each call replaces the
     * tabs, the fragments and the pager adapter.
     */
    private void initTab(List<NewMainBean.DataBean.NewsclsBean> newscls) {
        tabList.clear();
        tabList.addAll(newscls);
        // Marks tab 0 as chosen to match the page a freshly set pager adapter shows first.
        tabList.get(0).setSelect(true);
        tabAdapter.notifyDataSetChanged();
        frgList.clear();
        for (NewMainBean.DataBean.NewsclsBean newsclsBean : tabList) {
            // The tab id is converted to a String before it goes to WriteFragment. With ids 3 and
            // 7 the pager gets fragments built with "3" and "7".
            frgList.add(new WriteFragment(newsclsBean.getId()+""));
        }
        // A new adapter is set on every refresh, backed by the child fragment manager so the page
        // fragments belong to this fragment.
        mainTabVp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return frgList.get(position);
            }

            @Override
            public int getCount() {
                return frgList.size();
            }
        });
        // Without clearing, each refresh would stack another listener, and one page change would
        // run the selection code several times.
        mainTabVp.clearOnPageChangeListeners();
        mainTabVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every tab's flag except the chosen one. With three tabs and position 1,
                // the flags end as false, true, false.
                for (int i = 0; i < tabList.size(); i++) {

                    if (i == position) {
                        tabList.get(i).setSelect(true);
                    } else {
                        tabList.get(i).setSelect(false);

                    }
                    tabAdapter.notifyDataSetChanged();
                }
                scrollToMiddleW(mainTabRv, position);
                tabAdapter.setStartUpFetchPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab taps set the flags and then move the pager. When the page actually changes,
        // onPageSelected runs too, repeating the flag update and scrolling the strip.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        tabList.get(i).setSelect(true);
                    } else {
                        tabList.get(i).setSelect(false);

                    }
                    tabAdapter.notifyDataSetChanged();
                }
                mainTabVp.setCurrentItem(position);
            }
        });

    }

    /**
     * A new adapter is built from each fetched list; this section has no click handling.
     */
    private void initKs(List<NewMainBean.DataBean.KeshilsBean> keshils) {
        ksAdapter = new NewMainKsAdapter(keshils);
        mainKsRv.setAdapter(ksAdapter);
    }

    /**
     * Each refresh replaces the nav adapter and its click listener. The listener reads from the
     * ntls list of that result.
     */
    private void initNavRv(List<NewMainBean.DataBean.NtlsBean> ntls) {
        navAdapter = new NewMainNavAdapter(ntls);
        mainNavRv.setAdapter(navAdapter);
        navAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (ntls.get(position).getType()) {
                    case "H5":
                        Intent intent = new Intent(getFragmentContext(), WebViewActivity.class);
                        intent.putExtra("url", ntls.get(position).getRemark());
                        // Only nav items pass "mastlogin" to the web view, alongside the url.
                        intent.putExtra("mastlogin",ntls.get(position).getMastlogin());
                        startActivity(intent);
                        break;
                    case "APP":
                        switch (ntls.get(position).getCode()) {
                            // "ddzl" is the only APP code handled here. It opens
                            // HyperactivityActivity when the stored "islogin" value is exactly
                            // "Y". Otherwise it shows a toast asking the user to log in and opens
                            // LoginActivity.
                            case "ddzl":
                                if (SPUtils.getString(getFragmentContext(), "islogin").equals("Y")) {
                                    startActivity(HyperactivityActivity.class);
                                } else {
                                    Toast.makeText(getFragmentContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(LoginActivity.class);
                                }
                                break;
                        }
                        break;
                }

            }
        });
    }

    /**
     * Replaces the function grid's adapter with the nls list of the latest result. The click
     * handler only acts on type "H5" and on APP code "nhzjmy".
     */
    private void initFun(NewMainBean newMainBean) {
        List<NewMainBean.DataBean.NlsBean> nls = newMainBean.getData().getNls();
        adapter = new NewMainAdapter(getFragmentContext());
        mainRv.setAdapter(adapter);
        adapter.setData(nls);
        adapter.setOnItemClick(new NewMainAdapter.MainInterface() {
            @Override
            public void OnItemClick(int position) {
                NewMainBean.DataBean.NlsBean nlsBean = nls.get(position);
                switch (nlsBean.getType()) {
                    case "H5":
                        startActivity(new Intent(getFragmentContext(), WebViewActivity.class).putExtra("url", nls.get(position).getRemark()));
                        break;
                    case "APP":
                        switch (nlsBean.getCode()) {
                            case "nhzjmy":
                                startActivity(DoclistActivity.class);
                                break;

                        }
                        break;
                }

            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_new_main;
    }

    /**
     * Only starts the request; the data comes back through mainLiveData to the observer set up in
     * initData.
     */
    @Override
    protected void initHttpData() {
        vm.getNewMainData();
    }

    /**
     * 扫码识别
     */
    private void scanQRCode() {
        // The child fragment manager ties the scanner's lifetime to this fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Repeated taps on the scan button return here once a scanner fragment with this tag is
        // registered.
        if (childFragmentManager.findFragmentByTag(TAG_SCAN_QR_CODE) != null) {
            return;
        }
        FragmentTransaction trans = childFragmentManager.beginTransaction();
        ScanQRCodeFragment fragment = new ScanQRCodeFragment();
        // The scanner is added without a container view, so it runs with no place in this layout.
        trans.add(fragment, TAG_SCAN_QR_CODE).commit();
    }

    /**
     * Tests against the inclusive range of tab positions currently on screen. If tabs 2 to 5 are
     * visible, position 5 gives true and 6 gives false.
     */
    private boolean isVisible(int position) {
        int firstItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPos = linearLayoutManager.findLastVisibleItemPosition();
        if (position <= lastItemPos && position >= firstItemPos) {
            return true;
        }
        return false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


    /**
     * ButterKnife routes the scan button's clicks here; only main_scan_qr is handled.
     */
    @OnClick(R.id.main_scan_qr)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_scan_qr:
                scanQRCode();
                break;
        }
    }

    /**
     * 扫描识别失败
     */

    @Override
    public void onScanFailed() {

    }

    /**
     * 扫描识别结果
     */
    @Override
    public void onScanResult(String content) {
        // The scanned text is only logged under the tag "xbc"; nothing else uses it.
        Log.i("xbc", "onScanResult: " + content);
    }


}
