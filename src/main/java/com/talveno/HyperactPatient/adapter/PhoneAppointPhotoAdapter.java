/*
 * Shows the condition photos attached to an appointment order. Each string in the list is loaded
 * by Glide into an item_appoint_photo row. Taps on a photo pass the view and the current position
 * to an optional listener.
 */
package com.talveno.HyperactPatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.HyperactPatient.R;

import java.util.List;

/**
 * 预约订单的病情图片
 */
public class PhoneAppointPhotoAdapter extends RecyclerView.Adapter<PhoneAppointPhotoAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored until then.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    public PhoneAppointPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_appoint_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Glide.with(context) ties the load to that context's lifecycle, and each list string is
        // handed to load as it is.
        Glide.with(context).load(list.get(position)).into(holder.ivPhoto);
        // The listener sits on the ImageView, so only taps on the photo itself count.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it follows later changes to the list.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_appoint_photo);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
