/*
 * Plays number grids of growing size. newGame fills the shared list with 1 to size*size in random
 * order, and the click listener expects the numbers in ascending order, counting misses. When the
 * last number is tapped, postHttp sends the side length, the whole seconds taken and the miss
 * count; the next game then starts with a side one larger, capped at 7.
 */
package com.talveno.HyperactPatient.activity.game;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.adapter.game.ShuerterAdapter;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 舒尔特方格：n*n 个打乱的数字按 1 到 n*n 的顺序点完，上传用时和错误次数，下一局 n 加 1（2 到 7）
 */
public class ShuerterActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list instance, so newGame changes it in place and then notifies
     * the adapter.
     */
    private List<Integer> list = new ArrayList<>();
    private ShuerterAdapter shuerterAdapter;
    private GridLayoutManager gridLayoutManager;
    private TextView tvShuerterNext;
    /**
     * Grid side length, starting at 2; it is also the span count of the grid.
     */
    private int size = 2;
    /**
     * Number the player must tap next; reaching size*size + 1 ends the game.
     */
    private int next;
    private int errorCount;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuerter);
        TextView titleGame = findViewById(R.id.title_game);
        titleGame.setText("舒尔特方格");
        findViewById(R.id.goback_game).setOnClickListener(v -> finish());
        tvShuerterNext = findViewById(R.id.tv_shuerter_next);
        RecyclerView rvShuerter = findViewById(R.id.rv_shuerter);
        gridLayoutManager = new GridLayoutManager(this, size);
        rvShuerter.setLayoutManager(gridLayoutManager);
        shuerterAdapter = new ShuerterAdapter(list);
        rvShuerter.setAdapter(shuerterAdapter);
        shuerterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A wrong tap only counts as an error, and next stays unchanged.
            if (list.get(position) != next) {
                errorCount++;
            } else if (++next > size * size) {
                postHttp();
            } else {
                tvShuerterNext.setText("请点击：" + next);
            }
        });
        newGame();
    }

    private void newGame() {
        list.clear();
        for (int i = 1; i <= size * size; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        // The span count must follow size so that each row holds size cells.
        gridLayoutManager.setSpanCount(size);
        shuerterAdapter.notifyDataSetChanged();
        next = 1;
        errorCount = 0;
        startTime = SystemClock.elapsedRealtime();
        tvShuerterNext.setText("请点击：1");
    }

    /**
     * level 方格边长 times 用时(秒) errornum 点错次数
     */
    private void postHttp() {
        // Integer division truncates; for example, 12800 ms gives 12 seconds.
        long times = (SystemClock.elapsedRealtime() - startTime) / 1000;
        int errors = errorCount;
        Map<String, Object> map = new HashMap<>();
        map.put("level", size);
        map.put("times", times);
        map.put("errornum", errors);
        new HttpUtils(this).request(RequestContstant.saveShuerter, map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                Toast.makeText(ShuerterActivity.this, "完成！用时" + times + "秒，点错" + errors + "次",
                        Toast.LENGTH_SHORT).show();
                // The side grows 2, 3 and so on up to 7, then stays at 7.
                size = Math.min(size + 1, 7);
                newGame();
            }
        });
    }
}
