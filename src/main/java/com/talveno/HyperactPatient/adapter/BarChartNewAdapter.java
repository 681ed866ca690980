/*
 * Draws a horizontally scrolling bar chart in a RecyclerView without a layout file: each item is a
 * column built in code with a bar and a label under it. Column and bar widths come from the
 * RecyclerView's width when a holder is created. Bar heights are scaled at bind time against maxY
 * and the tallest-bar height, which is refreshed from a BigBarHeightSource because the axis height
 * is known only after layout. Taps report the current adapter position to an optional listener.
 */
package com.talveno.HyperactPatient.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.BarChartModel;

import java.util.List;

/**
 * 横向柱状图:一屏7根柱子,柱高 = y / maxY * 最高柱高度,点击柱子回调位置
 */
public class BarChartNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BarChartModel> models;
    private RecyclerView recyclerView;
    private Context context;
    private float maxY;
    /**
     * Fallback tallest-bar height in pixels, replaced whenever heightSource reports a positive
     * value.
     */
    private int bigBarHeight;
    private BigBarHeightSource heightSource;
    private onItemClickListener listener;

    public BarChartNewAdapter(List<BarChartModel> models, RecyclerView recyclerView, Context context, float maxY,
                              int bigBarHeight, BigBarHeightSource heightSource) {
        this.models = models;
        this.recyclerView = recyclerView;
        this.context = context;
        this.maxY = maxY;
        this.bigBarHeight = bigBarHeight;
        this.heightSource = heightSource;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Each column is a seventh of the RecyclerView's width, e.g. 700 px gives 100 px columns,
        // so seven fit on screen; the width is read at holder creation.
        item.setLayoutParams(new RecyclerView.LayoutParams(recyclerView.getWidth() / 7, ViewGroup.LayoutParams.MATCH_PARENT));
        View bar = new View(context);
        bar.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        // The bar is half a column wide (700 / 14 = 50 px) and starts at zero height until
        // onBindViewHolder sets the real one; it must stay child 0 and the label child 1, because
        // binding fetches them by index.
        item.addView(bar, new LinearLayout.LayoutParams(recyclerView.getWidth() / 14, 0));
        TextView label = new TextView(context);
        label.setTextSize(10);
        item.addView(label);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        //轴高在布局后才知道,绑定时重新取
        if (heightSource.getBigBarHeight() > 0) {
            bigBarHeight = heightSource.getBigBarHeight();
        }
        LinearLayout item = (LinearLayout) holder.itemView;
        View bar = item.getChildAt(0);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Linear scale: y = 30, maxY = 60 and bigBarHeight = 400 give a 200 px bar; the int cast
        // truncates toward zero.
        params.height = (int) (models.get(position).y / maxY * bigBarHeight);
        bar.setLayoutParams(params);
        ((TextView) item.getChildAt(1)).setText(models.get(position).x);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not captured at bind, so it follows
                    // later insertions or removals.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies the tallest-bar height once layout has measured it; values of zero or less are
     * ignored and the previous height is kept.
     */
    public interface BigBarHeightSource {
        int getBigBarHeight();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
