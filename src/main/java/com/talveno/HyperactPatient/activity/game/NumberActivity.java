/*
 * Runs the number game level by level. Each level gets a new NumFragment with the level and a
 * count of 50, the tip asks for the level's last digit, and submit posts the selected and correct
 * counts. After the server answers, the level rises by one and a new fragment replaces the old
 * one.
 */
package com.talveno.HyperactPatient.activity.game;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.fragment.NumFragment;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 数字游戏：第 n 关选出所有的数字 n（第 10 关起为 n 的个位），提交后进入下一关
 */
public class NumberActivity extends AppCompatActivity {

    /**
     * Count passed to each NumFragment and sent to the server as numrs.
     */
    private static final int NUMRS = 50;
    private int level = 1;
    private NumFragment numFragment;
    private TextView tvNumTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        TextView titleGame = findViewById(R.id.title_game);
        titleGame.setText("数字游戏");
        findViewById(R.id.goback_game).setOnClickListener(v -> finish());
        tvNumTip = findViewById(R.id.tv_num_tip);
        findViewById(R.id.btn_num_submit).setOnClickListener(v -> postHttp());
        if (savedInstanceState != null) {//重建时沿用恢复的本关
            numFragment = (NumFragment) getSupportFragmentManager().findFragmentById(R.id.fl_num);
            level = numFragment.getArguments().getInt("level");
            // level % 10 gives the digit to find; for example, level 13 asks for 3 and level 10
            // asks for 0.
            tvNumTip.setText("第" + level + "关：请选出所有的数字 " + level % 10);
            return;
        }
        showLevel();
    }

    private void showLevel() {
        tvNumTip.setText("第" + level + "关：请选出所有的数字 " + level % 10);
        // A new fragment per level; replace drops the previous level's fragment.
        numFragment = new NumFragment(level, NUMRS);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_num, numFragment).commit();
    }

    /**
     * 提交本关：选中个数和选对个数
     */
    private void postHttp() {
        // Read before the request so that the toast reports the counts that were sent.
        int selectCount = numFragment.getSelectCount();
        int rightCount = numFragment.getRightCount();
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("numrs", NUMRS);
        map.put("selectnum", selectCount);
        map.put("rightnum", rightCount);
        new HttpUtils(this).request(RequestContstant.postTackAll, map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                Toast.makeText(NumberActivity.this, "选中" + selectCount + "个，选对" + rightCount + "个",
                        Toast.LENGTH_SHORT).show();
                // The level advances in onSucceed, so the same level stays on screen until the
                // request returns.
                level++;
                showLevel();
            }
        });
    }
}
