// Stand-in of the patient server: first start of a device (a guest user per deviceid) and login by phone and
// SMS code (the code is written to the server log); the seed users of adhd.json log in by their phone.
package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(PatientServer s) {
        s.route("Loading/index", r -> {
            JSONObject device = null;
            for (JSONObject d : s.store.table("devices")) {
                if (d.getString("deviceid").equals(r.get("deviceid"))) {
                    device = d;
                }
            }
            if (device == null) {
                device = new JSONObject(true);
                device.put("deviceid", r.get("deviceid"));
                device.put("userid", "g" + (s.store.table("devices").size() + 1));
                device.put("islogin", "N");
                s.store.table("devices").add(device);
            }
            return device;
        });
        s.route("Login/sms", r -> {
            String phone = r.get("mobile");
            if (phone == null || phone.isEmpty()) {
                throw new ApiError("400", "请输入手机号");
            }
            int len = 4 + RANDOM.nextInt(3);
            String code = String.valueOf((int) Math.pow(10, len - 1) + RANDOM.nextInt(9 * (int) Math.pow(10, len - 1)));
            JSONObject row = new JSONObject();
            row.put("phone", phone);
            row.put("code", code);
            s.store.table("sms").add(row);
            s.log("SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        s.route("Login/login", r -> {
            String phone = r.get("mobile");
            String code = r.get("code");
            JSONObject sent = null;
            for (JSONObject row : s.store.table("sms")) {
                if (row.getString("phone").equals(phone)) {
                    sent = row;
                }
            }
            if (sent == null || code == null || !sent.getString("code").equals(code)) {
                throw new ApiError("401", "验证码错误");
            }
            JSONObject user = null;
            for (JSONObject u : s.store.table("users")) {
                if (u.getString("phone").equals(phone)) {
                    user = u;
                }
            }
            boolean known = user != null;
            // the seed users of adhd.json log in by their phone; other phones get a new user
            JSONObject seedUsers = s.store.seed("adhd").getJSONObject("users");
            for (String id : seedUsers.keySet()) {
                if (user == null && phone.equals(seedUsers.getJSONObject(id).getString("phone"))) {
                    user = new JSONObject(true);
                    user.put("userid", id);
                }
            }
            if (user == null) {
                user = new JSONObject(true);
                user.put("userid", String.valueOf(10001 + s.store.table("users").size()));
            }
            if (!known) {
                user.put("phone", phone);
                user.put("rongkey", "rk" + user.getString("userid"));
                s.store.table("users").add(user);
            }
            user.put("utoken", UUID.randomUUID().toString().replace("-", ""));
            user.put("rongtoken", UUID.randomUUID().toString().replace("-", ""));
            user.put("islogin", "Y");
            s.log("login " + phone + " -> userid " + user.getString("userid"));
            return user;
        });
    }
}
