/*
 * Sets up the panda screen: a panda image and four direction labels are looked up after the status
 * bar is made transparent and fitted to system windows. Only the bottom label gets a touch
 * listener. It consumes nothing, so its touches still reach the label's own handling.
 */
package com.talveno.HyperactPatient.activity.game;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.talveno.HyperactPatient.R;

public class PandaEatActivity extends AppCompatActivity {

    private ImageView ivPanda;
    private TextView topPanda;
    private TextView leftPanda;
    private TextView rightPanda;
    private TextView bottomPanda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panda_eat);

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .init();


        ivPanda = findViewById(R.id.iv_panda);
        topPanda = findViewById(R.id.top_panda);
        leftPanda = findViewById(R.id.left_panda);
        rightPanda = findViewById(R.id.right_panda);
        bottomPanda = findViewById(R.id.bottom_panda);

        // The ACTION_DOWN branch is empty, so a press on the bottom label changes no state.
        bottomPanda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });

    }
}
