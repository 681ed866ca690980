// Stand-in of the patient server: medicines (seed medicine.json), the patient's medicine chart settings,
// the revisit address, uploaded record pictures and the saved record.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

class MedicineApi {
    static void register(PatientServer s) {
        s.route("Medicine/chemicals", r -> {
            JSONObject data = new JSONObject();
            data.put("chemicals", s.store.seed("medicine").getJSONArray("chemicals"));
            return data;
        });
        s.route("Medicine/brands", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject b : brands(s)) {
                if (b.getString("chemicalid").equals(r.get("chemicalid"))) {
                    list.add(b);
                }
            }
            return list;
        });
        s.route("Medicine/searchbrand", r -> {
            String content = r.get("content") == null ? "" : r.get("content").trim();
            Map<String, String> chemicals = new HashMap<>();
            for (JSONObject c : s.store.seed("medicine").getJSONArray("chemicals").toJavaList(JSONObject.class)) {
                chemicals.put(c.getString("id"), c.getString("name"));
            }
            JSONArray list = new JSONArray();
            for (JSONObject b : brands(s)) {
                String chemical = chemicals.getOrDefault(b.getString("chemicalid"), "");
                if (!content.isEmpty() && (b.getString("name").contains(content) || chemical.contains(content))) {
                    list.add(b);
                }
            }
            return list;
        });
        // with brandid: save that brand's setting; without: the settings of every brand
        s.route("Medicine/medCharts", r -> {
            String brandid = r.get("brandid");
            if (brandid != null) {
                if (brands(s).stream().noneMatch(b -> b.getString("id").equals(brandid))) {
                    throw new ApiError("404", "药品不存在");
                }
                s.store.table("medcharts").removeIf(m -> m.getString("brandid").equals(brandid)
                        && Objects.equals(m.getString("userid"), r.userid()));
                s.store.table("medcharts").add(row(r, "brandid", brandid, "status", r.get("setdata")));
                return "设置成功";
            }
            JSONArray list = new JSONArray();
            for (JSONObject b : brands(s)) {
                String status = "0";
                for (JSONObject m : s.store.table("medcharts")) {
                    if (m.getString("brandid").equals(b.getString("id")) && Objects.equals(m.getString("userid"), r.userid())) {
                        status = m.getString("status");
                    }
                }
                list.add(row(r, "id", b.getString("id"), "name", b.getString("name"), "status", status));
            }
            return list;
        });
        s.route("Revisit/saveAddress", r -> {
            JSONObject address = row(r, "revisitid", r.get("revisitid"), "addressdata", JSON.parseObject(r.get("addressdata")));
            address.put("addressid", String.valueOf(s.store.table("addresses").size() + 1));
            s.store.table("addresses").add(address);
            return row(r, "revisitid", r.get("revisitid"), "addressid", address.getString("addressid"));
        });
        s.route("Revisit/getAddress", r -> {
            JSONObject data = new JSONObject();
            for (JSONObject a : s.store.table("addresses")) {
                if (Objects.equals(a.getString("userid"), r.userid())) {
                    data.put("addressdata", a.get("addressdata"));
                }
            }
            return data;
        });
        s.route("Revisit/uploadImageFile", r -> {
            // the first file part, whatever its name ("pic", "photo", ...)
            if (r.files().isEmpty()) {
                throw new ApiError("400", "请选择图片");
            }
            String part = r.files().keySet().iterator().next();
            byte[] pic = r.files().get(part);
            String url = "http://127.0.0.1:" + s.getPort() + "/patient/uploads/"
                    + UUID.randomUUID().toString().substring(0, 8) + "_" + r.fileNames().get(part);
            JSONObject file = row(r, "url", url, "size", pic.length);
            file.put("bytes", pic);
            s.store.table("uploads").add(file);
            return url;
        });
        s.route("Revisit/cancelFile", r -> {
            if (!s.store.table("uploads").removeIf(f -> f.getString("url").equals(r.get("file")))) {
                throw new ApiError("404", "文件不存在");
            }
            return "删除成功";
        });
        s.route("Revisit/saveInfoFourOne", r -> {
            JSONObject record = row(r, "revisitid", String.valueOf(s.store.table("records").size() + 1),
                    "basicdata", JSON.parse(r.get("basicdata")));
            for (String key : new String[]{"clinicpic", "hospitalpic", "inspectpic", "medicaldata"}) {
                String value = r.get(key);
                record.put(key, value == null || value.isEmpty() ? new JSONArray() : JSON.parseArray(value));
            }
            s.store.table("records").add(record);
            return row(r, "revisitid", record.getString("revisitid"));
        });
    }

    private static List<JSONObject> brands(PatientServer s) {
        return s.store.seed("medicine").getJSONArray("brands").toJavaList(JSONObject.class);
    }

    /** a row of the user who asked, with the given key/value pairs */
    private static JSONObject row(Req r, Object... pairs) {
        JSONObject o = new JSONObject(true);
        o.put("userid", r.userid());
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
