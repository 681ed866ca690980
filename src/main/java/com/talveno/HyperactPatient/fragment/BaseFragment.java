/*
 * Base Fragment that wraps each subclass layout in a shared frame with a title bar and a no-data
 * view, and binds ButterKnife views. onViewCreated runs a fixed start-up order: optional immersion
 * bar, initView, EventBus registration, then initHttpData. onDestroyView undoes the EventBus
 * registration and the view bindings. The title-bar and no-data helpers work only between
 * onCreateView and onDestroyView, when those views exist.
 */
package com.talveno.HyperactPatient.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类:标题栏 + 内容布局
 */
public abstract class BaseFragment extends Fragment {

    private TitleBarView titleBarView;
    private View noDataView;
    private Unbinder unbinder;

    protected abstract int getContentLayoutRes();

    protected abstract void initView(View rootView);

    protected abstract void initHttpData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content layout is inflated into base_content before ButterKnife.bind, so the bound
        // fields in the subclass layout are found. The back button on the title bar finishes the
        // whole host activity, not just this fragment.
        View rootView = inflater.inflate(R.layout.activity_base, container, false);
        titleBarView = rootView.findViewById(R.id.base_title_bar);
        titleBarView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        noDataView = rootView.findViewById(R.id.base_no_data);
        inflater.inflate(getContentLayoutRes(), (ViewGroup) rootView.findViewById(R.id.base_content), true);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass overrides immersionBarEnabled to return true and supplies initImmersionBar.
        // By default neither does anything.
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
        initView(view);
        //initView里自己注册过的(如MainFragment)不再注册
        if (BaseActivity.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects registering the same subscriber twice, hence the isRegistered
            // check.
            EventBus.getDefault().register(this);
        }
        // This runs last, so requests start only after initView has set up the views that show
        // their results.
        initHttpData();
    }

    public boolean immersionBarEnabled() {
        return false;
    }

    public void initImmersionBar() {
    }

    //是否正在显示版本更新
    public boolean isShowingVersion() {
        return false;
    }

    public void hideTitleBar() {
        titleBarView.setVisibility(View.GONE);
    }

    public void setMyTitle(String title) {
        titleBarView.setTitle(title);
    }

    public TitleBarView getMyTitleBarView() {
        return titleBarView;
    }

    public Context getFragmentContext() {
        return getActivity();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getFragmentContext(), cls));
    }

    public void showToast(String msg) {
        Toast.makeText(getFragmentContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showHaveDateView() {
        noDataView.setVisibility(View.GONE);
    }

    /**
     * showNoDateView and showHaveDateView only toggle the overlay. The content view under it keeps
     * its own visibility.
     */
    public void showNoDateView() {
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {//子类自己覆写onCreateView时没有绑定
            unbinder.unbind();
        }
    }
}
