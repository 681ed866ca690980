/*
 * Shows rows that each have a name and a circular icon. The adapter is empty until setData
 * supplies a list, and it reports taps by adapter position through an optional MainInterface
 * listener.
 */
package com.talveno.HyperactPatient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.NewMainBean;

import java.util.List;

public class NewMainAdapter extends RecyclerView.Adapter<NewMainAdapter.MyNewViewHolder> {

    private List<NewMainBean.DataBean.NlsBean> list;
    private Context context;
    private MainInterface onItemClick;

    /**
     * The listener can be set before or after the data. Taps are ignored while it is null.
     */
    public void setOnItemClick(MainInterface i) {
        onItemClick = i;
    }

    //接口回调
    public interface MainInterface {
        void OnItemClick(int postion);
    }

    public NewMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null makes the adapter show
     * nothing.
     */
    public void setData(List<NewMainBean.DataBean.NlsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The view is inflated without a parent, so the root's layout_ attributes from the XML are
        // dropped and RecyclerView supplies default layout params.
        v = View.inflate(parent.getContext(), R.layout.item_main_rv, null);
        return new MyNewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyNewViewHolder holder, int position) {
        holder.title.setText(list.get(position).getName());
        // If the icon fails to load, the default_head drawable is shown instead.
        Glide.with(context)
                .load(list.get(position).getIcon())
                .circleCrop()
                .error(context.getDrawable(R.drawable.default_head))
                .into(holder.imgView);

        // position is captured at bind time, so the listener receives the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is null before setData is called or after it is given null, and then no rows
        // are shown.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class MyNewViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView imgView;


        public MyNewViewHolder(View itemView) {
            super(itemView);
            imgView = itemView.findViewById(R.id.main_item_iv);
            title = itemView.findViewById(R.id.main_item_tv);
        }
    }
}
