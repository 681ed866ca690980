/*
 * Lists the training games by name and opens the matching game screen when a row is tapped.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.activity.game.Memory2Activity;
import com.talveno.HyperactPatient.activity.game.MemoryMatrixActivity;
import com.talveno.HyperactPatient.activity.game.MoreBallActivity;
import com.talveno.HyperactPatient.activity.game.NumberActivity;
import com.talveno.HyperactPatient.activity.game.PandaEatActivity;
import com.talveno.HyperactPatient.activity.game.ShuerterActivity;

/**
 * 注意力训练：游戏列表
 */
public class AttentionActivity extends BaseActivity {

    /**
     * Display names are index-aligned with games: the name at position i opens the class at
     * position i, so both arrays must keep the same order and length.
     */
    private String[] names = {"记忆矩阵", "多球追踪", "记忆游戏", "熊猫吃竹子", "数字游戏", "舒尔特方格"};
    private Class<?>[] games = {MemoryMatrixActivity.class, MoreBallActivity.class, Memory2Activity.class,
            PandaEatActivity.class, NumberActivity.class, ShuerterActivity.class};

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initView() {
        ListView lvGame = findViewById(R.id.lv_game);
        lvGame.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position is the tapped row in names and is used directly as an index into games; for
        // example, row 4 opens NumberActivity.
        lvGame.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, games[position])));
    }

    @Override
    protected void initHttpData() {
    }
}
