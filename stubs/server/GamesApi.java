// Stand-in of the patient server: attention games - the number game's rounds and the results of
// the ball game (game2), the memory matrix (game3), the number game (number) and Schulte (schulte).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.Random;

class GamesApi {
    private static final Random RANDOM = new Random();

    static void register(PatientServer s) {
        // numrs digits; in level n the digit n % 10 is to be picked (rs "Y"), about a quarter of them
        s.route("game/number.html", r -> {
            int target = intOf(r, "level") % 10;
            JSONArray numberarr = new JSONArray();
            for (int i = intOf(r, "numrs"); i > 0; i--) {
                int num = RANDOM.nextInt(4) == 0 ? target : RANDOM.nextInt(10);
                JSONObject n = new JSONObject();
                n.put("num", num);
                n.put("rs", num == target ? "Y" : "N");
                numberarr.add(n);
            }
            JSONObject data = new JSONObject();
            data.put("numberarr", numberarr);
            return data;
        });
        s.route("game/savenumber.html", r -> save(s, r, "number", "level", "numrs", "selectnum", "rightnum"));
        s.route("Game/saveGameData2", r -> save(s, r, "game2", "level", "rightnum", "errornum", "times"));
        s.route("Game/saveGameData3", r -> save(s, r, "game3", "sorce", "rightnum", "errornum", "times"));
        s.route("Game/saveSchulteData", r -> save(s, r, "schulte", "level", "times", "errornum"));
    }

    private static int intOf(Req r, String key) throws ApiError {
        try {
            return Integer.parseInt(r.get(key));
        } catch (NumberFormatException e) {
            throw new ApiError("400", "参数错误: " + key);
        }
    }

    /** one row of the user's game result: the given int fields, userid and time */
    private static JSONObject save(PatientServer s, Req r, String table, String... keys) throws ApiError {
        JSONObject row = new JSONObject();
        row.put("userid", r.userid());
        for (String key : keys) {
            row.put(key, intOf(r, key));
        }
        row.put("time", LocalDateTime.now().withNano(0).toString());
        s.store.table(table).add(row);
        s.log(table + " saved: " + row);
        return row;
    }
}
