// Stand-in of the patient server: its in-memory tables and the seed data files.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    private final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** stubs/server/seed/<area>.json (directory: system property patient.seed); empty when missing */
    public JSONObject seed(String area) {
        File f = new File(System.getProperty("patient.seed", "stubs/server/seed"), area + ".json");
        try {
            return JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
