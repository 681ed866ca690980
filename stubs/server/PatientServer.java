// Stand-in of the patient server: JDK HttpServer answering {"code","msg","data"}.
// Start: java -cp <classes>:<fastjson> server.PatientServer [port]   (port 8765 by default)
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PatientServer {
    public final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private static PrintStream logFile;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private PatientServer(int port) throws Exception {
        LoginApi.register(this);
        HomeApi.register(this);
        AdhdApi.register(this);
        GamesApi.register(this);
        AssessmentApi.register(this);
        MessagesApi.register(this);
        RevisitApi.register(this);
        OrderApi.register(this);
        MedicineApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static PatientServer start(int port) {
        try {
            return new PatientServer(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** the route matches the end of a request path, case-insensitively */
    public void route(String path, Handler h) {
        routes.put(path.replaceAll("^/+", "").toLowerCase(Locale.ROOT), h);
    }

    public void log(String line) {
        System.out.println("[server] " + line);
        if (logFile != null) {
            logFile.println("[server] " + line);
        }
    }

    private Handler find(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        String best = null;
        for (String r : routes.keySet()) {
            if ((p.equals(r) || p.endsWith("/" + r)) && (best == null || r.length() > best.length())) {
                best = r;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void serve(HttpExchange ex) {
        JSONObject answer = new JSONObject(true);
        int status = 200;
        try {
            Req r = new Req(ex);
            Handler h = find(r.path);
            if (h == null) {
                status = 404;
                throw new ApiError("404", "no route " + r.path);
            }
            Object data = h.handle(r);
            answer.put("code", "200");
            answer.put("msg", "success");
            answer.put("data", data == null ? "" : data);
            log(ex.getRequestMethod() + " " + r.path + " " + r.params().keySet() + " -> 200");
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
            answer.put("data", e.getMessage());
            log(ex.getRequestURI().getPath() + " -> " + e.code + " " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer.put("code", "500");
            answer.put("msg", String.valueOf(e));
            answer.put("data", "");
            log(ex.getRequestURI().getPath() + " -> " + e);
        }
        try {
            byte[] out = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            log("write failed: " + e);
        } finally {
            ex.close();
        }
    }

    /** the log also goes to -Dpatient.serverlog (default target/server.log), where StartApp reads the SMS code */
    public static void main(String[] args) throws Exception {
        logFile = new PrintStream(new FileOutputStream(System.getProperty("patient.serverlog", "target/server.log")), true, "UTF-8");
        PatientServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.log("PatientServer listening on http://127.0.0.1:" + s.getPort());
    }
}
