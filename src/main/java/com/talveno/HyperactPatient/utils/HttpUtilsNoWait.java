/*
 * Static helpers that send RequestObject-described requests through CallServer, mapping the
 * object's method string to GET or POST. request and executeUpload guard with the RequestPool
 * singleton, keyed by the RequestObject itself: a pooled object makes the call a no-op until
 * onFinish removes it. requestCanRepeat skips the pool and hands a raw NoHttp listener straight
 * through. Outcomes reach an HttpListener, and failures are reported with the url and the
 * exception.
 */
package com.talveno.HyperactPatient.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talveno.HyperactPatient.model.RequestObject;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.ref.WeakReference;

/**
 * nohttp类 进行了二次封装
 */

public class HttpUtilsNoWait {
    /***
     *请求类
     * @param httpListener  回调的接口
     */
    public   static void  request(RequestObject requestObject, Context context, HttpListener httpListener){
        //如果请求池中还没此请求则发起此次请求
        Context applicationContext = context.getApplicationContext();
        // If an equal RequestObject is already in flight, nothing is sent and the listener gets no
        // callback.
        RequestPool instance = RequestPool.getInstance();
        boolean questExit = instance.isQuestExit(requestObject);
        if (!questExit) {//请求池中没有此请求
            instance.addRequest(requestObject);

            Request<String> request = NoHttp.createStringRequest(requestObject.getUrl(), getRequestMethod(requestObject) );
            // The request parameters go out unchanged as the single form field "params".
            request.add("params", requestObject.getRequestPara() );
            Log.i("开始请求数据", "request: "+requestObject.getRequestPara());
            try{
                // Only a weak reference to the caller's context is held, so a reply that arrives
                // after the screen has gone can be recognized and dropped.
                final WeakReference activityWeakReference= new WeakReference<Context>(context);
                CallServer.getRequestInstance().add(applicationContext, 0, request, new OnResponseListener<String>() {
                    boolean isfinish = false;
                    @Override
                    public void onStart(int what) {
                        if(httpListener!=null){
                            httpListener.onStart(what);
                        }
                    }
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.v("json", "请求地址：" + String.valueOf(requestObject) + "\n"+" 返回数据 json="+ response.get());
                        Context activity = (Context)activityWeakReference.get();
                        // The success is dropped if the context was collected or is an Activity
                        // that is finishing; other contexts pass while they are still referenced.
                        // onFinish still frees the pool entry.
                        if(activity==null||activity instanceof Activity&&((Activity)activity).isFinishing()) {
                            return;
                        }
                        if(httpListener!=null){
                            httpListener.onSucceed(what,response);
                        }
                        isfinish = true;
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {
                        isfinish = true;
                        Log.i("xbc", "onFailed: "+response.getException());
                        if(httpListener!=null){
                            // Failures pass the url and the exception; the remaining listener
                            // arguments are always null or 0.
                            httpListener.onFailed(what, requestObject.getUrl(), null, response.getException(), 0, 0);
                        }
                    }
                    @Override
                    public void onFinish(int what) {
                        isfinish = true;
                        if(httpListener!=null){
                            httpListener.onFinish(what);
                        }
                        // Removing the object here makes the same request sendable again.
                        RequestPool.getInstance().removeRequest(requestObject);
                    }
                });
            }catch (Exception e){

            }
        }
    }
    //可重复的requestBody请求
    public static void requestCanRepeat(RequestObject requestObject, Context context, OnResponseListener<String> responseListener){
        // With no pool check and a raw listener, identical calls can overlap; the parameters go in
        // field "d", not "params".
        Request<String> request = NoHttp.createStringRequest(requestObject.getUrl(), getRequestMethod(requestObject));
        request.add("d", requestObject.getRequestPara());
        CallServer.getRequestInstance().add(context,0,request,responseListener);
    }
    //根据用户的请求方式 获取实际方式
    public static RequestMethod getRequestMethod(RequestObject requestObject){
        // The method name is matched without regard to case, so "GET" and "get" both map to GET;
        // any other value returns null.
        if(requestObject.getRequestMethod().equalsIgnoreCase("get")){
            return RequestMethod.GET;
        }else if (requestObject.getRequestMethod().equalsIgnoreCase("post")){
            return RequestMethod.POST;
        }
        return null;
    }

    /**
     * 上传文件的请求
     */
    public static  void  executeUpload(RequestObject requestObject, Binary binary ,final Context context, final HttpListener httpListener){

        // Uses the same pool guarding as request, but with no context liveness check on replies.
        RequestPool instance = RequestPool.getInstance();
        boolean questExit = instance.isQuestExit(requestObject);
        if (!questExit) {//请求池中没有此请求
            instance.addRequest(requestObject);
            Request<String> request = NoHttp.createStringRequest(requestObject.getUrl(), getRequestMethod(requestObject));
            try {
                // The parameters are DES-encrypted into field "d". If encryption throws, the trace
                // is printed and the request is still sent without "d".
                request.add("d", SafeUtils.DESencrypt(requestObject.getRequestPara(),"DES_KEY_PLACEHOLDER"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The single Binary is added under the fixed field name "photo".
            request.add("photo",binary);
            CallServer.getRequestInstance().add(context, 0, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    if(httpListener!=null){
                        httpListener.onStart(what);
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    if(httpListener!=null){
                        httpListener.onSucceed(what,response);
                    }
                }
                @Override
                public void onFailed(int what, Response<String> response) {
                    if(httpListener!=null){
                        httpListener.onFailed(what, requestObject.getUrl(), null, response.getException(), 0, 0);
                    }
                }
                @Override
                public void onFinish(int what) {
                    if(httpListener!=null){
                        httpListener.onFinish(what);
                    }
                    RequestPool.getInstance().removeRequest(requestObject);
                }
            });
        }
    }
}
