/*
 * Lists the prescribed medicines in step four of the follow-up visit. Each ListsBean gives a name,
 * a specification and a quantity, shown in a row inflated from item_medicine_step4. The ViewHolder
 * looks up its three TextViews once, so binding only sets text.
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
import com.talveno.HyperactPatient.model.MedicalStep4Model;

import java.util.List;

/**
 * 复诊第四步:处方药品
 */
public class DoctorMedicineStep4Adapter extends RecyclerView.Adapter<DoctorMedicineStep4Adapter.ViewHolder> {

    private Context context;
    private List<MedicalStep4Model.ListsBean> list;

    public DoctorMedicineStep4Adapter(Context context, List<MedicalStep4Model.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medicine_step4, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MedicalStep4Model.ListsBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        holder.tvSpec.setText(bean.spec);
        // The quantity is shown with an "x" in front, e.g. num 2 becomes "x2".
        holder.tvNum.setText("x" + bean.num);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the three view lookups, so findViewById runs once per holder rather than on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSpec;
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_medicine_name);
            tvSpec = itemView.findViewById(R.id.tv_medicine_spec);
            tvNum = itemView.findViewById(R.id.tv_medicine_num);
        }
    }
}
