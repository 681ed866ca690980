// Stand-in of the patient server: the home page (web/home: entries, departments, news tabs and
// their articles) and the doctor list of the online clinic (web/Online/getDoctorLists).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class HomeApi {
    static final int PAGE = 10;

    static void register(PatientServer s) {
        s.route("web/home/index.html", r -> {
            JSONObject seed = s.store.seed("home");
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"nhls", "nls", "ntls", "keshils", "newscls"}) {
                data.put(key, onServer(s, seed.getJSONArray(key), "remark"));
            }
            return data;
        });
        s.route("web/home/newsls.html", r -> {
            JSONArray news = new JSONArray();
            for (Object o : s.store.seed("home").getJSONArray("news")) {
                if (((JSONObject) o).getString("cid").equals(r.get("cid"))) {
                    news.add(o);
                }
            }
            return onServer(s, news, "weburl");
        });
        // doctors after maxid, a page at a time; the answer's maxid asks for the next page
        s.route("web/Online/getDoctorLists", r -> {
            JSONObject seed = s.store.seed("home");
            String maxid = r.get("maxid") == null ? "0" : r.get("maxid");
            JSONArray page = new JSONArray();
            for (Object o : seed.getJSONArray("doctors")) {
                JSONObject doctor = (JSONObject) o;
                if (doctor.getIntValue("doctorid") > Integer.parseInt(maxid) && page.size() < PAGE) {
                    page.add(doctor);
                    maxid = doctor.getString("doctorid");
                }
            }
            JSONObject doctors = new JSONObject(true);
            doctors.put("maxid", maxid);
            doctors.put("result", page);
            JSONObject data = new JSONObject(true);
            data.put("doctors", doctors);
            data.put("keshils", seed.getJSONArray("keshils"));
            return data;
        });
    }

    /** the seed holds page paths; the pages are this server's */
    private static JSONArray onServer(PatientServer s, JSONArray items, String key) {
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            if (item.containsKey(key)) {
                item.put(key, "http://127.0.0.1:" + s.getPort() + item.getString(key));
            }
        }
        return items;
    }
}
