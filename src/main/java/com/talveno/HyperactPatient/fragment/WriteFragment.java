/*
 * Shows a list of articles for a category id cid, fetched from a fixed URL through request2, and
 * opens a tapped article's web URL in WebViewActivity. cid travels in the arguments, so an
 * instance recreated through the no-argument constructor can still find it. In that case the field
 * is set only once initView has read the arguments, and the request sends whatever the field holds
 * at that point. Responses that arrive after the view is gone are ignored.
 */
package com.talveno.HyperactPatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.WebViewActivity;
import com.talveno.HyperactPatient.adapter.WriteAdapter;
import com.talveno.HyperactPatient.bean.WriteBean;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteFragment extends BaseFragment {
    @BindView(R.id.write_rv)
    RecyclerView writeRv;
    /**
     * Replaced with a new adapter on every successful response.
     */
    WriteAdapter adapter;
    private String cid;
    /**
     * 系统重建时用，cid从参数里取回
     */
    public WriteFragment(){
    }
    /**
     * The arguments keep the cid across recreation, while the field is lost when the system
     * recreates the fragment.
     */
    public WriteFragment(String cid){
        this.cid=cid;
        Bundle args=new Bundle();
        args.putString("cid",cid);
        setArguments(args);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_write;
    }

    @Override
    protected void initView(View rootView) {
        // Overwrites the field from the arguments, so both constructors end up with the same
        // value.
        cid=getArguments().getString("cid");
        writeRv.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        hideTitleBar();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils=new HttpUtils(getFragmentContext());
        // The URL is fixed here rather than taken from a shared constants class; only cid varies
        // per request.
        String url= "https://articles.clinic.example/web/home/newsls.html";
        Map<String,String> map=new HashMap<>();
        map.put("cid",cid);
        httpUtils.request2(url, map, new Callback() {
            @Override
            public void onSucceed(String str, String s1, Object o1) {
                if(getView()==null){//请求未回时页面已重建
                    return;
                }
                Log.i("xbc", "onSucceed: 文章"+cid+"==="+str);
               WriteBean bean=JSONObject.parseObject(str,WriteBean.class);
                // Only a msg of "success" fills the list; any other msg leaves the previous
                // adapter in place, and a null msg throws here.
                if(bean.getMsg().equals("success")){
                    List<WriteBean.DataBean> data=bean.getData();
                    adapter=new WriteAdapter(data);
                    writeRv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The listener captures this response's data list, so position indexes
                            // the same items the adapter shows.
                            startActivity(new Intent(getFragmentContext(),WebViewActivity.class).putExtra("url",data.get(position).getWeburl()));

                        }
                    });
                }
            }

            // A failed request leaves the current list untouched, with no message shown.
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
}
