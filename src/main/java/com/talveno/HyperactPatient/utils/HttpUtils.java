/*
 * Sends POST requests through the app's shared NoHttp queue, using settings that each instance
 * holds and that the setters must fix before request or request2 is called. Both entry points add
 * user identity fields and a seconds timestamp to the caller's map and turn it into form fields
 * through SafeUtils. When upload is on, they first compress the listed files with Luban, and only
 * then pass the request to startHttp, which picks a cache mode and registers the response
 * listener. The listener reads code and data from the JSON reply, shows toasts, updates the
 * BaseActivity's views and passes results to the Callback, either raw or through ParseJsonTask.
 * The RequestPool singleton, keyed by url plus map text, blocks duplicate calls until onFinish or
 * a compression error frees the key.
 */
package com.talveno.HyperactPatient.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.model.AwardToast;
import com.talveno.HyperactPatient.model.AwardToastModel;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.talveno.HyperactPatient.utils.http.ParseJsonTask;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 网络请求
 */
public class HttpUtils {

    /**
     * When false, request and request2 record the key in RequestPool and silently drop any call
     * whose key is already pooled; the matching onFinish or compression onError removes it again.
     */
    private boolean isRepeatRequest = false;//是否允许重复相同的请求,默认不允许
    /**
     * True routes codes other than "200" to a toast and callback.onFailed; false sends every reply
     * that has a code and data to handRequestResult, whatever the code.
     */
    private boolean isHandleError = true;//是否需要处理错误
    /**
     * Read by handRequestResult: STRING_JSON hands back the raw text, while OBJECT_JSON and
     * ARRAY_JSON parse data into cls through ParseJsonTask.
     */
    private int jsonType = STRING_JSON;//真实的json是字符串类型
    /**
     * When set, this activity's limitHttpTime, showHaveDateView and showNoDateView are driven from
     * the listener callbacks.
     */
    private BaseActivity baseActivity;
    /**
     * Passed to SafeUtils.rerankMap by request only; request2 always passes true.
     */
    private boolean isNeedEncrypt = true;//是否需要加密 默认加密 false不加密
    /**
     * Target type for ParseJsonTask, read only when jsonType is OBJECT_JSON or ARRAY_JSON.
     */
    private Class<?> cls;//传入的实体类
    /**
     * If true, addFileList must have been called first, because the upload branch loops over
     * files.
     */
    private boolean isUploadFile=false;//是否需要上传文件 true需要上传 false不需要上传（默认是不需要上传的）
    /**
     * Collects the compressed results of one upload; its size, compared with the number of paths,
     * decides when the request is sent.
     */
    private List<Binary> fileBinarys = new ArrayList<>();
    /**
     * Always the application context, which Luban uses for compression.
     */
    private Context context;//上下文
    private List<File> files;//上传的文件集合
    private String fileParams;//文件名称
    private boolean isCacheData = false;//是否缓存数据,默认不缓存
    /**
     * Chooses the NoHttp CacheMode in startHttp, values 1 to 5; any other value leaves the
     * request's mode as NoHttp set it.
     */
    private int CacheType = 1;//缓存类型
    /**
     * Held weakly so a pending request does not keep the screen alive; set only when an
     * AppCompatActivity is passed in, and then used to drop replies for a closed screen.
     */
    private WeakReference<AppCompatActivity> activityWeakReference;
    /**
     * Set true in onStart and false in onFinish, so the 500 ms delayed task calls limitHttpTime
     * only while a request is still pending; one flag covers every request on this instance.
     */
    private boolean isShowProgress = true;//是否显示加载框
    public HttpUtils(Context context) {
        setContext(context);
    }
    /**
     * 设置上下文
     */
    public void setContext(Context context) {
        // Only the application context is kept strongly. A context that is not an
        // AppCompatActivity leaves any earlier weak reference unchanged.
        this.context = context.getApplicationContext();
        if (context instanceof AppCompatActivity) {
            activityWeakReference = new WeakReference<AppCompatActivity>((AppCompatActivity) context);
        }
    }

    public void setRepeateRequest(boolean repeateRequest) {
        isRepeatRequest = repeateRequest;
    }

    /**
     * Also rebinds the context, so the liveness check in the listener follows the newly passed
     * activity.
     */
    public void setHandleError(boolean handleError, Context context) {
        isHandleError = handleError;
        setContext(context);
    }

    public void setFastParseJsonType(int jsonType, Class<?> cls) {
        this.jsonType = jsonType;
        this.cls = cls;
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        isNeedEncrypt = needEncrypt;
    }

    public void setUploadFile(boolean uploadFile) {
        isUploadFile = uploadFile;
    }

    public void setCacheType(int cacheType) {
        CacheType = cacheType;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * fileParams becomes the form field name under which all compressed files are added.
     */
    public void addFileList(String fileParams, List<File> files) {
        this.fileParams = fileParams;
        this.files = files;
    }

    /**
     * 请求方法
     */
    public void request(final String url, Map map, final Callback callback) {
        Log.i(SimpleClickListener.TAG, "request:开始 ");

        // The key is the url followed by the map's toString, taken before the user fields are
        // added. For example, url "u" with a map printing as {a=1} gives "u{a=1}", so two calls
        // with equal maps count as duplicates.
        final RequestPool requestPool = RequestPool.getInstance();
        final String cacheKey = url + map.toString();
        boolean isCanRequest = true;//默认可以请求
        //判断是否允许重复请求
        if (!isRepeatRequest) {//将要进行的请求保存起来,判断当前请求是否存在
            boolean questExit = requestPool.isQuestExit(cacheKey);
            if (!questExit) {
                isCanRequest = true;
                requestPool.addRequest(cacheKey);
            } else {
                isCanRequest = false;
            }
        }
        // A duplicate call returns here without touching the callback, so callers get neither
        // onStart nor onFinish.
        if (isCanRequest) {//允许进行该请求
            final Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            // Identity comes from App if cached; otherwise it is rebuilt from UserSPUtil and
            // stored back in App, so later calls take the first branch.
            UserData userData = App.getUserData();
            if (userData != null) {
                map.put("userid", userData.getUserid());
                map.put("utoken", userData.getUtoken());
                map.put("islogin", userData.getIslogin());
                // The timestamp is in whole seconds: 12,345,678 ms becomes "12345".
                map.put("timestamp", (System.currentTimeMillis() / 1000) + "");
            } else {
                userData = new UserData(UserSPUtil.getString("user_id"), UserSPUtil.getString("utoken"), UserSPUtil.getString("rongkey"), UserSPUtil.getString("rongtoken"), UserSPUtil.getString("islogin"));
                App.setUserData(userData);
                map.put("userid", userData.getUserid());
                map.put("utoken", userData.getUtoken());
                map.put("islogin", userData.getIslogin());
                map.put("timestamp", (System.currentTimeMillis() / 1000) + "");
            }
            String result = SafeUtils.rerankMap(map, isNeedEncrypt);//返回加密后的可以直接传输的字符串
            // The whole parameter map travels as the single form field "params".
            request.add("params", result);
            Log.i("xbc", "request: " + result);
            if (isUploadFile) {//调用图片上传
                Log.i("xbc", "isUploadFile:");
                final List<String> paths = new ArrayList<>();
                for (File file : files) {
                    paths.add(file.getAbsolutePath());
                }
                Log.i(SimpleClickListener.TAG, "paths: " + paths);
                // Cleared so binaries left over from an earlier upload on this instance do not
                // count toward completion.
                fileBinarys.clear();
                // Compressed copies go to "/Club/download/" under external storage, and the folder
                // is created if it is missing.
                String photesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Club/download/";
                File startFile = new File(photesPath);
                startFile.mkdirs();
                // Luban reports each file separately; files under the 500 threshold given to
                // ignoreBy are kept as they are.
                Luban.with(context).load(paths).ignoreBy(500).setTargetDir(photesPath).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        FileBinary fileBinary = new FileBinary(file);
                        fileBinarys.add(fileBinary);
                        if (fileBinarys.size() == paths.size()) {
                            request.add(fileParams, fileBinarys);
                            startHttp(request, cacheKey, url, result, requestPool, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("xbc", "失败:" + e.getMessage() + "====" + e.getLocalizedMessage() + "=====" + e.toString());
                        if (!isRepeatRequest) {
                            requestPool.removeRequest(cacheKey);
                        }
                        if (callback != null) {
                            callback.onFailed(0, null);
                            callback.onFinish(0);
                        }
                    }
                }).launch();

            } else {//不上传文件 直接请求数据
                Log.i("xbc", "noisUploadFile:");
                startHttp(request, cacheKey, url, result, requestPool, callback);
            }
        }
    }

    /**
     * 真正开始联网
     */
    private void startHttp(Request<String> request, final String cacheKey, final String url, final String params, final RequestPool requestPool, final Callback callback) {
        // Reusing the duplicate-check key as the NoHttp cache key ties cached replies to the same
        // url plus parameter text.
        request.setCacheKey(cacheKey);
        Log.i("xbc", "startHttp: "+params);
        Log.i("xbc", "startHttp: "+cacheKey);
        Log.i("xbc", "startHttp: "+request.toString());


        //根据缓存类型设置缓存模式
        switch (this.CacheType) {
            case 1:
                //默认缓存模式
                request.setCacheMode(CacheMode.DEFAULT);
                break;
            case 2:
                //无网络请求就拿缓存
                request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
                break;
            case 3:
                //没有缓存时才请求网络
                request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
                break;
            case 4:
                //只请求网络
                request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
                break;
            case 5:
                //只读取缓存
                request.setCacheMode(CacheMode.ONLY_READ_CACHE);
                break;
        }
        App.getRequestQueue().add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(final int what) {
                Log.i("xbc", "onStart: "+what);
                isShowProgress = true;
                if (callback != null) {
                    callback.onStart(what);
                }

                // The progress hook waits 500 ms and runs only if onFinish has not yet cleared
                // isShowProgress, so fast replies show no progress.
                if (baseActivity != null) {
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if(isShowProgress) {
                                        baseActivity.limitHttpTime();
                                    }
                                }
                            }, 500);
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.v("请求地址：" + url + "\n" + "请求参数：" + params);
                String json = response.get();
                Logger.v(json);
                String code = "";
                String data = "";
                // A null body returns with no callback at all, which leaves the cleanup to
                // onFinish.
                if (json != null) {

                    try {
                        // Both "code" and "data" must exist. If either is missing or the text is
                        // not JSON, a toast appears and both stay "", which the next check stops.
                        // org.json's getString returns a nested object or array as its text.
                        JSONObject jsonObject = new JSONObject(json);
                        code = jsonObject.getString("code");
                        data = jsonObject.getString("data");
                    } catch (JSONException e) {
                        Toast.makeText(App.getInstance(), "服务器内部错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    return;
                }

                // An empty code or data ends handling silently: the caller sees onStart and
                // onFinish but neither onSucceed nor onFailed.
                if ("".equals(code)||"".equals(data)) {
                    return;
                }
                AppCompatActivity activity = null;
                if (activityWeakReference != null)
                    activity = activityWeakReference.get();
                // Only when built from an activity: if that activity was collected, is finishing
                // or is destroyed, the reply is dropped before any toast or callback.
                if (activityWeakReference != null && (activity == null || activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                //对返回的json数据进行分析处理,判断json的状态,及返回的数据中包含的错误码 统一处理 根据用户设置决定是否开启
                if (isHandleError) {       //开启错误处理
                    if (code.equals("200")) {
                        // The substring test is only a cheap pre-check; the popup value is then
                        // extracted, and if it is not empty fastjson parses it into
                        // AwardToastModel for the award toast.
                        if (data.contains("popup")){
                            String popup = JsonUtils.getSinglePara(data, "popup");
                            if (!TextUtils.isEmpty(popup)){
                                AwardToastModel awardToastModel = JSON.parseObject(popup, AwardToastModel.class);
                                AwardToast.makeText(App.getInstance(),awardToastModel,Toast.LENGTH_SHORT).show();
                            }
                        }

                        if (baseActivity != null) {
                            baseActivity.showHaveDateView();
                        }
                        if (callback != null) {
                            Log.i(SimpleClickListener.TAG, "onSucceed: "+code);
                            handRequestResult(callback, json, code, data);
                        }

                    } else {
                        // Any code other than "200" shows the server's "msg" text as a toast and
                        // reports onFailed with the real response.
                        String msg = JsonUtils.getSinglePara(json, "msg");
                        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onFailed(what, response);
                        }
                    }

                } else {//不处理错误

                    // With error handling off, non-200 codes also reach handRequestResult, and no
                    // toast or view change happens.
                    if (callback != null) {
                         handRequestResult(callback, json, code, data);
                    }

                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.e("请求地址：" + url + "\n" + "请求参数：" + cacheKey);
                Logger.e(response.getException(), "");
                if (callback != null) {
                    callback.onFailed(what, response);
                }

                if (baseActivity != null) {
                    baseActivity.showNoDateView();
                }
            }

            @Override
            public void onFinish(int what) {
                Log.i("xbc", "onFinish: " );
                if (!isRepeatRequest) {//关闭了重复请求后需要在回调中移除掉 请求信息
                    requestPool.removeRequest(cacheKey);
                }
                if (callback != null) {
                    callback.onFinish(what);
                }

                isShowProgress = false;

            }
        });

    }

    /**
     * 请求方法
     */
    public void request2(final String url, Map map, final Callback callback) {
        Log.i(SimpleClickListener.TAG, "request:开始 ");

        final RequestPool requestPool = RequestPool.getInstance();
        final String cacheKey = url + map.toString();
        boolean isCanRequest = true;//默认可以请求
        //判断是否允许重复请求
        if (!isRepeatRequest) {//将要进行的请求保存起来,判断当前请求是否存在
            boolean questExit = requestPool.isQuestExit(cacheKey);
            if (!questExit) {
                isCanRequest = true;
                requestPool.addRequest(cacheKey);
            } else {
                isCanRequest = false;
            }
        }
        if (isCanRequest) {//允许进行该请求
            final Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            UserData userData = App.getUserData();
            if (userData != null) {
                map.put("userid", userData.getUserid());
                map.put("utoken", userData.getUtoken());
                map.put("islogin", userData.getIslogin());
                map.put("timestamp", (System.currentTimeMillis() / 1000) + "");
            } else {
                userData = new UserData(UserSPUtil.getString("user_id"), UserSPUtil.getString("utoken"), UserSPUtil.getString("rongkey"), UserSPUtil.getString("rongtoken"), UserSPUtil.getString("islogin"));
                App.setUserData(userData);
                map.put("userid", userData.getUserid());
                map.put("utoken", userData.getUtoken());
                map.put("islogin", userData.getIslogin());
                map.put("timestamp", (System.currentTimeMillis() / 1000) + "");
            }
            Map result = SafeUtils.rerankMap3(map, true);//返回加密后的参数集合
            Set<Map.Entry<String, String>> entries = result.entrySet();
            Log.i(SimpleClickListener.TAG, "qweqwe: "+entries.size());
            for (Map.Entry<String, String> entry : entries) {
                // Entries with a null key or value are skipped; the others are added as strings.
                if (entry.getKey() != null && entry.getValue() != null) {
                    Log.i(SimpleClickListener.TAG, "request: key值："+entry.getKey().toString()+" value值："+entry.getValue().toString());
                    request.add(entry.getKey() + "", entry.getValue() + "");
                }
            }
            if (isUploadFile) {//调用图片上传
                final List<String> paths = new ArrayList<>();
                for (File file : files) {
                    paths.add(file.getAbsolutePath());
                }
                Log.i(SimpleClickListener.TAG, "paths: " + paths);
                fileBinarys.clear();
                String photesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Club/download/";
                File startFile = new File(photesPath);
                startFile.mkdirs();
                Luban.with(context).load(paths).ignoreBy(500).setTargetDir(photesPath).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        FileBinary fileBinary = new FileBinary(file);
                        fileBinarys.add(fileBinary);
                        if (fileBinarys.size() == paths.size()) {
                            request.add(fileParams, fileBinarys);
                            startHttp(request, cacheKey, url, requestPool, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("xbc", "失败:" + e.getMessage() + "====" + e.getLocalizedMessage() + "=====" + e.toString());
                        if (!isRepeatRequest) {
                            requestPool.removeRequest(cacheKey);
                        }
                        if (callback != null) {
                            callback.onFailed(0, null);
                            callback.onFinish(0);
                        }
                    }
                }).launch();

            } else {//不上传文件 直接请求数据
                startHttp(request, cacheKey, url, requestPool, callback);
            }
        }
    }

    /**
     * 真正开始联网
     */
    private void startHttp(Request<String> request, final String cacheKey, final String url, final RequestPool requestPool, final Callback callback) {
        request.setCacheKey(cacheKey);
        Log.i("xbc", "startHttp: "+cacheKey);

        //根据缓存类型设置缓存模式
        switch (this.CacheType) {
            case 1:
                //默认缓存模式
                request.setCacheMode(CacheMode.DEFAULT);
                break;
            case 2:
                //无网络请求就拿缓存
                request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
                break;
            case 3:
                //没有缓存时才请求网络
                request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
                break;
            case 4:
                //只请求网络
                request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
                break;
            case 5:
                //只读取缓存
                request.setCacheMode(CacheMode.ONLY_READ_CACHE);
                break;
        }
        App.getRequestQueue().add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(final int what) {
                Log.i("xbc", "onStart: 开始");
                isShowProgress = true;
                if (callback != null) {
                    callback.onStart(what);
                }

                if (baseActivity != null) {
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if(isShowProgress){
                                        baseActivity.limitHttpTime();
                                    }
                                }
                            }, 500);
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                LongLogUtils.e("xbc",response.get());
                String json = response.get();
                Logger.v(json);
                String code = "";
                String data = "";
                if (json != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        code = jsonObject.getString("code");
                        data = jsonObject.getString("data");
                    } catch (JSONException e) {
                        Toast.makeText(App.getInstance(), "服务器内部错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    return;
                }

                // As in the other overload, an empty code or data leaves the caller with only
                // onStart and onFinish.
                if ("".equals(code)||"".equals(data)) {
                    return;
                }
                //对返回的json数据进行分析处理,判断json的状态,及返回的数据中包含的错误码 统一处理 根据用户设置决定是否开启
                if (isHandleError) {       //开启错误处理
                    if (code.equals("200")) {
                        if (data.contains("popup")){
                            String popup = JsonUtils.getSinglePara(data, "popup");
                            if (!TextUtils.isEmpty(popup)){
                                AwardToastModel awardToastModel = JSON.parseObject(popup, AwardToastModel.class);
                                AwardToast.makeText(App.getInstance(),awardToastModel,Toast.LENGTH_SHORT).show();
                            }
                        }

                        if (baseActivity != null) {
                            baseActivity.showHaveDateView();
                        }
                        if (callback != null) {
                            Log.i(SimpleClickListener.TAG, "onSucceed: "+code);
                            handRequestResult(callback, json, code, data);
                        }

                    } else {
                        String msg = JsonUtils.getSinglePara(json, "msg");
                        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onFailed(what, response);
                        }
                    }

                } else {//不处理错误

                    if (callback != null) {
                        handRequestResult(callback, json, code, data);
                    }

                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Logger.e("请求地址：" + url + "\n" + "请求参数：" + cacheKey);
                Log.i("xbc", "onSucceed: 失败");
                Log.i(SimpleClickListener.TAG, "onFailed: "+"请求地址：" + url + "\n" + "请求参数：" + cacheKey);
                Logger.e(response.getException(), "");
                if (callback != null) {
                    callback.onFailed(what, response);
                }

                if (baseActivity != null) {
                    baseActivity.showNoDateView();
                }
            }

            @Override
            public void onFinish(int what) {
                Log.i("xbc", "onFinish: " );
                if (!isRepeatRequest) {//关闭了重复请求后需要在回调中移除掉 请求信息
                    requestPool.removeRequest(cacheKey);
                }
                if (callback != null) {
                    callback.onFinish(what);
                }

                isShowProgress = false;

            }
        });

    }

    //处理请求到的结果
    private void handRequestResult(Callback callback, String json, String code, String data) {
        switch (jsonType) {
            case STRING_JSON:
                callback.onSucceed(json, code, data);
                break;
            case OBJECT_JSON:
            case ARRAY_JSON://数据解析
                ParseJsonTask parseJsonTask = new ParseJsonTask(json, code, data, cls, jsonType, callback);
                parseJsonTask.execute();
                break;
        }
    }

    //json返回类型
    public static final int STRING_JSON = 0;
    public static final int OBJECT_JSON = 1;
    public static final int ARRAY_JSON = 2;


    /**
     * Delegates to the two-argument overload with a 500 ms delay.
     */
    public static void restartAPP(final Context context) {
        restartAPP(context, 500);
    }

    public static void restartAPP(final Context context, long delayMillis) {
    }
}
