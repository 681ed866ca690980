// Stand-in of the patient server: activity messages and payment messages (seed messages.json) and a
// payment message for each of the user's stored orders (table "orders"); nothing is paid unless the seed says so.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Objects;

class MessagesApi {
    static void register(PatientServer s) {
        s.route("index/activity", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : items(s, "activities")) {
                JSONObject row = new JSONObject(true);
                row.put("title", a.getString("title"));
                row.put("content", a.getString("content"));
                row.put("times", ago(a.getIntValue("daysAgo")));
                list.add(row);
            }
            return list;
        });
        s.route("personal/msgpay", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject p : items(s, "payments")) {
                list.add(payment(p.getString("title"), p.getString("content"), ago(p.getIntValue("daysAgo")),
                        p.getBooleanValue("paid"), p));
            }
            // 用户的预约订单:0待支付,1待就诊/2已完成为已支付,3已取消不列出
            for (JSONObject o : s.store.table("orders").toArray(new JSONObject[0])) {
                String status = o.getString("status");
                if (Objects.equals(o.getString("userid"), r.userid()) && !"3".equals(status)) {
                    boolean paid = !"0".equals(status);
                    String times = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(o.getString("times")).getTime() / 1000);
                    list.add(payment(o.getString("title"), paid ? "您的预约已支付" : "您的预约待支付", times, paid, o));
                }
            }
            return list;
        });
    }

    private static JSONObject payment(String title, String content, String times, boolean paid, JSONObject p) {
        JSONObject extra = new JSONObject(true);
        extra.put("amount", p.getString("amount"));
        extra.put("favour", p.getString("favour"));
        extra.put("buytype1", p.getString("buytype1"));
        extra.put("buytype2", p.getString("buytype2"));
        extra.put("couponid", p.getIntValue("couponid"));
        JSONObject bus = new JSONObject();
        bus.put("busid", p.getIntValue("busid"));
        extra.put("extra", bus);
        JSONObject row = new JSONObject(true);
        row.put("title", title);
        row.put("content", content);
        row.put("times", times);
        row.put("ispay", paid ? "Y" : "N");
        row.put("extra", extra);
        return row;
    }

    private static Iterable<JSONObject> items(PatientServer s, String key) {
        JSONArray a = s.store.seed("messages").getJSONArray(key);
        return a == null ? Collections.<JSONObject>emptyList() : a.toJavaList(JSONObject.class);
    }

    private static String ago(int days) {
        return String.valueOf(System.currentTimeMillis() / 1000 - days * 86400L);
    }
}
