// Stand-in of the patient server: appointment orders (table "orders", seeded from seed/order.json):
// the detail of one order and its cancelling.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class OrderApi {
    static void register(PatientServer s) {
        JSONObject seed = s.store.seed("order");
        JSONArray seeded = seed.getJSONArray("orders");
        if (seeded != null) {
            s.store.table("orders").addAll(seeded.toJavaList(JSONObject.class));
        }
        s.route("Appoint/orderInfo", r -> info(seed, order(s, r.get("busid"))));
        s.route("Appoint/cancelOrder", r -> {
            JSONObject o = order(s, r.get("busid"));
            if ("2".equals(o.getString("status")) || "3".equals(o.getString("status"))) {
                throw new ApiError("400", "订单已" + seed.getJSONObject("statenames").getString(o.getString("status")) + ",不能取消");
            }
            o.put("status", "3");
            s.log("order " + o.getString("busid") + " cancelled");
            return info(seed, o);
        });
    }

    private static JSONObject order(PatientServer s, String busid) throws ApiError {
        for (JSONObject o : s.store.table("orders").toArray(new JSONObject[0])) {
            if (o.getString("busid").equals(busid)) {
                return o;
            }
        }
        throw new ApiError("404", "订单不存在");
    }

    private static JSONObject info(JSONObject seed, JSONObject o) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"busid", "status", "doctorname", "postitle", "hospital", "appointtime", "length", "symptom"}) {
            info.put(key, o.getString(key));
        }
        info.put("statename", seed.getJSONObject("statenames").getString(o.getString("status")));
        info.put("money", "¥" + o.getString("amount"));
        info.put("pics", o.containsKey("pics") ? o.getJSONArray("pics") : new JSONArray());
        return info;
    }
}
