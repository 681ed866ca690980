// Stand-in of the patient server: revisits with their prescriptions (table "revisits", seeded from
// seed/revisit.json): the prescription list, the visit history and the prescriptions of one revisit.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class RevisitApi {
    static void register(PatientServer s) {
        JSONObject seed = s.store.seed("revisit");
        JSONArray seeded = seed.getJSONArray("revisits");
        if (seeded != null) {
            s.store.table("revisits").addAll(seeded.toJavaList(JSONObject.class));
        }
        s.route("Revisit/listPrescribeFourOne", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : revisits(s)) {
                int count = v.getJSONArray("prescribes").size();
                if (count > 0) {
                    list.add(row(v, "department").fluentPut("count", String.valueOf(count)));
                }
            }
            return list;
        });
        s.route("Revisit/doctorPescribeOrderList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : revisits(s)) {
                list.add(row(v, "status").fluentPut("statusname", seed.getJSONObject("statusnames").getString(v.getString("status"))));
            }
            return list;
        });
        s.route("Revisit/sendPrescribeDetail", r -> {
            for (JSONObject v : revisits(s)) {
                if (v.getString("revisitid").equals(r.get("revisitid"))) {
                    return v.getJSONArray("prescribes");
                }
            }
            throw new ApiError("404", "复诊记录不存在");
        });
    }

    private static JSONObject[] revisits(PatientServer s) {
        return s.store.table("revisits").toArray(new JSONObject[0]);
    }

    private static JSONObject row(JSONObject v, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"revisitid", "doctorname", "addtime"}) {
            row.put(key, v.getString(key));
        }
        for (String key : keys) {
            row.put(key, v.getString(key));
        }
        return row;
    }
}
