// Stand-in of the patient server: assessment charts (EvaCount/index, EvaCount/evaData). Each chart's
// series are computed from the user's stored game results (tables of GamesApi); a table the user has
// no results in falls back to the sample results of seed/assessment.json.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class AssessmentApi {

    static void register(PatientServer s) {
        s.route("EvaCount/index", r -> {
            JSONArray menu = new JSONArray();
            for (Object o : s.store.seed("assessment").getJSONArray("menu")) {
                JSONObject item = new JSONObject(true);
                item.put("evaid", ((JSONObject) o).getString("evaid"));
                item.put("title", ((JSONObject) o).getString("title"));
                menu.add(item);
            }
            return menu;
        });
        s.route("EvaCount/evaData", r -> {
            JSONObject seed = s.store.seed("assessment");
            for (Object o : seed.getJSONArray("menu")) {
                JSONObject eva = (JSONObject) o;
                if (eva.getString("evaid").equals(r.get("evaid"))) {
                    JSONArray data = new JSONArray();
                    data.add(chart(s, r, eva, seed.getJSONObject("results")));
                    return data;
                }
            }
            throw new ApiError("404", "没有该评估");
        });
    }

    /** one line per series; x is the n-th result, the chart is as long as the longest series */
    private static JSONObject chart(PatientServer s, Req r, JSONObject eva, JSONObject samples) {
        JSONArray keys = new JSONArray();
        JSONArray colors = new JSONArray();
        JSONArray xdata = new JSONArray();
        int length = 0;
        for (Object o : eva.getJSONArray("series")) {
            JSONObject series = (JSONObject) o;
            List<String> values = new ArrayList<>();
            for (JSONObject row : rows(s, r, series.getString("table"), samples)) {
                values.add(value(series, row));
            }
            keys.add(series.getString("key"));
            colors.add(series.getString("color"));
            xdata.add(values);
            length = Math.max(length, values.size());
        }
        JSONArray xaxis = new JSONArray();
        for (int i = 1; i <= length; i++) {
            xaxis.add(String.valueOf(i));
        }
        JSONObject chart = new JSONObject(true);
        chart.put("title", eva.getString("title"));
        chart.put("subtitle", eva.getString("subtitle"));
        chart.put("key", keys);
        chart.put("colorspic", colors);
        chart.put("colors", colors);
        chart.put("xaxis", xaxis);
        chart.put("yaxis", eva.getJSONArray("yaxis"));
        chart.put("xdata", xdata);
        chart.put("xaxisinf", "次数");
        chart.put("yaxisinf", eva.getString("yaxisinf"));
        return chart;
    }

    private static List<JSONObject> rows(PatientServer s, Req r, String table, JSONObject samples) {
        List<JSONObject> rows = new ArrayList<>();
        synchronized (s.store.table(table)) {
            for (JSONObject row : s.store.table(table)) {
                if (Objects.equals(row.getString("userid"), r.userid())) {
                    rows.add(row);
                }
            }
        }
        if (rows.isEmpty() && samples.containsKey(table)) {
            rows = samples.getJSONArray(table).toJavaList(JSONObject.class);
        }
        return rows;
    }

    /** "value": a field as it is; else the percentage of "right" in the sum of the "total" fields,
     *  given as a grade word when the series is "graded" */
    private static String value(JSONObject series, JSONObject row) {
        if (series.containsKey("value")) {
            return row.getString(series.getString("value"));
        }
        int total = 0;
        for (Object field : series.getJSONArray("total")) {
            total += row.getIntValue((String) field);
        }
        int percent = total == 0 ? 0 : Math.round(100f * row.getIntValue(series.getString("right")) / total);
        if (!series.getBooleanValue("graded")) {
            return String.valueOf(percent);
        }
        return percent >= 80 ? "正常" : percent >= 60 ? "轻度" : percent >= 40 ? "中度" : "重度";
    }
}
