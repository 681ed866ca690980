/*
 * Shows one step of a revisit. Any step other than step4 is displayed as plain text, while step4
 * fetches the prescription details for the revisit id and adds one RevisitStep4InsideFragment per
 * returned entry. The static start method builds the intent extras that initHttpData reads back.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.fragment.RevisitStep4InsideFragment;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.MedicalStep4Model;

import java.util.List;

import retrofit2.Call;

/**
 * 复诊开药步骤,step4为处方的快递单详情
 */
public class MedicalRevisitStepActivity extends BaseActivity {

    public static void start(Context context, boolean isPrescribe, String step, String revisitid) {
        Intent intent = new Intent(context, MedicalRevisitStepActivity.class);
        intent.putExtra("revisit_step", step);
        intent.putExtra("value_of_revisitid", revisitid);
        intent.putExtra("pushjson", "");
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medical_revisit_step;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initHttpData() {
        String step = getIntent().getStringExtra("revisit_step");
        // Only the exact string step4 loads details; any other value is shown in tv_step as it is.
        if (!"step4".equals(step)) {
            TextView tvStep = findViewById(R.id.tv_step);
            tvStep.setText(step);
            tvStep.setVisibility(View.VISIBLE);
            return;
        }
        String revisitid = getIntent().getStringExtra("value_of_revisitid");
        RetrofitSingleton.get().sendPrescribeDetail(revisitid).enqueue(new HsmCallback<List<MedicalStep4Model>>() {
            @Override
            public void onSuccessful(Call<List<MedicalStep4Model>> call, List<MedicalStep4Model> response) {
                LinearLayout llStep4 = findViewById(R.id.ll_step4);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (MedicalStep4Model model : response) {
                    // Each fragment needs its own container id, so every entry gets a new
                    // FrameLayout with a generated id before its fragment is added to it.
                    FrameLayout frame = new FrameLayout(MedicalRevisitStepActivity.this);
                    frame.setId(View.generateViewId());
                    llStep4.addView(frame);
                    transaction.add(frame.getId(), RevisitStep4InsideFragment.start(model));
                }
                // A single commit adds all the fragments; allowing state loss lets it run even if
                // the response arrives after the activity has saved its state.
                transaction.commitAllowingStateLoss();
            }
        });
    }
}
