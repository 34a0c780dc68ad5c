// Stand-in for the shop's server, which can't be had: a small working replacement written from
// the app's requests. It serves every "act" the app POSTs to @string/site, from data.json beside
// it, and keeps what the app adds or likes in memory while it runs.
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubServer {
    public static final int PORT = 8765;
    private static final Path DIR = Paths.get("stubs", "server");

    public JSONObject data;
    private final String base;
    private HttpServer server;

    public StubServer() throws IOException {
        reset();
        base = "http://127.0.0.1:" + PORT;
    }

    /** Goes back to the records of data.json, dropping what was added or liked. */
    public synchronized void reset() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8));
    }

    /** Starts serving on 127.0.0.1:8765. */
    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start();
        System.out.println("Stub server on http://127.0.0.1:" + PORT + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (exchange.getRequestURI().getPath().endsWith(".png")) {
                reply(exchange, "image/png", Files.readAllBytes(DIR.resolve("thumb.png")));
                return;
            }
            Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String json;
            synchronized (this) {
                json = JSON.toJSONString(answer(params)).replace("\"/thumb.png\"", "\"" + base + "/thumb.png\"");
            }
            reply(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public Object answer(Map<String, String> p) {
        String act = p.getOrDefault("act", "");
        switch (act) {
            case "list":
                return page(filter(records(p.get("mid")), p), p);
            case "ad":
                return group("ads", p.get("name"));
            case "ad_app":
                return group("ads", p.get("itemid"));
            case "my_type":
                return group("types", p.get("mname"));
            case "column":
                return group("columns", p.get("mid"));
            case "area":
                return data.getJSONArray("areas");
            case "list_store":
                return page(filter(data.getJSONArray("stores"), p), p);
            case "forum":
                if ("2".equals(p.get("type"))) {
                    return page(filter(data.getJSONArray("threads"), p), p);
                }
                return page(data.getJSONArray("forum"), p);
            case "menu_set":
                return data.getJSONObject("menu_set");
            case "clike":
                return like(p);
            case "login":
                return login(p);
            case "add":
                return add(p);
            default:
                return status("0", "unknown act " + act);
        }
    }

    private JSONArray group(String group, String key) {
        JSONArray list = key == null ? null : data.getJSONObject(group).getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private JSONArray records(String mid) {
        JSONObject modules = data.getJSONObject("modules");
        if (mid != null && !modules.containsKey(mid)) {
            modules.put(mid, new JSONArray());
        }
        return mid == null ? new JSONArray() : modules.getJSONArray(mid);
    }

    /** The records that match each filter given: equal ids, a keyword in the title, dates in range. */
    private static List<JSONObject> filter(JSONArray records, Map<String, String> p) {
        List<Predicate<JSONObject>> tests = new ArrayList<>();
        for (String key : new String[]{"catid", "mycatid", "areaid", "itemid", "userid"}) {
            String value = p.get(key);
            if (value != null && !value.isEmpty()) {
                tests.add(r -> value.equals(r.getString(key)));
            }
        }
        String kw = p.get("kw");
        if (kw != null && !kw.isEmpty()) {
            tests.add(r -> r.getString("title") != null && r.getString("title").contains(kw));
        }
        String from = p.get("fromtime");
        if (from != null && !from.isEmpty()) {
            tests.add(r -> r.getLongValue("totime") >= Long.parseLong(from));
        }
        String to = p.get("totime");
        if (to != null && !to.isEmpty()) {
            tests.add(r -> r.getLongValue("fromtime") <= Long.parseLong(to));
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (tests.stream().allMatch(t -> t.test(r))) {
                out.add(r);
            }
        }
        sort(out, p.get("ordertype"), p.get("orderby"));
        return out;
    }

    /** ordertype "top|hits" with orderby "desc|desc": by top, then by hits, each as asked. */
    private static void sort(List<JSONObject> records, String types, String orders) {
        if (types == null || types.isEmpty()) {
            return;
        }
        String[] fields = types.split("\\|");
        String[] ways = orders == null ? new String[0] : orders.split("\\|");
        Comparator<JSONObject> order = null;
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            Comparator<JSONObject> one = Comparator.comparingDouble(r -> r.getDoubleValue(field));
            if (i >= ways.length || ways[i].equals("desc")) {
                one = one.reversed();
            }
            order = order == null ? one : order.thenComparing(one);
        }
        records.sort(order);
    }

    /** Page "page" (from 1) of "pagenum" records, 10 when not given. */
    private static List<JSONObject> page(List<?> records, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("pagenum", "10"));
        List<JSONObject> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < records.size() && i < page * size; i++) {
            out.add((JSONObject) records.get(i));
        }
        return out;
    }

    private static JSONObject status(String status, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("status", status);
        reply.put("msg", msg);
        return reply;
    }

    /** Counts a like: mid 4 is a store (itemid its userid), any other mid a record of that module. */
    private JSONObject like(Map<String, String> p) {
        String itemid = p.get("itemid");
        JSONArray list = "4".equals(p.get("mid")) ? data.getJSONArray("stores") : records(p.get("mid"));
        String key = "4".equals(p.get("mid")) ? "userid" : "itemid";
        for (int i = 0; i < list.size(); i++) {
            JSONObject r = list.getJSONObject(i);
            if (r.getString(key).equals(itemid)) {
                r.put("agree", String.valueOf(r.getIntValue("agree") + 1));
                return status("1", "点赞成功");
            }
        }
        return status("0", "没有这条信息");
    }

    private JSONObject user(String key, String value) {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString(key).equals(value)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject login(Map<String, String> p) {
        JSONObject user = user("username", p.getOrDefault("username", ""));
        if (user == null || !user.getString("password").equals(p.get("password"))) {
            return status("0", "用户名或密码错误");
        }
        JSONObject reply = status("1", "登录成功");
        reply.put("appauthid", user.getString("appauthid"));
        return reply;
    }

    /** Adds a record to module mid for the signed-in user whose appauthid is "appauth". */
    private JSONObject add(Map<String, String> p) {
        JSONObject user = user("appauthid", p.getOrDefault("appauth", ""));
        if (user == null) {
            return status("0", "请先登录");
        }
        JSONArray list = records(p.get("mid"));
        int next = 1;
        // A new row of the module's table: every field its records have, empty unless the request gives it
        JSONObject record = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            next = Math.max(next, list.getJSONObject(i).getIntValue("itemid") + 1);
            for (String field : list.getJSONObject(i).keySet()) {
                record.put(field, p.getOrDefault(field, ""));
            }
        }
        record.put("itemid", String.valueOf(next));
        record.put("title", p.get("title"));
        record.put("introduce", p.get("content"));
        record.put("thumb", "/thumb.png");
        record.put("username", user.getString("username"));
        record.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        record.put("hits", "0");
        record.put("top", "0");
        list.add(0, record);
        return status("1", "发布成功");
    }
}
