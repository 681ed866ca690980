/*
 * Home screen of the patient app. It loads the home data with a POST request and fills a banner, a
 * to-do list and a count from the reply. It then switches between the to-do list and its
 * placeholder panels, and may show a notice dialog. Clicks open other screens, some only after
 * login. A QR scan binds a doctor and reloads the page. Doctor choice runs as a loop of presenter
 * calls and EventBus messages: "showbinddoctor" goes out, "savedoctor" comes in, and
 * "removebinddoctor" goes out. Registration with EventBus in initView is paired with unregistering
 * in onDestroy.
 */
package com.talveno.HyperactPatient.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talveno.HyperactPatient.Interface.CbtiInterface;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.AttentionActivity;
import com.talveno.HyperactPatient.activity.ChatActivity;
import com.talveno.HyperactPatient.activity.ClassRoomActivity;
import com.talveno.HyperactPatient.activity.DoctorInfoActivity;
import com.talveno.HyperactPatient.activity.FeelTrainingActivity;
import com.talveno.HyperactPatient.activity.MeasurementActivity;
import com.talveno.HyperactPatient.activity.OneWebViewActivity;
import com.talveno.HyperactPatient.activity.RecordMedicineActivity;
import com.talveno.HyperactPatient.activity.SportActivity;
import com.talveno.HyperactPatient.activity.TrainingActivity;
import com.talveno.HyperactPatient.activity.TrainingPackageActivity;
import com.talveno.HyperactPatient.activity.TrainingProgramActivity;
import com.talveno.HyperactPatient.adapter.MainAdapter;
import com.talveno.HyperactPatient.api.BaseUrl;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.model.CbtiHomeModel;
import com.talveno.HyperactPatient.model.DoctorInfoModel;
import com.talveno.HyperactPatient.model.EventBusModel;
import com.talveno.HyperactPatient.model.MainDataModel;
import com.talveno.HyperactPatient.model.RequestObject;
import com.talveno.HyperactPatient.presenter.CbtiPresenter;
import com.talveno.HyperactPatient.utils.HttpListener;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.HttpUtilsNoWait;
import com.talveno.HyperactPatient.utils.LoginUtil;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.utils.SafeUtils;
import com.talveno.HyperactPatient.utils.UserData;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.talveno.HyperactPatient.utils.loadImageCircleUtls;
import com.talveno.HyperactPatient.view.MyImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainFragment extends BaseFragment implements CbtiInterface, ScanQRCodeFragment.OnScanCallback {

    /**
     * Tag for the scanner child fragment, so scanQRCode can find one that is already open and not
     * add a second.
     */
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";

    @BindView(R.id.main_assessment)
    LinearLayout mainAssessment;
    @BindView(R.id.main_training)
    LinearLayout mainTraining;
    @BindView(R.id.main_diary)
    LinearLayout mainDiary;
    @BindView(R.id.main_online)
    LinearLayout mainOnline;
    @BindView(R.id.main_qrCode)
    ImageView mainQrCode;
    @BindView(R.id.main_customerService)
    ImageView mainCustomerService;
    @BindView(R.id.main_registered)
    LinearLayout mainRegistered;
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.main_fg_rv)
    RecyclerView mainFgRv;
    @BindView(R.id.main_fg_srl)
    SwipeRefreshLayout srl;

    private View view;
    Unbinder unbinder;
    /**
     * Panel shown when there are no to-do items or the status is "noprn".
     */
    @BindView(R.id.main_fg_xl)
    RelativeLayout mainFgXl;
    @BindView(R.id.main_fg_goPay)
    Button pay;
    /**
     * Panel shown when the status is "needpay".
     */
    @BindView(R.id.main_fg_pay)
    RelativeLayout mainFgPay;
    /**
     * Panel shown when the status is "needeva".
     */
    @BindView(R.id.main_fg_pg)
    RelativeLayout mainFgPg;
    /**
     * Shows the to-do count from the reply.
     */
    @BindView(R.id.main_fg_tvNum)
    TextView mNum;
    @BindView(R.id.main_fg_btnMake)
    Button mainFgBtnMake;
    private MainAdapter mainAdapter;
    private CbtiPresenter presenter;
    /**
     * Backs MainAdapter. It is cleared at the start of every load and refilled on success, and
     * item clicks read from it by adapter position.
     */
    private List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> list = new ArrayList<>();
    /**
     * Banner image URLs, rebuilt in reply order on each successful load.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Data from the latest successful load; null until the first one. The "make" button reads the
     * main doctor id from it.
     */
    private MainDataModel.DataBean data1;
    /**
     * The notice dialog; replaced each time showdialog runs.
     */
    private Dialog dialog;
    /**
     * Footer under the to-do list; tapping it opens ClassRoomActivity.
     */
    private View footView;


    @Override
    public boolean isShowingVersion() {
        return false;
    }

    /**
     * Binds the ButterKnife fields to the view built by the base class, then starts the first
     * home-data load; the Unbinder is released in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        getHttpMainData();
        return view;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mainragment;
    }

    /**
     * Wires the list, the presenter, the EventBus subscription and the click handlers. The
     * presenter must exist before a reply with hasdoctor "N" arrives, because that reply calls
     * presenter.getdoctorlist.
     */
    @Override
    protected void initView(View view) {
        mainQrCode = view.findViewById(R.id.main_qrCode);
        // The adapter keeps a reference to the same list, so clearing or refilling the list and
        // then calling notifyDataSetChanged updates the rows.
        mainAdapter = new MainAdapter(list);
        mainCustomerService = view.findViewById(R.id.main_customerService);
        mainBanner = view.findViewById(R.id.main_banner);
        mainFgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mainFgRv.setAdapter(mainAdapter);
        hideTitleBar();
        presenter = new CbtiPresenter(this);
        initPullToRefresh();
        // Needed for main4OnReceiveMessage to receive "savedoctor"; EventBus throws if the same
        // instance registers twice.
        EventBus.getDefault().register(this);
        //底部布局
        footView = View.inflate(getActivity(), R.layout.footview, null);
        mainAdapter.addFooterView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassRoomActivity.class));
            }
        });
        // Only the item_main_isOver child is handled, and the row's type picks the screen. "games"
        // and "sensory" open directly. "medicine", "eva" and "evad" need islogin "Y"; without it
        // they call LoginUtil.login with "10" and false. Any other type does nothing.
        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_main_isOver:
                        // Example: with islogin "Y", tapping row 0 of type "eva" opens
                        // MeasurementActivity.
                        String type = list.get(position).getType();
                        //按照未完成情况跳转
                        if (type.equals("games")) {
                            startActivity(AttentionActivity.class);
                        } else if (type.equals("sensory")) {//感统训练
                            startActivity(FeelTrainingActivity.class);
                        } else if (type.equals("medicine")) { //用药记录
                            if ("Y".equals(App.getUserData().getIslogin())) {
                                startActivity(RecordMedicineActivity.class);

                            } else {
                                LoginUtil.login(getFragmentContext(), "10", false);
                            }

                        } else if (type.equals("eva")) { //评估
                            if ("Y".equals(App.getUserData().getIslogin())) {
                                startActivity(MeasurementActivity.class);

                            } else {
                                LoginUtil.login(getFragmentContext(), "10", false);
                            }

                        } else if (type.equals("evad")) {
                            if ("Y".equals(App.getUserData().getIslogin())) {
                                // For "evad" rows, the row's extra field is passed as the "url"
                                // extra to OneWebViewActivity.
                                String url = list.get(position).getExtra();
                                startActivity(new Intent(getFragmentContext(), OneWebViewActivity.class).putExtra("url", url));
                            } else {
                                LoginUtil.login(getFragmentContext(), "10", false);
                            }
                        }
                        break;
                }
            }
        });

        // A pull reloads the data and hides the spinner right after the request is sent, not when
        // the reply arrives.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHttpMainData();
                srl.setRefreshing(false);
            }
        });


    }


    /**
     * 网络数据
     */
    private void getHttpMainData() {
        // Clears the old rows at once, so stale to-do items disappear while the request is
        // pending.
        list.clear();
        if (mainAdapter != null) {//首次请求在initView之前
            mainAdapter.notifyDataSetChanged();
        }
        // The parameters are userid, utoken, islogin and a timestamp in whole seconds, so
        // 1700000000123 ms becomes "1700000000".
        Map map = new HashMap();
        UserData userData = App.getUserData();
        map.put("userid", userData.userid);
        map.put("utoken", userData.utoken);
        map.put("islogin", userData.islogin);
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        // The map goes through SafeUtils.rerankMap with true, and the returned string is what the
        // POST sends.
        String encryptedParams = SafeUtils.rerankMap(map, true);
        HashMap http_map = new HashMap();
        http_map.put("params", encryptedParams);
        // POST to BaseUrl.getIndexData. onFailed is empty, so on failure the list stays cleared
        // and the other views keep their last state.
        HttpUtilsNoWait.request(new RequestObject(BaseUrl.getIndexData
                , encryptedParams
                , RequestMethod.POST.toString())
                , getContext()
                , new HttpListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onFinish(final int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // Later steps call getActivity().getApplicationContext() and touch bound
                        // views, so they must not run once the fragment is detached.
                        if (getActivity() == null) {//请求未回时页面已重建
                            return;
                        }
                        Log.i("xbc", "onSucceed:" + response.get());
                        // Only a reply whose msg is "success" changes anything; any other msg
                        // leaves the screen as the earlier clear left it.
                        MainDataModel mainDataModel = JSON.parseObject(response.get(), MainDataModel.class);
                        Log.i("xbc", "onSucceed:" + mainDataModel.toString());
                        if (mainDataModel.getMsg().equals("success")) {
                            //存入是否免费咨询
                            String isfree = mainDataModel.getData().getIsfree();
                            // Saves whether consultation is free under the "isfree" preference
                            // key.
                            SPUtils.put(App.getInstance().getApplicationContext(), "isfree", isfree);

                            List<MainDataModel.DataBean.BannerBean> banner = mainDataModel.getData().getBanner();
                            images.clear();
                            for (int i = 0; i < banner.size(); i++) {
                                String imgurl = banner.get(i).getImgurl();
                                images.add(imgurl);
                            }
                            // When the user has no doctor, asks the presenter for the doctor list;
                            // the result comes back through setDoctors.
                            if (mainDataModel.getData().getHasdoctor().equals("N")) {
                                presenter.getdoctorlist(getContext(), new HashMap<>());
                            }
                            //查看在线问诊
                            SPUtils.put(getActivity().getApplicationContext(), "customrongkey", mainDataModel.getData().getCustomrongkey());

                            // Kept for the "make" button, which needs the main doctor id.
                            data1 = mainDataModel.getData();
                            MainDataModel.DataBean.AdviceBean advice = data1.getAdvice();
                            List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> needdoarr = mainDataModel.getData().getAdvice().getNeeddoarr();
                            // Visibility is set in three passes (item count, item count again,
                            // then status), and the last write to a view wins. Example: 2 items
                            // with status "needpay": pass one shows the list and hides the three
                            // panels, pass two keeps the list, pass three shows the pay panel and
                            // hides the list. With 0 items, pass one does not hide the pay or
                            // assessment panels, so they keep their earlier state unless the
                            // status sets them.
                            if (needdoarr.size() > 0) {
                                list.clear();
                                list.addAll(needdoarr);
                                mainAdapter.notifyDataSetChanged();
                                mainFgRv.setVisibility(View.VISIBLE);
                                mainFgPg.setVisibility(View.GONE);
                                mainFgPay.setVisibility(View.GONE);
                                mainFgXl.setVisibility(View.GONE);
                            } else {
                                mainFgRv.setVisibility(View.GONE);
                            }


                            //显示RecyclerView
                            if (advice.getNeeddoarr().size() > 0) {
                                mainFgXl.setVisibility(View.GONE);
                                mainFgRv.setVisibility(View.VISIBLE);
                            } else {
                                mainFgXl.setVisibility(View.VISIBLE);
                                mainFgRv.setVisibility(View.GONE);
                            }

                            Log.i("xbc", "onSucceed: " + data1.getNotice());


                            // The notice is shown only when its string form is not "[]";
                            // showdialog parses that string again as NoticeBean1.
                            if (!data1.getNotice().toString().equals("[]") && data1.getNotice().toString() != null) {
                                showdialog(data1.getNotice().toString());
                            }


                            //按状态显示布局
                            String status = data1.getAdvice().getStatus();
                            // Only the first three statuses change visibility; "toprn" and any
                            // other status leave the result of the item-count passes.
                            if (status.equals("noprn")) {
                                mainFgXl.setVisibility(View.VISIBLE);
                                mainFgRv.setVisibility(View.GONE);
                            } else if (status.equals("needpay")) {
                                mainFgPay.setVisibility(View.VISIBLE);
                                mainFgRv.setVisibility(View.GONE);
                            } else if (status.equals("needeva")) {
                                mainFgPg.setVisibility(View.VISIBLE);
                                mainFgRv.setVisibility(View.GONE);
                            } else if (status.equals("toprn")) {
                            }

                            // Concatenating with an empty string passes text to setText, so a
                            // number is shown as digits and not read as a resource id.
                            mNum.setText("" + mainDataModel.getData().getAdvice().getNeeddonum());
                            mainBanner.setImages(images);
                            // Each banner path is drawn with loadImageCircleUtls.loadImageCircle,
                            // passing 10.
                            mainBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    loadImageCircleUtls.loadImageCircle(context, imageView, path, 10);
                                }
                            });
                            // Called after the images and the loader are set, so the banner
                            // rotates the newly loaded list.
                            mainBanner.start();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    }
                });


    }

    /**
     * Opens the scanner as a child fragment at most once, so a double tap does not stack two
     * scanners. Results come back through onScanResult or onScanFailed of the OnScanCallback this
     * fragment implements.
     */
    private void scanQRCode() {
        if (getChildFragmentManager().findFragmentByTag(TAG_SCAN_QR_CODE) != null) {
            return;
        }
        getChildFragmentManager().beginTransaction().add(new ScanQRCodeFragment(), TAG_SCAN_QR_CODE).commit();
    }

    /**
     * Routes the bound clicks by view id. main_fg_pg is bound but has no case. Login is checked
     * only for the diary button.
     */
    @OnClick({R.id.main_fg_pg, R.id.main_fg_goPay, R.id.main_fg_goPg, R.id.main_assessment
            , R.id.main_training, R.id.main_diary, R.id.main_online
            , R.id.main_customerService, R.id.main_qrCode, R.id.main_registered
            , R.id.main_fg_btnMake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_fg_btnMake:
                Intent intent_pr = new Intent(getActivity(), DoctorInfoActivity.class);
                // data1 is set only after a successful load, so this depends on the home data
                // having arrived.
                intent_pr.putExtra("doctorid", data1.getMaindoctor());
                startActivity(intent_pr);
                break;
            case R.id.main_fg_goPg:
                // Opens SportActivity with the "run" extra set to true.
                startActivity(new Intent(getActivity(), SportActivity.class).putExtra("run", true));
                break;
            case R.id.main_fg_goPay:
                startActivity(new Intent(getActivity(), TrainingActivity.class));
                break;
            case R.id.main_assessment:
                startActivity(MeasurementActivity.class);
                break;
            case R.id.main_training:
                startActivity(new Intent(getActivity(), TrainingProgramActivity.class));
                break;
            case R.id.main_diary:
                // Same login gate as the medicine rows in the list: without islogin "Y" it goes to
                // login with "10" and false.
                if ("Y".equals(App.getUserData().getIslogin())) {
                    startActivity(RecordMedicineActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "10", false);
                }
                break;
            case R.id.main_online:
                // Opens a WeChat mini program through the open SDK. If sendReq returns false, the
                // result is only logged.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                boolean sent = api.sendReq(req);
                if (!sent) {
                    Log.i("xbc", "onViewClicked: " + sent);
                }
                break;
            case R.id.main_qrCode:
                scanQRCode();
                break;
            case R.id.main_customerService:
                startActivity(new Intent(getActivity(), ChatActivity.class));
                break;
            case R.id.main_registered:
                // Opens TrainingPackageActivity with the URL saved under the "urlMy" preference
                // key.
                startActivity(new Intent(getActivity(), TrainingPackageActivity.class)
                        .putExtra("url", SPUtils.getString(getActivity().getApplicationContext(), "urlMy")));
                break;
        }
    }

    /**
     * Parses the notice JSON and fills title and content only when they are non-empty, so the
     * layout's own text stays otherwise. Tapping the body routes by type: "emotional" opens
     * SportActivity with the notice URL, "evaluate" opens MeasurementActivity, and other types do
     * nothing.
     */
    private void showdialog(String noticeopt) {
        final MainDataModel.DataBean.NoticeBean1 noticeBean1 = JSON.parseObject(noticeopt, MainDataModel.DataBean.NoticeBean1.class);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_re_visit, null);
        MyImageView dialog_image = dialogView.findViewById(R.id.dialog_imgpic);
        TextView text_title = dialogView.findViewById(R.id.text_title);
        TextView text_content = dialogView.findViewById(R.id.text_content);
        LinearLayout layout_dialog = dialogView.findViewById(R.id.layout_dialog);
        String title = noticeBean1.getTitle();
        String content = noticeBean1.getContent();
        if (!TextUtils.isEmpty(title)) {
            text_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            text_content.setText(content);
        }
        final String ids = noticeBean1.getIds();
        final String type = noticeBean1.getType();
        //不同类型[evaluate=量表干预；emotional=情绪干预]
        //添加点击监听事件
        layout_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("emotional")) {
                    String url = noticeBean1.getUrl();
                    Intent intent = new Intent(getActivity(), SportActivity.class).putExtra("url", url);
                    startActivity(intent);
                } else if (type.equals("evaluate")) {
                    startActivity(new Intent(getActivity(), MeasurementActivity.class));
                }
            }
        });
        // The dialog is placed at the top of the window and closes when touched outside.
        dialog = new Dialog(getActivity(), R.style.style_re_visit);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.TOP);

        dialog.show();


    }


    /**
     * Left empty: loading happens in onCreateView and on pull-to-refresh instead.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * These presenter callbacks are empty here; the doctor flow goes through setDoctors and
     * saveDoctor.
     */
    @Override
    public void success(CbtiHomeModel cbtiHomeModel) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Pairs the EventBus registration from initView and the ButterKnife binding from onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with the content fitted below the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onScanResult(String scanResult) {
        // Sends the scanned text as "content" to the doctor-binding endpoint.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());

        Map map = new HashMap<>();
        map.put("content", scanResult);

        httpUtils.request(RequestContstant.postBindingDoctor, map, new Callback() {
            @Override
            public void onSucceed(String response, String msg, Object data) {
                // On msg "200" it shows a toast, reloads the home data and posts
                // "refresh_my_info_all" so other subscribers refresh the user info. Other values
                // are only logged.
                if (msg.equals("200")) {
                    Toast.makeText(getFragmentContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                    getHttpMainData();
                    EventBus.getDefault().post(new EventBusModel("refresh_my_info_all", 0));
                }
                Log.i("xbc", "onSucceed: " + response);
            }

            @Override
            public void onFailed(int what, Response response) {
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    public void onScanFailed() {

    }

    private void initPullToRefresh() {

    }

    @Override
    public void setDoctors(List<DoctorInfoModel> list) { //医生列表
        // Forwards the doctor list from getdoctorlist as a "showbinddoctor" event to whichever
        // subscriber shows the picker.
        EventBus.getDefault().post(new EventBusModel("showbinddoctor", list));

    }

    @Override
    public void saveDoctor(String bean) {
        // Called after presenter.saveDoctor finishes; posts "removebinddoctor" with 0 so the
        // picker can close.
        EventBus.getDefault().post(new EventBusModel("removebinddoctor", 0));
    }

    //生产者的执行顺序跟消费者的subscribe注解按照约定的形式书写方法是没有必然联系
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void main4OnReceiveMessage(EventBusModel event) {
        // Runs on the main thread and acts only on "savedoctor". The event object is cast to
        // String as the doctor id and sent with presenter.saveDoctor, which ends in saveDoctor
        // above.
        if (event.getCode().equals("savedoctor")) {
            String doctorid = (String) event.getObject();
            HashMap paramsMap = new HashMap<>();
            paramsMap.put("doctorid", doctorid);
            presenter.saveDoctor(getFragmentContext(), paramsMap);
        }
    }


}
