/*
 * Lists records from PatientPrescribeListViewModel behind a loading dialog. initView hides the
 * title bar, shows the dialog and calls initData. initData creates the view model, observes its
 * data for the view's lifetime and requests the list; initHttpData requests it again. On each
 * emission, the view model's status decides the outcome: failure shows the base class's no-data
 * view. Success shows either an empty-state view or a list whose rows open
 * MedicalRevisitStepActivity at step4.
 */
package com.talveno.HyperactPatient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.MedicalRevisitStepActivity;
import com.talveno.HyperactPatient.adapter.PatientPrescribeOrderAdapterNew;
import com.talveno.HyperactPatient.model.PatientPrescribeListModel;
import com.talveno.HyperactPatient.utils.CommentUtil;
import com.talveno.HyperactPatient.viewmodel.PatientPrescribeListViewModel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class FragmentFZPY extends BaseFragment {

    /**
     * Only forwards to the base implementation; visibility changes do not trigger a reload here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    /**
     * Created and shown in initView. It is dismissed only on the FAILED and SUCCESS branches, so
     * any other status leaves it on screen.
     */
    private QMUITipDialog loadingDialog;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private PatientPrescribeListViewModel viewModel;


    @BindView(R.id.view_no_data)
    View viewNoData;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
        loadingDialog.show();
        initData();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(PatientPrescribeListViewModel.class);

        // getViewLifecycleOwner ties the observer to the current view. It stops when the view is
        // destroyed, and a recreated view registers its own observer.
        viewModel.getData().observe(getViewLifecycleOwner(),
                new Observer<List<PatientPrescribeListModel>>() {
                    @Override
                    public void onChanged(
                            List<PatientPrescribeListModel> list) {
                        // The list alone cannot tell a failure from real data, so the view model's
                        // status picks the branch.
                        switch (viewModel.getStatus()) {
                            case FAILED:
                                loadingDialog.dismiss();
                                showNoDateView();// 显示网络错误界面

                                break;
                            case SUCCESS:
                                loadingDialog.dismiss();

                                /**
                                 * 显示正常界面
                                 */
                                showHaveDateView();
                                // On success, an empty result switches to viewNoData and hides the
                                // list; for example, zero records shows only the empty view. Any
                                // other count shows the list.
                                if (CommentUtil.isEmpty(list)) {
                                    viewNoData.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.GONE);
                                } else {
                                    viewNoData.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                    initRecyclerView(list);
                                }

                                break;
                            default:
                                break;
                        }

                    }
                });

        // The first request is made only after the observer is registered.
        viewModel.getListPrescribe();
    }





    /**
     * Each call builds a new layout manager and adapter, replacing earlier ones. The click handler
     * indexes the same list passed to the adapter, so positions line up.
     */
    private void initRecyclerView(
            List<PatientPrescribeListModel> patientPrescribeListModels) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);

        PatientPrescribeOrderAdapterNew ppoan = new PatientPrescribeOrderAdapterNew(getActivity(), patientPrescribeListModels);

        ppoan.setOnItemClickListener(new PatientPrescribeOrderAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, a tap at position 2 opens step4 with the third record's revisitid.
                MedicalRevisitStepActivity.start(getActivity(), true, "step4", patientPrescribeListModels.get(position).revisitid);
            }

        });
        recyclerview.setAdapter(ppoan);


    }


    @Override
    protected void initHttpData() {
        // Depends on initData having assigned viewModel. The new result arrives through the same
        // observer and goes through the status switch again.
        viewModel.getListPrescribe();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragmentfzpy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
