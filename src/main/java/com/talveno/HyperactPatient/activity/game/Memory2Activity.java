/*
 * Shows a two-column grid of four memory tiles and plays a flash sequence once they are bound. The
 * activity fills the list after handing it to the adapter, and the adapter keeps that same list,
 * so its size check in convert sees all four items. Every convert call appends its holder to the
 * shared holderList. When the tile at position index is bound, that tile fades out and back over 3
 * s. When that fade ends, the tile whose holder is entry index2 of holderList runs the same fade.
 * Each tile returns to the blue image after its fade.
 */
package com.talveno.HyperactPatient.activity.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.talveno.HyperactPatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 记忆游戏(二)
 */
public class Memory2Activity extends AppCompatActivity {
    private RecyclerView rvMemory;
    /**
     * Not read anywhere in this activity; the tiles come from the local list built in onCreate.
     */
    private List<Integer> memoryList = new ArrayList<>();
    /**
     * Holders in the order convert bound them, cleared whenever a new adapter is built, so entry
     * index2 means the fourth bind since then.
     */
    private List<BaseViewHolder> holderList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory2);

        rvMemory = findViewById(R.id.rv_memory);

        // Zero change duration makes the rebind from notifyItemChanged(0) swap the tile without
        // the default cross-fade.
        rvMemory.getItemAnimator().setChangeDuration(0);

        ImmersionBar.with(this)
                .transparentBar()
                .init();

        // Two spans with four items gives a 2x2 grid.
        rvMemory.setLayoutManager(new GridLayoutManager(this, 2));

        List<Integer> list = new ArrayList<>();
        // The adapter stores this list reference, so items added below are the ones it binds.
        Memory2Activity.Myadapter adapter = new Memory2Activity.Myadapter(list);
        rvMemory.setAdapter(adapter);
        for (int i = 0; i < 4; i++) {
            list.add(i);
        }
        // Rebinds position 0 after the list has its four items; each rebind also appends another
        // holder to holderList.
        adapter.notifyItemChanged(0);

    }


    private class Myadapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /**
         * Adapter position of the tile flashed first; with four items, 1 is the top-right cell of
         * the grid.
         */
        private int index = 1;

        private List<Integer> list1;


        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // Appends on every bind, including rebinds of a position already seen, so one tile can
            // appear more than once in holderList.
            holderList.add(helper);
            // 先闪烁第 index 个方块，结束后再闪烁第 index2 个
            if (list1.size() == 4 && helper.getPosition() == index) {
                ImageView imageView = helper.getView(R.id.memory_img);
                imageView.setImageResource(R.drawable.yellow2_memory);
                // Keyframes 1, 0, 1 make the tile fade out and back in one pass.
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f, 1f);
                animator.setDuration(3000);
                animator.start();
                // The listener is added after start but still gets the end callback, which comes
                // on a later frame.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imageView.setImageResource(R.drawable.blue2_memory);

                        // Throws IndexOutOfBoundsException if fewer than index2 + 1 holders have
                        // been bound by the time the first fade ends.
                        ImageView imageView2 = holderList.get(index2).getView(R.id.memory_img);
                        imageView2.setImageResource(R.drawable.yellow2_memory);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView2, "alpha", 1f, 0f, 1f);
                        animator2.setDuration(3000);
                        animator2.start();
                        animator2.addListener(new AnimatorListenerAdapter(){
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                imageView2.setImageResource(R.drawable.blue2_memory);
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

        }

        /**
         * Index into holderList rather than an adapter position; it picks the holder from the
         * fourth convert call.
         */
        private int index2 = 3;

        public Myadapter(List<Integer> data) {
            super(R.layout.item_memory, data);
            this.list1 = data;
            // Starting each adapter with an empty holder record makes index2 count only this
            // adapter's binds.
            holderList.clear();

        }
    }

}
