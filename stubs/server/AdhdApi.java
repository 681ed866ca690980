// Stand-in of the patient server: the ADHD home (Index/*): index data from the seed and the user's bound doctor.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class AdhdApi {
    static void register(PatientServer s) {
        s.route("Index/getIndexData", r -> index(s, r.userid()));
        s.route("Index/getDoctorLists", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.store.seed("adhd").getJSONArray("doctors")) {
                JSONObject d = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("doctorid", d.get("doctorid"));
                item.put("name", d.get("name"));
                item.put("hospital", d.get("hospital"));
                list.add(item);
            }
            return list;
        });
        s.route("Index/saveMainDoctor", r -> bind(s, r.userid(), r.get("doctorid")).getString("name"));
        // the QR code names the doctor at its end: .../doctor/21 or ...?doctorid=21
        s.route("Index/scan", r -> {
            String content = r.get("content") == null ? "" : r.get("content").trim();
            String id = content.substring(Math.max(content.lastIndexOf('/'), content.lastIndexOf('=')) + 1);
            return bind(s, r.userid(), id);
        });
    }

    private static JSONObject doctor(PatientServer s, String doctorid) {
        for (Object o : s.store.seed("adhd").getJSONArray("doctors")) {
            if (((JSONObject) o).getString("doctorid").equals(doctorid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject bind(PatientServer s, String userid, String doctorid) throws ApiError {
        JSONObject doctor = doctor(s, doctorid);
        if (userid == null || doctor == null) {
            throw new ApiError("400", "未找到该医生");
        }
        JSONObject row = new JSONObject();
        row.put("userid", userid);
        row.put("doctorid", doctorid);
        s.store.table("adhd_doctor").add(row);
        s.log("user " + userid + " bound doctor " + doctorid);
        JSONObject answer = new JSONObject(true);
        answer.put("doctorid", doctorid);
        answer.put("name", doctor.getString("name"));
        return answer;
    }

    private static JSONObject index(PatientServer s, String userid) {
        JSONObject seed = s.store.seed("adhd");
        JSONObject user = seed.getJSONObject("users").getJSONObject(String.valueOf(userid));
        if (user == null) {
            user = new JSONObject();
        }
        String doctorid = user.getString("doctorid");
        for (JSONObject row : s.store.table("adhd_doctor")) {
            if (row.getString("userid").equals(userid)) {
                doctorid = row.getString("doctorid");
            }
        }
        JSONObject doctor = doctorid == null ? null : doctor(s, doctorid);
        JSONArray todo = new JSONArray();
        if (doctor != null) {
            String base = "http://127.0.0.1:" + s.getPort() + "/patient/";
            for (Object o : doctor.getJSONArray("todo")) {
                JSONObject item = (JSONObject) ((JSONObject) o).clone();
                if (item.containsKey("extra")) {
                    item.put("extra", base + item.getString("extra"));
                }
                todo.add(item);
            }
        }
        // 无处方 -> 待支付(支付一律未完成) -> 待评估 -> 有处方
        String status;
        if (todo.isEmpty()) {
            status = "noprn";
        } else if (Double.parseDouble(doctor.getString("price")) > 0) {
            status = "needpay";
        } else if (!"Y".equals(user.getString("eva"))) {
            status = "needeva";
        } else {
            status = "toprn";
        }
        JSONObject advice = new JSONObject(true);
        advice.put("status", status);
        advice.put("needdonum", todo.size());
        advice.put("needdoarr", todo);
        JSONArray banner = new JSONArray();
        for (Object url : seed.getJSONArray("banner")) {
            JSONObject b = new JSONObject();
            b.put("imgurl", url);
            banner.add(b);
        }
        JSONObject data = new JSONObject(true);
        data.put("isfree", seed.getString("isfree"));
        data.put("hasdoctor", doctor == null ? "N" : "Y");
        data.put("maindoctor", doctor == null ? "" : doctorid);
        data.put("customrongkey", seed.getString("customrongkey"));
        data.put("banner", banner);
        data.put("advice", advice);
        data.put("notice", user.containsKey("notice") ? user.get("notice") : new JSONArray());
        return data;
    }
}
