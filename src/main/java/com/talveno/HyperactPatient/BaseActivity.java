/*
 * Gives every screen a shared frame: onCreate sets the base layout with a title bar, a no-data
 * view and a content container, inflates the subclass layout into that container, binds views,
 * registers with EventBus when needed, and then calls initView and initHttpData in that order.
 * Subclasses supply only the layout and these two hooks, and use the helpers for the title, the
 * loading dialog, the no-data view and toasts. The loading dialog is created lazily and shared by
 * the show and dismiss helpers, and onDestroy closes it and unregisters from EventBus.
 */
package com.talveno.HyperactPatient;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.talveno.HyperactPatient.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * 所有页面的基类:标题栏 + 内容布局
 */
public abstract class BaseActivity extends AppCompatActivity {

    private TitleBarView titleBarView;
    private View noDataView;
    /**
     * Built on the first limitHttpTime call and reused after that; it is null until then, which
     * dismissLoading checks for.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getContentLayoutRes();

    protected abstract void initView();

    protected abstract void initHttpData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        titleBarView = findViewById(R.id.base_title_bar);
        // getTitle returns the activity's label by default, so a screen shows its manifest label
        // until setMyTitle replaces it.
        titleBarView.setTitle(getTitle());
        titleBarView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noDataView = findViewById(R.id.base_no_data);
        ViewGroup content = findViewById(R.id.base_content);
        // Inflated before ButterKnife.bind and initView so that both can find the views of the
        // subclass layout.
        LayoutInflater.from(this).inflate(getContentLayoutRes(), content, true);
        ButterKnife.bind(this);
        // EventBus rejects registering an object that has no @Subscribe methods, so only screens
        // that subscribe are registered.
        if (hasSubscriber(getClass())) {
            EventBus.getDefault().register(this);
        }
        initView();
        initHttpData();
    }

    //有@Subscribe方法的页面才注册EventBus
    public static boolean hasSubscriber(Class<?> cls) {
        // getMethods lists only public methods, inherited ones included, so a subscriber method
        // must be public to be detected here.
        for (Method method : cls.getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void hideTitleBar() {
        titleBarView.setVisibility(View.GONE);
    }

    public void setMyTitle(String title) {
        titleBarView.setTitle(title);
    }

    //请求超过500ms仍未返回时显示加载框,最多显示10秒
    public void limitHttpTime() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("加载中").create();
        }
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 10000);
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showHaveDateView() {
        dismissLoading();
        noDataView.setVisibility(View.GONE);
    }

    public void showNoDateView() {
        dismissLoading();
        noDataView.setVisibility(View.VISIBLE);
    }

    public void removeActivity(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
