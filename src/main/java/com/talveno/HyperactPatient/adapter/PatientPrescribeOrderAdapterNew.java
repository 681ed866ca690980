/*
 * Shows follow-up prescription orders, one row per PatientPrescribeListModel with doctor and
 * department, add time and a prescription count. Row taps go to an optional OnItemClickListener
 * that receives only the adapter position, so the caller looks up the model in its own list.
 */
package com.talveno.HyperactPatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.PatientPrescribeListModel;

import java.util.List;

/**
 * 复诊配药处方列表
 */
public class PatientPrescribeOrderAdapterNew extends RecyclerView.Adapter<PatientPrescribeOrderAdapterNew.ViewHolder> {

    private Context context;
    private List<PatientPrescribeListModel> list;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public PatientPrescribeOrderAdapterNew(Context context, List<PatientPrescribeListModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_patient_prescribe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PatientPrescribeListModel model = list.get(position);
        // Doctor name and department share one TextView, joined by two spaces.
        holder.tvDoctor.setText(model.doctorname + "  " + model.department);
        holder.tvTime.setText(model.addtime);
        // The count is wrapped in Chinese text meaning "N prescriptions in total", e.g. count 3
        // gives 共3张处方.
        holder.tvCount.setText("共" + model.count + "张处方");
        // Each bind sets a new listener, replacing the one left from the view's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is taken at click time, so it stays right after list changes;
                    // RecyclerView returns NO_POSITION while the row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null here, unlike
        // DoctorMedicineStep4Adapter, which treats null as empty.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDoctor;
        TextView tvTime;
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvDoctor = itemView.findViewById(R.id.tv_prescribe_doctor);
            tvTime = itemView.findViewById(R.id.tv_prescribe_time);
            tvCount = itemView.findViewById(R.id.tv_prescribe_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
