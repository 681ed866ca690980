/*
 * Shows the details of one consultation order. initView reads the "busid" extra, requests the
 * order from the server with it, and fills the bound text views from the parsed result. The
 * order's pictures appear in a horizontal list, and tapping one opens a full-screen preview of the
 * whole set at that position, using bookImageList built in the same success callback. The cancel
 * button asks for confirmation, posts a cancel request with the same busid, and closes the screen
 * on success. An EventBus event with a matching code also closes the screen.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.adapter.PhoneAppointPhotoAdapter;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.model.EventBusModel;
import com.talveno.HyperactPatient.model.PhoneAppointStateData;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.talveno.HyperactPatient.view.AlertDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//就诊订单详情
public class VisitOrderDescActivity extends BaseActivity {
    /**
     * These fields are filled by the generated binding class, so they are null before binding and
     * again after unbind.
     */
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_appoint_state)
    TextView tv_appoint_state;
    @BindView(R.id.tv_appoint_des)
    TextView tv_appoint_des;
    @BindView(R.id.bt_phone_cancel_order)
    Button bt_phone_cancel_order;
    @BindView(R.id.tv_order_des)
    TextView tv_order_des;
    @BindView(R.id.iv_open_to_pay)
    ImageView iv_open_to_pay;
    @BindView(R.id.rl_go_to_pay)
    RelativeLayout rl_go_to_pay;
    @BindView(R.id.tv_tv_appoint_time)
    TextView tv_tv_appoint_time;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_appoint_length)
    TextView tv_appoint_length;
    @BindView(R.id.tv_my_symptom)
    TextView tv_my_symptom;
    @BindView(R.id.tv_appoint_money)
    TextView tv_appoint_money;

    @BindView(R.id.tv_doc_postitle)
    TextView tv_doc_postitle;
    @BindView(R.id.tv_symptom_des)
    TextView tv_symptom_des;
    @BindView(R.id.tv_doc_hospital)
    TextView tv_doc_hospital;
    @BindView(R.id.rcy_photo)
    RecyclerView rcy_photo;
    @BindView(R.id.iv_doc_icon)
    ImageView iv_doc_icon;
    @BindView(R.id.tv_time_or_place)
    TextView tv_time_or_place;

    /**
     * Order id from the launching intent, used unchanged by both the detail request and the cancel
     * request.
     */
    private String busid;
    private String doctorid;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Built in the success callback from data.pics, in the same order as the adapter's list, so a
     * tapped position picks the same picture; stays null until a load succeeds.
     */
    private ArrayList<ImageInfo> bookImageList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_call_desc;
    }

    @Override
    protected void initView() {
        // If the extra is absent this is null, and that null goes straight into the request
        // params.
        busid = getIntent().getStringExtra("busid");
        setMyTitle("我的预约");
        String from = getIntent().getStringExtra("from");
        // The isEmpty check comes first so a missing "from" extra never reaches equals; only the
        // exact value "order" changes the title.
        if (!TextUtils.isEmpty(from) && from.equals("order")) {
            setMyTitle("订单详情");
        }
        tv_time_or_place.setText("就诊地点：");
        // The detail request is sent from initView, so each creation of the screen sends one
        // request.
        getPhoneOrderStateDate(busid);
    }

    @Override
    protected void initHttpData() {

    }

    private void getPhoneOrderStateDate(String busid) {
        HttpUtils httpUtils = new HttpUtils(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("busid", busid);
        // Registers PhoneAppointStateData as the type the response is parsed into, which the
        // callback then receives as data.
        httpUtils.setFastParseJsonType(1, PhoneAppointStateData.class);
        httpUtils.request(RequestContstant.PhoneCallDesc, params, new Callback<PhoneAppointStateData>() {
            @Override
            public void onSucceed(String json, String code, PhoneAppointStateData data) {
                tv_appoint_state.setText(data.statename);
                tv_doc_name.setText(data.doctorname);
                tv_doc_postitle.setText(data.postitle);
                tv_doc_hospital.setText(data.hospital);
                tv_tv_appoint_time.setText(data.appointtime);
                tv_appoint_length.setText(data.length);
                tv_my_symptom.setText(data.symptom);
                tv_appoint_money.setText(data.money);
                // A new list on each success, so a repeated load replaces the previews rather than
                // adding to them.
                bookImageList = new ArrayList<>();
                // Each URL becomes one ImageInfo with only its big-image URL set; for example,
                // pics [a, b] gives previews [a, b] at indexes 0 and 1.
                for (String pic : data.pics) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(pic);
                    bookImageList.add(info);
                }
                showPhotoList(data.pics);
            }
        });
    }


    private void showPhotoList(List<String> picsList) {
        // Horizontal and not reversed, so the first picture is on the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcy_photo.setLayoutManager(layoutManager);
        // Each call creates a new layout manager and adapter, replacing any earlier ones on the
        // RecyclerView.
        PhoneAppointPhotoAdapter typeAdapter = new PhoneAppointPhotoAdapter(this, picsList);
        rcy_photo.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new PhoneAppointPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VisitOrderDescActivity.this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The adapter position is used directly as the preview index, which holds because
                // both lists follow data.pics order.
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, bookImageList);
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.bt_phone_cancel_order, R.id.rl_open_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_phone_cancel_order:
                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // choose; only the positive button sends the cancel request, and the negative
                // handler does nothing further.
                new AlertDialog(VisitOrderDescActivity.this, 0).builder().setTitle("取消电话咨询订单")
                        .setMsg("您确定取消本次电话咨询订单?").setCancelable(false)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder(busid);

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            // This view is bound to the click handler, but tapping it does nothing.
            case R.id.rl_open_doctor:
                break;
        }
    }

    /**
     * Posts the busid to the cancel endpoint; the response data is ignored, and only a successful
     * callback closes the screen.
     */
    private void cancelOrder(String busid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("busid", busid);
        new HttpUtils(this).request(RequestContstant.PhoneCallCancel, params, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                removeActivity(VisitOrderDescActivity.this);
            }
        });
    }

    /**
     * Delivered on the main thread so the screen can be closed there; any other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceToFacePaySuccess(EventBusModel event) {
        if (event.getCode().equals("finish_faceTOface_call")) {
            removeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
