/*
 * Runs one loopback HTTP server whose single handler records every call and merges the query with
 * the body into one parameter map. A JSON body's fields are merged directly; URL-encoded form
 * fields are also kept apart for signing. The path becomes a route key by appending r, or
 * controller/action. Under the BackendState lock, a signed route's MD5 sign is first checked
 * against the found store's secretkey. Then route dispatches to a handler that reads or changes
 * that shared state and returns text, mostly built by ok or err. Unknown routes answer 404,
 * exceptions 500, and /html/ routes are sent as HTML.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standins.BackendState.*;

/**
 * Stands in for the app's backend web API, one server on 127.0.0.1 for every domain the app names
 * (kuanyi_api, statistic_api, shop_api, fu_api, jk_api, old_api, base_api and the remote managers'
 * base URLs). Only the routes the app's jobs call; each answer is computed from the request (form
 * fields and query) and the in-memory BackendState, in the envelopes the app unwraps
 * (errcode/errmsg/data, code for linqu).
 */
public class BackendServer {
    final BackendState state;
    private final HttpServer server;
    /** Every request seen, "METHOD path?query", for tests that check a call reached the backend. */
    public final List<String> calls = new ArrayList<>();

    public BackendServer(BackendState state, int port) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String text;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            synchronized (calls) {
                calls.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            }
            Map<String, String> body = new LinkedHashMap<>();
            Map<String, String> p = params(query, ex.getRequestBody(), body);
            String route = path;
            if (p.containsKey("r")) route += "?r=" + p.get("r");
            else if (p.containsKey("controller")) route += "?" + p.get("controller") + "/" + p.get("action");
            if (route.startsWith("/html/")) type = "text/html; charset=utf-8";
            synchronized (state) {
                text = badSign(route, p, body);
                if (text == null) text = route(route, p);
            }
            if (text == null) {
                send(ex, 404, "text/plain", "no route " + route);
                return;
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
            return;
        }
        send(ex, 200, type, text);
    }

    private String route(String route, Map<String, String> p) {
        switch (route) {
            // ---- login, registration, configuration ----
            case "/pos/api/getAppid": return getAppid(p);
            case "/pos/api/posLogin": return posLogin(p);
            case "/pos/api/appGetLoginInfo": return appGetLoginInfo(p);
            case "/html/linkapp/index.html": return registrationPage(p);
            case "/html/linkapp/register": return register(p);
            case "/app/api/appConfig": return appConfig();
            case "/pos/api/appVersion": return appVersion(p);
            case "/pos/api/storeInfo": return storeInfo(p);
            // ---- platform bindings and settings ----
            case "/pos/api/wmBindStore": return wmBindStore(p, true);
            case "/pos/api/wmUnBindStore": return wmBindStore(p, false);
            case "/html/wm/authorize": return bindPage(p);
            case "/app/api/updatestoreInfo": return updateStoreInfo(p);
            case "/pos/api/wmSetPosType": return wmSetPosType(p);
            case "/api/web/index.php?r=linqu/bind": return linquBind(p);
            // ---- orders ----
            case "/x2/index.php?order/index": return takeDataList(p);
            case "/x2/index.php?order/detail": return orderActionDetail(p);
            case "/api/web/index.php?r=erp/order-list": return dingDataList(p);
            case "/api/web/index.php?r=pos/order-list": return posOrderList(p);
            case "/wxapp/web/index.php?r=order/refundlist": return refundList(p);
            case "/pos/api/payOrderCount": return payOrderCount(p);
            case "/pos/api/createDeliveryOrder": return createDeliveryOrder(p);
            case "/pos/api/repushorder": return repushOrder(p);
            case "/pos/order/newOrderGet": return newOrderGet(p);
            case "/pos/closeOrder/all/get": return payList(p);
            case "/pos/closeOrder/del": return delPay(p);
            case "/api/web/index.php?r=erp/update-desk-bash": return updateDeskBash(p);
            // ---- platform dishes ----
            case "/backend/mtGetdish": return getDishes(p, state.mtDishes, true);
            case "/backend/elGetdish": return getDishes(p, state.elDishes, false);
            case "/pos/api/mtDishMapping": return mtDishMapping(p);
            case "/pos/api/elUpdateDishExtendCode": return elUpdateDishExtendCode(p);
            case "/pos/api/mtUpdateStock": return mtUpdateStock(p);
            case "/pos/api/elUpdateStock": return elUpdateStock(p);
            // ---- TestUrlactivity's test calls ----
            case "/": return p.containsKey("method") ? err("不支持的方法 " + p.get("method")) : baseInfo();
            case "/zmsoft/.sync_new": return storeIds(p);
            default: return null;
        }
    }

    /** Routes the app signs with the store's secret (BaseKuanyiRequest.getKunyiMap). */
    static final java.util.Set<String> SIGNED = new java.util.HashSet<>(java.util.Arrays.asList(
            "/pos/api/storeInfo", "/pos/api/wmBindStore", "/pos/api/wmUnBindStore", "/pos/api/createDeliveryOrder",
            "/pos/api/repushorder", "/pos/api/wmSetPosType", "/pos/api/mtDishMapping", "/pos/api/elUpdateDishExtendCode",
            "/pos/api/mtUpdateStock", "/pos/api/elUpdateStock", "/pos/order/newOrderGet", "/pos/closeOrder/all/get",
            "/pos/closeOrder/del", "/api/web/index.php?r=pos/order-list", "/pos/api/payOrderCount"));

    /**
     * The refusal when a signed route's sign is not the MD5 (upper hex) of its form fields sorted by
     * name, empty ones included (as SignUtils signs them), as k=v&...&key=secret; null when it matches or the store is unknown
     * (the route answers that).
     */
    private String badSign(String route, Map<String, String> p, Map<String, String> form) {
        if (!SIGNED.contains(route)) return null;
        JsonObject s = route.equals("/pos/api/payOrderCount") ? state.storeById(p.getOrDefault("appid", "")) : store(p);
        if (s == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!e.getKey().equals("sign")) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(str(s, "secretkey"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString().equals(form.get("sign")) ? null : err("签名错误");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- envelopes ----

    static String ok(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        if (data != null) o.add("data", data);
        return o.toString();
    }

    static String ok(String msg, JsonElement data) {
        return ok("0", msg, data);
    }

    static String err(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", "2");
        o.addProperty("errmsg", msg);
        return o.toString();
    }

    static JsonElement text(String s) {
        return new com.google.gson.JsonPrimitive(s);
    }

    private JsonObject store(Map<String, String> p) {
        String appid = p.getOrDefault("appid", p.getOrDefault("appId", ""));
        return state.storeByAppid(appid);
    }

    private String base() {
        return url().substring(0, url().length() - 1);
    }

    // ---- login, registration, configuration ----

    /** Stores with this store id (type 2: by store id), as StoreData; empty when none. */
    private String getAppid(Map<String, String> p) {
        JsonArray list = new JsonArray();
        String storeid = p.getOrDefault("storeid", "").trim();
        for (JsonObject s : state.stores) {
            if (str(s, "store_id").equals(storeid) || str(s, "base_store_id").equals(storeid)) list.add(storeData(s));
        }
        return ok("success", list);
    }

    /** Phone and password checked against the store; success is errcode "1" with LoginData. */
    private String posLogin(Map<String, String> p) {
        JsonObject s = state.storeById(p.getOrDefault("StoreId", "").trim());
        String appId = p.getOrDefault("AppId", "");
        if (s == null || (!appId.isEmpty() && !appId.equals(str(s, "appid")))) return err("服务器反馈异常: 用户不存在");
        if (!str(s, "phone").equals(p.getOrDefault("PhoneNum", "").trim()) || !str(s, "password").equals(p.getOrDefault("PassWord", ""))) {
            return err("手机号或密码错误");
        }
        JsonObject d = new JsonObject();
        d.addProperty("AppId", str(s, "appid"));
        d.addProperty("AppSecret", str(s, "secretkey"));
        d.addProperty("is_refund", 0);
        d.addProperty("store_name", str(s, "storename"));
        return ok("1", "登录成功", d);
    }

    /** The login of the store registered under this scan code, once the page was filled in. */
    private String appGetLoginInfo(Map<String, String> p) {
        JsonObject s = state.registrations.get(p.getOrDefault("scancode", ""));
        if (s == null) return err("未注册");
        JsonObject d = new JsonObject();
        d.addProperty("status", 1);
        d.addProperty("success", true);
        d.addProperty("base_store_id", str(s, "base_store_id"));
        d.addProperty("store_id", str(s, "store_id"));
        d.addProperty("secretkey", str(s, "secretkey"));
        d.addProperty("phone", str(s, "phone"));
        d.addProperty("password", str(s, "password"));
        d.addProperty("appid", str(s, "appid"));
        d.addProperty("storename", str(s, "storename"));
        return ok("success", d);
    }

    private String registrationPage(Map<String, String> p) {
        String code = p.getOrDefault("scancode", "");
        return "<html><body><h3>门店注册</h3><form method=\"post\" action=\"/html/linkapp/register\">"
                + "<input type=\"hidden\" name=\"scancode\" value=\"" + code.replace("\"", "&quot;") + "\"/>"
                + "门店名称<input name=\"storename\"/> 手机号<input name=\"phone\"/> 密码<input name=\"password\" type=\"password\"/>"
                + "<button type=\"submit\">注册</button></form></body></html>";
    }

    private String register(Map<String, String> p) {
        String code = p.getOrDefault("scancode", "");
        if (code.isEmpty() || p.getOrDefault("phone", "").isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return "<html><body>请填写手机号和密码</body></html>";
        }
        JsonObject s = state.register(code, p.getOrDefault("storename", "新门店"), p.get("phone"), p.get("password"));
        return "<html><body>注册成功，门店号 " + str(s, "store_id") + "</body></html>";
    }

    private String appConfig() {
        JsonObject c = state.seed.getAsJsonObject("app_config");
        JsonObject d = new JsonObject();
        d.addProperty("cys_path", str(c, "cys_path"));
        d.addProperty("xcx_url", base() + str(c, "xcx_url"));
        d.addProperty("login_url", base() + str(c, "login_url"));
        d.addProperty("pay_url", base() + str(c, "pay_url"));
        d.addProperty("wmzclogin_url", base() + str(c, "login_url") + "?token=" + Long.toHexString(System.nanoTime()));
        d.addProperty("kyfwshop", base() + str(c, "xcx_url"));
        return ok("success", d);
    }

    private String appVersion(Map<String, String> p) {
        JsonObject v = state.seed.getAsJsonObject("app_version");
        JsonObject s = store(p);
        JsonObject d = new JsonObject();
        d.addProperty("version", str(v, "version"));
        d.addProperty("version_url", base() + str(v, "apk"));
        d.addProperty("version_comment", str(v, "version_comment"));
        d.addProperty("storename", s == null ? "" : str(s, "storename"));
        d.add("auto_update", v.get("auto_update"));
        return ok("success", d);
    }

    private String storeInfo(Map<String, String> p) {
        JsonObject s = store(p);
        return s == null ? err("店铺不存在") : ok("success", storeData(s));
    }

    // ---- platform bindings and settings ----

    /** Bind: the store is bound and the platform's authorisation page is answered; unbind: a message. */
    private String wmBindStore(Map<String, String> p, boolean bind) {
        JsonObject s = store(p);
        String type = p.getOrDefault("type", "");
        if (s == null) return err("店铺不存在");
        if (!type.equals("mt") && !type.equals("el")) return err("平台类型错误");
        if (bind && type.equals("el") && p.getOrDefault("wm_store_id", "").trim().isEmpty()) return err("请输入饿了么门店号");
        if (bind == "1".equals(str(s, type))) return err(bind ? "该平台已绑定" : "该平台未绑定");
        s.addProperty(type, bind ? "1" : "0");
        s.addProperty(type + "_store_id", bind ? p.getOrDefault("wm_store_id", "").trim() : "");
        if (!bind) return ok("success", text("解绑成功"));
        return ok("success", text(base() + "/html/wm/authorize?appid=" + str(s, "appid") + "&type=" + type));
    }

    private String bindPage(Map<String, String> p) {
        JsonObject s = store(p);
        String type = p.getOrDefault("type", "");
        boolean bound = s != null && "1".equals(str(s, type));
        return "<html><body>" + (s == null ? "店铺不存在" : str(s, "storename") + ("mt".equals(type) ? " 美团" : " 饿了么")
                + (bound ? " 授权绑定成功" : " 未绑定")) + "</body></html>";
    }

    private String updateStoreInfo(Map<String, String> p) {
        JsonObject s = state.storeById(p.getOrDefault("base_store_id", ""));
        String src = p.getOrDefault("wm_store_source", "");
        if (s == null) return err("店铺不存在");
        if (!src.equals("mt") && !src.equals("el")) return err("平台类型错误");
        JsonObject c = s.getAsJsonObject(src + "_config");
        for (String k : new String[]{"auth_callrider", "auth_calltime", "advance_time"}) {
            if (p.containsKey(k)) c.addProperty(k, p.get(k));
        }
        return ok("更新成功", c);
    }

    private String wmSetPosType(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        s.addProperty("posType", p.getOrDefault("posType", ""));
        return ok("success", text("修改成功"));
    }

    /** Linqu account check; the store is linked to it. This reply uses code, not errcode. */
    private String linquBind(Map<String, String> p) {
        JsonObject s = state.storeById(p.getOrDefault("storeid", ""));
        JsonObject o = new JsonObject();
        JsonObject acc = s == null ? null : s.getAsJsonObject("linqu_account");
        if (acc == null || str(acc, "username").isEmpty() || !str(acc, "username").equals(p.getOrDefault("username", ""))
                || !str(acc, "pwd").equals(p.getOrDefault("pwd", ""))) {
            o.addProperty("code", "1");
            o.addProperty("errmsg", s == null ? "店铺不存在" : "邻趣账号或密码错误");
            return o.toString();
        }
        s.addProperty("linqu", str(acc, "username"));
        o.addProperty("code", "0");
        o.addProperty("errmsg", "success");
        o.addProperty("data", "邻趣绑定成功");
        return o.toString();
    }

    // ---- orders ----

    private static long num(Map<String, String> p, String k, long dflt) {
        try {
            return Long.parseLong(p.getOrDefault(k, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private List<JsonObject> orders(String kind, String storeId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            JsonObject o = state.orders.get(i);
            long t = o.get("t").getAsLong();
            if (kind.equals(str(o, "kind")) && str(o, "store_id").equals(storeId) && t >= from && t <= to) out.add(o);
        }
        return out;
    }

    /** One page as KuanyiListResponse: list, count, pagecount, page. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p, String sizeKey) {
        int size = (int) Math.max(1, num(p, sizeKey, 20));
        int page = (int) Math.max(1, num(p, "page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("count", all.size());
        d.addProperty("pagecount", (all.size() + size - 1) / size);
        d.addProperty("page", page);
        return d;
    }

    /** Takeaway orders of a store between begTime and endTime, by status (0 all) and source ("" all). */
    private String takeDataList(Map<String, String> p) {
        String status = p.getOrDefault("status", "0");
        String source = p.getOrDefault("source", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders("wm", p.getOrDefault("storeId", ""), num(p, "begTime", 0), num(p, "endTime", Long.MAX_VALUE))) {
            if (!status.isEmpty() && !status.equals("0") && !status.equals(String.valueOf(o.get("status").getAsInt()))) continue;
            if (!source.isEmpty() && !source.equals(str(o, "order_source"))) continue;
            out.add(state.takeOutData(o));
        }
        return ok("success", page(out, p, "pagesize"));
    }

    private String orderActionDetail(Map<String, String> p) {
        JsonObject o = state.orderById((int) num(p, "id", -1));
        if (o == null || !"wm".equals(str(o, "kind"))) return err("订单不存在");
        return ok("success", state.orderDetail(o));
    }

    /** Dine-in / mini-program orders by store, time, status (absent: all) and order number. */
    private String dingDataList(Map<String, String> p) {
        String status = p.getOrDefault("order_status", "");
        String no = p.getOrDefault("order_no", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders("ding", p.getOrDefault("base_store_id", ""), num(p, "time_start", 0), num(p, "time_end", Long.MAX_VALUE))) {
            if (!status.isEmpty() && !status.equals("0") && !status.equals(String.valueOf(o.get("status").getAsInt()))) continue;
            if (!no.isEmpty() && !str(o, "order_no").contains(no)) continue;
            out.add(state.kuanyiOrderData(o));
        }
        return ok("success", page(out, p, "pagesize"));
    }

    /** Rider delivery orders of the store of appid/base_store_id, by time, status and keyword. */
    private String posOrderList(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) s = state.storeById(p.getOrDefault("base_store_id", ""));
        if (s == null) return err("店铺不存在");
        String status = p.getOrDefault("order_status", "");
        String keyword = p.getOrDefault("keyword", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders("ps", str(s, "store_id"), num(p, "time_start", 0), num(p, "time_end", Long.MAX_VALUE))) {
            if (!status.isEmpty() && !status.equals(String.valueOf(o.get("status").getAsInt()))) continue;
            if (!keyword.isEmpty() && !str(o, "order_no").contains(keyword)) continue;
            out.add(state.posOrder(o));
        }
        return ok("success", page(out, p, "pageSize"));
    }

    /** Refunds of a store between time_start and time_end, as RefundData. */
    private String refundList(Map<String, String> p) {
        String storeId = p.getOrDefault("base_store_id", "");
        long from = num(p, "time_start", 0), to = num(p, "time_end", Long.MAX_VALUE);
        JsonArray list = new JsonArray();
        for (JsonObject r : state.refunds) {
            long t = r.get("t").getAsLong();
            if (!str(r, "store_id").equals(storeId) || t < from || t > to) continue;
            JsonObject o = state.findOrder(storeId, str(r, "order_no"), "wm", "ding");
            JsonObject d = new JsonObject();
            d.addProperty("id", r.get("id").getAsInt());
            d.addProperty("order_id", o == null ? 0 : o.get("id").getAsInt());
            d.addProperty("base_store_id", Integer.parseInt(storeId));
            d.addProperty("add_time", fmt(t));
            d.addProperty("operate", str(r, "operate"));
            d.addProperty("refund_money", str(r, "refund_money"));
            d.addProperty("memo", str(r, "memo"));
            d.addProperty("refund_no", "RF" + r.get("id").getAsInt() + t);
            d.addProperty("refund_out_no", "RO" + r.get("id").getAsInt() + t);
            d.addProperty("refund_status", str(r, "refund_status"));
            d.addProperty("refund_type", str(r, "refund_type"));
            d.addProperty("edit_time", fmt(t + 600));
            d.addProperty("date_time", day(t));
            d.addProperty("refund_trade_no", "RT" + r.get("id").getAsInt() + t);
            d.addProperty("user_id", "");
            d.addProperty("order_no", str(r, "order_no"));
            d.addProperty("order_status", o == null ? "" : String.valueOf(o.get("status").getAsInt()));
            d.addProperty("order_status_str", o == null ? "" : ("wm".equals(str(o, "kind")) ? WM_STATUS : KY_STATUS)[o.get("status").getAsInt()]);
            list.add(d);
        }
        return ok("success", list);
    }

    /**
     * Takings per day (StaticsData) of a store (appid holds the store id here) between starttime
     * and endtime (yyyy-MM-dd), by receive_terminal (-1 all); cancelled orders are left out.
     */
    private String payOrderCount(Map<String, String> p) {
        JsonObject s = state.storeById(p.getOrDefault("appid", ""));
        if (s == null) s = store(p);
        if (s == null) return err("店铺不存在");
        String terminal = p.getOrDefault("receive_terminal", "-1");
        String from = p.getOrDefault("starttime", ""), to = p.getOrDefault("endtime", "");
        Map<String, JsonObject> days = new TreeMap<>();
        for (JsonObject o : state.orders) {
            String d = day(o.get("t").getAsLong());
            int st = o.get("status").getAsInt();
            if (!str(o, "store_id").equals(str(s, "store_id")) || "ps".equals(str(o, "kind"))) continue;
            if (("wm".equals(str(o, "kind")) && st == 4) || (!"wm".equals(str(o, "kind")) && (st == 4 || st == 7))) continue;
            if ((!from.isEmpty() && d.compareTo(from) < 0) || (!to.isEmpty() && d.compareTo(to) > 0)) continue;
            if (!terminal.equals("-1") && !terminal.isEmpty() && !terminal.equals(str(o, "terminal"))) continue;
            JsonObject sum = days.computeIfAbsent(d, k -> {
                JsonObject x = new JsonObject();
                x.addProperty("dates", k);
                for (String f : new String[]{"order_price", "shop_money", "shop_part", "plat_part", "package_fee", "deliver_Fee",
                        "service_fee", "activity_fee", "order_money", "pay_money", "receive_money"}) x.addProperty(f, "0.00");
                x.addProperty("order_num", "0");
                return x;
            });
            add(sum, "order_price", orderPrice(o));
            add(sum, "order_money", orderPrice(o));
            add(sum, "shop_money", shopMoney(o));
            add(sum, "shop_part", money(o, "activity_fee"));
            add(sum, "package_fee", money(o, "package_fee"));
            add(sum, "deliver_Fee", money(o, "deliver_Fee"));
            add(sum, "service_fee", money(o, "service_fee"));
            add(sum, "activity_fee", money(o, "activity_fee"));
            add(sum, "pay_money", payMoney(o));
            add(sum, "receive_money", shopMoney(o));
            sum.addProperty("order_num", String.valueOf(Integer.parseInt(str(sum, "order_num")) + 1));
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : days.values()) {
            d.addProperty("count", str(d, "order_num"));
            d.addProperty("store_id", str(s, "store_id"));
            d.addProperty("base_store_id", str(s, "base_store_id"));
            d.addProperty("store_name", str(s, "storename"));
            d.addProperty("receive_terminal", terminal);
            list.add(d);
        }
        return ok("success", list);
    }

    private static void add(JsonObject sum, String k, BigDecimal v) {
        sum.addProperty(k, m(new BigDecimal(str(sum, k)).add(v)));
    }

    /**
     * Calls a rider (cancel 0) for a takeaway order, making a delivery order of the given type, or
     * withdraws the call (cancel 1). Replies say 成功 on success.
     */
    private String createDeliveryOrder(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonObject o = state.findOrder(str(s, "store_id"), p.getOrDefault("order_no", ""), "wm");
        if (o == null) return err("订单不存在");
        String type = p.getOrDefault("delivery_type", "");
        boolean cancel = "1".equals(p.getOrDefault("cancel", "0"));
        JsonObject ps = null;
        for (JsonObject x : state.orders) {
            if ("ps".equals(str(x, "kind")) && str(x, "order_no").equals(str(o, "order_no")) && x.get("status").getAsInt() < 4) ps = x;
        }
        if (cancel) {
            if (ps == null) return err("该订单没有进行中的配送");
            ps.addProperty("status", 7);
            o.addProperty("call_rider", "0");
            return ok("取消呼叫成功", text(str(o, "order_no")));
        }
        if (!state.seed.getAsJsonObject("delivery_types").has(type)) return err("不支持的配送方式");
        int st = o.get("status").getAsInt();
        if (st == 4 || st == 6) return err("订单已取消，不能呼叫骑手");
        if (ps != null || "1".equals(str(o, "call_rider"))) return err("该订单已呼叫骑手");
        JsonObject n = new JsonObject();
        n.addProperty("kind", "ps");
        n.addProperty("store_id", str(s, "store_id"));
        n.addProperty("order_no", str(o, "order_no"));
        n.addProperty("order_source", str(o, "order_source"));
        n.addProperty("status", 1);
        n.addProperty("daySeq", o.get("daySeq").getAsInt());
        n.addProperty("delivery_type", type);
        state.addOrder(n);
        o.addProperty("call_rider", "1");
        JsonObject d = new JsonObject();
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("delivery_id", n.get("id").getAsInt());
        return ok("呼叫骑手成功", d);
    }

    /** The order again as the socket carried it: takeaway in params, dine-in in content. */
    private String repushOrder(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonObject o = state.findOrder(str(s, "store_id"), p.getOrDefault("order_no", ""), "wm", "ding");
        if (o == null) return err("补打信息不存在");
        boolean wm = "wm".equals(str(o, "kind"));
        JsonObject msg = new JsonObject();
        msg.addProperty("action", wm ? "dealOrderInfo" : "dealKyOrderInfo");
        msg.addProperty("storeid", Integer.parseInt(str(s, "store_id")));
        msg.addProperty("id", "re" + o.get("id").getAsInt());
        msg.addProperty("callback", "repush");
        msg.add(wm ? "params" : "content", wm ? state.dealOrderInfo(o) : state.dealKyOrderInfo(o));
        return ok("success", msg);
    }

    /** The socket messages pushed to this store that it has not acknowledged yet. */
    private String newOrderGet(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonArray list = new JsonArray();
        for (JsonObject m : state.pending) if (str(m, "storeid").equals(str(s, "store_id"))) list.add(m);
        return ok("success", list);
    }

    /** X1 payments of the store not yet taken (PayDataList: pay [...]). */
    private String payList(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonArray pay = new JsonArray();
        for (JsonObject x : state.x1Pay) {
            if (!str(x, "store_id").equals(str(s, "store_id"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("handle", str(x, "handle"));
            d.addProperty("order_no", str(x, "order_no"));
            d.addProperty("pay_money", str(x, "pay_money"));
            d.addProperty("pay_time", fmt(x.get("t").getAsLong()));
            pay.add(d);
        }
        JsonObject d = new JsonObject();
        d.add("pay", pay);
        return ok("success", d);
    }

    private String delPay(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        String handle = p.getOrDefault("finish", "");
        for (Iterator<JsonObject> it = state.x1Pay.iterator(); it.hasNext(); ) {
            JsonObject x = it.next();
            if (str(x, "store_id").equals(str(s, "store_id")) && str(x, "handle").equals(handle)) {
                it.remove();
                return ok("success", text("删除成功"));
            }
        }
        return err("支付记录不存在");
    }

    private String updateDeskBash(Map<String, String> p) {
        JsonElement data = JsonParser.parseString(p.getOrDefault("data", "{}"));
        String storeId = data.isJsonObject() && data.getAsJsonObject().has("storeid") ? str(data.getAsJsonObject(), "storeid") : "";
        state.desks.put(storeId, data);
        return ok("success", text("同步成功"));
    }

    // ---- platform dishes ----

    private String getDishes(Map<String, String> p, Map<String, JsonArray> all, boolean mt) {
        JsonObject s = state.storeById(p.getOrDefault("storeid", ""));
        if (s == null) return err("店铺不存在");
        if (!"1".equals(str(s, mt ? "mt" : "el"))) return err(mt ? "未绑定美团门店" : "未绑定饿了么门店");
        JsonArray list = new JsonArray();
        JsonArray dishes = all.get(str(s, "store_id"));
        if (dishes != null) for (JsonElement e : dishes) list.add(mt ? mtDish(e.getAsJsonObject()) : elDish(e.getAsJsonObject()));
        return ok("success", list);
    }

    private JsonObject mtDishOf(JsonObject s, String id) {
        JsonArray dishes = state.mtDishes.get(str(s, "store_id"));
        if (dishes != null) for (JsonElement e : dishes) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "dishId").equals(id) || (!str(d, "eDishCode").isEmpty() && str(d, "eDishCode").equals(id))) return d;
            for (JsonElement k : d.getAsJsonArray("skus")) if (str(k.getAsJsonObject(), "dishSkuId").equals(id)) return d;
        }
        return null;
    }

    private JsonObject elSpecOf(JsonObject s, String id) {
        JsonArray dishes = state.elDishes.get(str(s, "store_id"));
        if (dishes != null) for (JsonElement e : dishes) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("specs")) {
                JsonObject spec = k.getAsJsonObject();
                if (str(spec, "specId").equals(id) || (!str(spec, "extendCode").isEmpty() && str(spec, "extendCode").equals(id))) return spec;
            }
        }
        return null;
    }

    /** Sets the cashier code (eDishCode) of a Meituan dish. */
    private String mtDishMapping(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonObject d = mtDishOf(s, p.getOrDefault("mtdishid", ""));
        if (d == null) return err("美团菜品不存在");
        d.addProperty("eDishCode", p.getOrDefault("kydishid", ""));
        return ok("映射成功", text(str(d, "eDishCode")));
    }

    /** Sets the extend code of each given spec of an Eleme dish. */
    private String elUpdateDishExtendCode(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonArray specs = jsonList(p.getOrDefault("specs", "[]"));
        int n = 0;
        for (JsonElement e : specs) {
            JsonObject in = e.getAsJsonObject();
            JsonObject spec = elSpecOf(s, str(in, "specId"));
            if (spec == null) return err("饿了么规格不存在:" + str(in, "specId"));
            spec.addProperty("extendCode", str(in, "extendCode"));
            n++;
        }
        return n == 0 ? err("没有规格") : ok("更新成功", text(String.valueOf(n)));
    }

    /** Stock of Meituan skus: dishSkuStocks [{eDishCode, skus [{skuId, stock}]}]. */
    private String mtUpdateStock(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        int n = 0;
        for (JsonElement e : jsonList(p.getOrDefault("dishSkuStocks", "[]"))) {
            JsonObject in = e.getAsJsonObject();
            JsonObject d = mtDishOf(s, str(in, "eDishCode"));
            if (d == null) return err("美团菜品不存在:" + str(in, "eDishCode"));
            for (JsonElement k : in.getAsJsonArray("skus")) {
                JsonObject sku = k.getAsJsonObject();
                for (JsonElement x : d.getAsJsonArray("skus")) {
                    JsonObject mine = x.getAsJsonObject();
                    if (str(mine, "dishSkuId").equals(str(sku, "skuId")) || str(d, "eDishCode").equals(str(sku, "skuId"))
                            || str(d, "dishId").equals(str(sku, "skuId"))) {
                        mine.addProperty("stock", Integer.parseInt(str(sku, "stock")));
                        n++;
                    }
                }
            }
        }
        return n == 0 ? err("美团菜品不存在") : ok("估清成功", text(String.valueOf(n)));
    }

    /** Stock of Eleme specs: stockMap {"specId or extend code": stock}. */
    private String elUpdateStock(Map<String, String> p) {
        JsonObject s = store(p);
        if (s == null) return err("店铺不存在");
        JsonObject map = JsonParser.parseString(p.getOrDefault("stockMap", "{}")).getAsJsonObject();
        int n = 0;
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            JsonObject spec = elSpecOf(s, e.getKey());
            if (spec == null) return err("饿了么菜品不存在:" + e.getKey());
            spec.addProperty("stock", Integer.parseInt(e.getValue().getAsString()));
            n++;
        }
        return n == 0 ? err("饿了么菜品不存在") : ok("估清成功", text(String.valueOf(n)));
    }

    /** A list field: a JSON array whose items are objects or JSON strings of objects. */
    private static JsonArray jsonList(String v) {
        JsonElement e = JsonParser.parseString(v);
        JsonArray out = new JsonArray();
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : singleton(e)) {
            out.add(x.isJsonPrimitive() ? JsonParser.parseString(x.getAsString()) : x);
        }
        return out;
    }

    private static JsonArray singleton(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- TestUrlactivity ----

    private String baseInfo() {
        JsonObject d = new JsonObject();
        d.addProperty("base_url", url());
        d.addProperty("stores", state.stores.size());
        return ok("success", d);
    }

    /** m=16005: the store ids known to this backend. */
    private String storeIds(Map<String, String> p) {
        if (!"16005".equals(p.get("m"))) return err("未知的请求 m=" + p.get("m"));
        JsonArray ids = new JsonArray();
        for (JsonObject s : state.stores) ids.add(str(s, "store_id"));
        return ok("success", ids);
    }

    // ---- plumbing ----

    private static Map<String, String> params(String query, InputStream body, Map<String, String> form) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(query, p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = body.read(b)) > 0; ) buf.write(b, 0, n);
        String s = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(s, form);
            p.putAll(form);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : decode(kv.substring(i + 1));
            p.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
