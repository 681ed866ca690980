/*
 * Shows a web page whose URL comes from the "url" intent extra and uses the page's reported title
 * as the screen title. Before loading, the WebView enables JavaScript, DOM storage, database
 * storage and file access, loads without the cache, appends "android" to the user agent, and
 * exposes an AndroidInterface to page scripts under the name "android".
 */
package com.talveno.HyperactPatient.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.utils.AndroidInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setMyTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getIntent().getIntExtra("mastlogin", 0);
            }
        });
        WebSettings webSettings = webView.getSettings();

//如果访问的页面中有JavaScript，则WebView必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        /**
         * 是否允许HTML5的本地存储
         */
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE sends every load to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        //是否开启APP缓存功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        String ua = webView.getSettings().getUserAgentString();

        // The suffix is appended with no separator; for example "... Mobile Safari/537.36" becomes
        // "... Mobile Safari/537.36android".
        webView.getSettings().setUserAgentString(ua + "" + "android");
        // Page scripts reach this object as window.android; on current Android versions only its
        // @JavascriptInterface methods are visible to them.
        webView.addJavascriptInterface(new AndroidInterface(this), "android");
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus(String event) {
    }
}
