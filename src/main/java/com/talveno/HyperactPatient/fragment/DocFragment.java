/*
 * Shows a four-column grid filled from the view model's ksLiveData and a vertical doctor list
 * filled from its docLiveData. initView must run before initHttpData: it creates the view model
 * that initHttpData calls, and it registers the observers through which every loaded list reaches
 * the screen. Each emission replaces the matching adapter wholesale. The title bar's right image
 * opens a QR scan child fragment, and a tap on doc_rl opens DoctorSearchActivity.
 */
package com.talveno.HyperactPatient.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.DoctorSearchActivity;
import com.talveno.HyperactPatient.adapter.DocAdapter;
import com.talveno.HyperactPatient.adapter.DocKsAdapter;
import com.talveno.HyperactPatient.bean.DocBean;
import com.talveno.HyperactPatient.viewmodel.DoclistViewModel;

import java.util.List;

/**
 * 在线问诊
 */
public class DocFragment extends BaseFragment {

    @BindView(R.id.doc_rl)
    RelativeLayout docRl;
    @BindView(R.id.doc_ks_rv)
    RecyclerView docKsRv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Tag for the scan fragment in the child fragment manager; scanQRCode looks it up before
     * adding, so repeated taps do not stack scanners.
     */
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.hospitalize_img_scan)
    ImageView hospitalizeImgScan;
    @BindView(R.id.hospitalize_img_search)
    ImageView hospitalizeImgSearch;
    @BindView(R.id.deep_fr)
    RelativeLayout deepFr;
    @BindView(R.id.ic_back_2)
    ImageView icBack2;
    @BindView(R.id.hospitalize_img_scan_light)
    ImageView hospitalizeImgScanLight;
    @BindView(R.id.hospitalize_img_search_light)
    ImageView hospitalizeImgSearchLight;
    @BindView(R.id.title_bottom_line)
    View titleBottomLine;
    @BindView(R.id.light_fr)
    FrameLayout lightFr;
    @BindView(R.id.ll_title_top_light)
    RelativeLayout llTitleTopLight;
    /**
     * Recreated on every docLiveData emission rather than updated in place.
     */
    private DocAdapter adapter;
    private DoclistViewModel vm;
    /**
     * Recreated on every ksLiveData emission.
     */
    private DocKsAdapter ksAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doclist;
    }

    @Override
    protected void initView(View view) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so initHttpData
        // reaches the same instance through vm.
        vm = ViewModelProviders.of(this).get(DoclistViewModel.class);
        recyclerview.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        // A span count of 4 lays the second list out four cells wide; for example, 10 items fill
        // rows of 4, 4 and 2.
        docKsRv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 4));

        setMyTitle("在线问诊");

        // The right-hand image of the base title bar starts the scanner instead of a search.
        getMyTitleBarView().setRightImg(R.drawable.hospitalize_fragment_scan_icon_purple, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQRCode();
            }
        });

        // The observer is owned by the fragment. Each published list gets a new DocAdapter, so the
        // screen always shows the latest full list and never a merge with the previous one.
        vm.docLiveData.observe(this, new Observer<List<DocBean.DataBean.DoctorsBean.ResultBean>>() {
            @Override
            public void onChanged(List<DocBean.DataBean.DoctorsBean.ResultBean> list) {
                adapter = new DocAdapter(list);
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }
        });
        // The grid follows the same rule: each emission builds a fresh DocKsAdapter around the
        // received list.
        vm.ksLiveData.observe(this, new Observer<List<DocBean.DataBean.KeshilsBean>>() {
            @Override
            public void onChanged(List<DocBean.DataBean.KeshilsBean> list) {
                ksAdapter = new DocKsAdapter(list);
                docKsRv.setAdapter(ksAdapter);
            }
        });

    }

    @Override
    protected void initHttpData() {
        // Only triggers the load. The results come back through the two observers registered in
        // initView.
        vm.initHttpData(getFragmentContext());//获取医生列表
    }


    /**
     * If a fragment with the tag is already present, it returns without adding, so a second tap
     * leaves the existing scanner in place.
     */
    private void scanQRCode() {
        if (getChildFragmentManager().findFragmentByTag(TAG_SCAN_QR_CODE) != null) {
            return;
        }
        getChildFragmentManager().beginTransaction()

                .add(new ScanQRCodeFragment(), TAG_SCAN_QR_CODE).commit();
    }


    /**
     * Both annotated views send their clicks here, and the handler dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.doc_rl,
            R.id.light_fr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doc_rl:
                DoctorSearchActivity.start(getFragmentContext(), true);
                break;
        }
    }

}
