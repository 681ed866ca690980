/*
 * Shows Zjkybean rows fetched by ZJKYPresenter, which reports back through the onsuccess and
 * onFailed callbacks. initView creates the presenter and an adapter backed by the fragment's own
 * list. initHttpData then asks the presenter for data, so initView must come first. Each non-empty
 * result is appended to that list, and tapping a row opens MedicalRevisitStepActivity at a step
 * chosen by the row's status.
 */
package com.talveno.HyperactPatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.HyperactPatient.Interface.ZJKYInterface;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.MedicalRevisitStepActivity;
import com.talveno.HyperactPatient.adapter.Adapterzjky;
import com.talveno.HyperactPatient.model.Zjkybean;
import com.talveno.HyperactPatient.presenter.ZJKYPresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentZJKY extends BaseFragment implements ZJKYInterface {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the result of ButterKnife.bind in onCreateView so onDestroyView can release those
     * bindings.
     */
    Unbinder unbinder;
    Adapterzjky adapterzjky;
    ZJKYPresenter presenter;
    /**
     * Shared by the adapter and the click handler, so click positions index this list directly.
     */
    List<Zjkybean> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        hideTitleBar();
        presenter = new ZJKYPresenter(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterzjky = new Adapterzjky(R.layout.itemzjkyhistory, list, getActivity());
        recyclerview.setAdapter(adapterzjky);

        adapterzjky.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Status "3" or "5" opens step3, "4" opens step4, and any other value does
                // nothing. For example, a row with status "5" opens step3 with its own revisitid.
                String status=list.get(position).getStatus();
                if (status.equals("3")||status.equals("5")) {
                    Intent intent = new Intent(getActivity(), MedicalRevisitStepActivity.class);
                    intent.putExtra("revisit_step", "step3");
                    intent.putExtra("value_of_revisitid", list.get(position).getRevisitid());
                    intent.putExtra("pushjson", "");
                    startActivity(intent);

                }else if (status.equals("4")){
                    Intent intent = new Intent(getActivity(), MedicalRevisitStepActivity.class);
                    intent.putExtra("revisit_step", "step4");
                    intent.putExtra("value_of_revisitid", list.get(position).getRevisitid());
                    intent.putExtra("pushjson", "");
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initHttpData() {

        presenter.getdata(getActivity(), null);


    }

    @Override
    public void onsuccess(List<Zjkybean> list) {
        // A null or empty result leaves the list and the adapter untouched.
        if (list == null || list.size() == 0) {

        } else {
            // Rows are appended rather than replaced, so two successful calls returning 3 rows
            // each show 6 rows.
            this.list.addAll(list);
            // The adapter is handed the same accumulated list, so it shows every row received so
            // far.
            adapterzjky.setNewData(this.list);
        }


    }

    @Override
    public void onFailed() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragmentzjky;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view from the base class is bound again here, and the resulting Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        unbinder.unbind();
    }
}
