/*
 * Runs the memory-matrix board. The data list holds n*n cells, and n is the rounded square root of
 * the item count. Up to five cells, whose positions the caller stores through the setRandomIndex
 * methods, are shown yellow and later turned blue by the delayed hideRunnable. convert records
 * every bound holder in holderList so the runnable can reach them, and clearHolderList empties
 * that list and cancels any pending hide before a new round. The random positions must be set
 * before the data is bound.
 */
package com.talveno.HyperactPatient.adapter.game;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.utils.CommentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 记忆矩阵方格：n*n 格中前 n-1 个随机位置（最多 5 个）先高亮，过一会儿再隐藏
 */
public class MemoryAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * Highlighted positions; only the first min(n − 1, 5) slots are read, e.g. a 3*3 grid uses
     * two.
     */
    private int[] randomIndex = new int[5];
    /**
     * Every holder passed to convert is appended, so a holder bound several times appears more
     * than once until clearHolderList runs.
     */
    private List<BaseViewHolder> holderList = new ArrayList<>();
    //隐藏高亮的方格
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            for (BaseViewHolder holder : holderList) {
                // getLayoutPosition gives the holder's current position, so recycled holders are
                // matched by where they sit now.
                if (isRandom(holder.getLayoutPosition())) {
                    ((ImageView) holder.itemView).setImageResource(R.drawable.blue2_memory);
                }
            }
        }
    };

    public MemoryAdapter(List<Integer> data, RecyclerView recyclerView) {
        super(R.layout.item_memory, data);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        holderList.add(helper);
        int span = spanCount();
        ImageView imageView = (ImageView) helper.itemView;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Cells are square: the screen width minus 40 dp, split by n; with a width of 1080 px,
        // dip2px returning 120 and n = 3, each cell is 320 px tall.
        layoutParams.height = (mContext.getResources().getDisplayMetrics().widthPixels
                - CommentUtil.dip2px(mContext, 40)) / span;
        imageView.setLayoutParams(layoutParams);
        //新的一轮，之前点过的方格可以再点
        imageView.setOnTouchListener(null);
        if (isRandom(helper.getLayoutPosition())) {
            // The yellow drawable depends on grid size: 2 gives yellow2_memory, 3 gives
            // yellow3_memory, and anything larger gives memory_yellow_bg.
            imageView.setImageResource(span == 2 ? R.drawable.yellow2_memory
                    : span == 3 ? R.drawable.yellow3_memory : R.drawable.memory_yellow_bg);
            //高亮时间和禁止点击的时间一致：2*2 为 2s，每大一级多 2s
            recyclerView.removeCallbacks(hideRunnable);
            // Removing before posting leaves only one pending hide, restarted by the last
            // highlighted cell bound, e.g. 4000 ms for a 3*3 grid.
            recyclerView.postDelayed(hideRunnable, 2000L * (span - 1));
        } else {
            imageView.setImageResource(R.drawable.blue2_memory);
        }
    }

    private int spanCount() {
        // Rounds the square root: 9 items give 3, 16 give 4, zero items give 0.
        return (int) Math.round(Math.sqrt(getData().size()));
    }

    private boolean isRandom(int position) {
        // The bound caps highlights at five: 36 items (n = 6) already read all five slots, and so
        // do larger grids.
        for (int i = 0; i < Math.min(spanCount() - 1, 5); i++) {
            if (randomIndex[i] == position) {
                return true;
            }
        }
        return false;
    }

    public void clearHolderList() {
        holderList.clear();
        // Cancels a pending hide so it cannot recolour the next round's cells.
        recyclerView.removeCallbacks(hideRunnable);
    }

    public int getRandomIndex1() {
        return randomIndex[0];
    }

    public void setRandomIndex1(int randomIndex1) {
        randomIndex[0] = randomIndex1;
    }

    public int getRandomIndex2() {
        return randomIndex[1];
    }

    public void setRandomIndex2(int randomIndex2) {
        randomIndex[1] = randomIndex2;
    }

    public int getRandomIndex3() {
        return randomIndex[2];
    }

    public void setRandomIndex3(int randomIndex3) {
        randomIndex[2] = randomIndex3;
    }

    public int getRandomIndex4() {
        return randomIndex[3];
    }

    public void setRandomIndex4(int randomIndex4) {
        randomIndex[3] = randomIndex4;
    }

    public int getRandomIndex5() {
        return randomIndex[4];
    }

    public void setRandomIndex5(int randomIndex5) {
        randomIndex[4] = randomIndex5;
    }
}
