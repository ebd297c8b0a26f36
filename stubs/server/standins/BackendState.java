/*
 * Keeps an in-memory imitation of the order backend, built from a JSON seed file. reset()
 * deep-copies the seed's stores, dishes, orders, refunds and payments into the shared lists and
 * maps, and is also what the constructor calls. Seed times become epoch seconds relative to the
 * current day. Orders and refunds draw ids from one shared counter, and each added order gets a
 * time, an order number and a per-store, per-kind, per-day sequence. The converter methods turn a
 * stored order or dish into the JSON shapes the app reads. They derive amounts from the detail
 * lines and fees and round them to two decimals.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the order platform's database behind its web API and socket server: stores with
 * their logins and secrets, platform (mt/elm) dishes, orders of each kind, refunds, X1 payments,
 * bindings. Read from the seed file stubs/server/data/seed.json and kept in memory; seed times are
 * day offsets from today. The store licence fields come from the seed and nothing changes them.
 */
public class BackendState {
    static final String[] WM_STATUS = {"全部", "未接单", "已接单", "配送中", "订单取消", "已完成", "已退款", "完成前退款中"};
    static final String[] KY_STATUS = {"全部", "待受理", "下单中", "已下单", "已拒单", "完成", "退款中", "取消订单", "退款完成"};

    public final JsonObject seed;
    public final List<JsonObject> stores = new ArrayList<>();
    public final Map<String, JsonArray> mtDishes = new LinkedHashMap<>();
    public final Map<String, JsonArray> elDishes = new LinkedHashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> refunds = new ArrayList<>();
    public final List<JsonObject> x1Pay = new ArrayList<>();
    /** Registrations made on the registration page, by the scan code the app polls with. */
    public final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    /** Socket messages pushed to a store and not yet acknowledged (served again by newOrderGet). */
    public final List<JsonObject> pending = new ArrayList<>();
    /** Desk data the app synchronised (update-desk-bash), by store. */
    public final Map<String, JsonElement> desks = new LinkedHashMap<>();
    private int nextId = 1;

    public BackendState(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        reset();
    }

    /** Back to the seed: every change, order, registration and pending message is dropped. */
    public synchronized void reset() {
        stores.clear();
        mtDishes.clear();
        elDishes.clear();
        orders.clear();
        refunds.clear();
        x1Pay.clear();
        registrations.clear();
        pending.clear();
        desks.clear();
        nextId = 1;
        for (JsonElement e : seed.getAsJsonArray("stores")) stores.add(e.getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("mt_dishes").entrySet())
            mtDishes.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("el_dishes").entrySet())
            elDishes.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("orders")) addOrder(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("refunds")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("id", nextId++);
            r.addProperty("t", seedTime(r));
            refunds.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("x1_pay")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("t", seedTime(p));
            x1Pay.add(p);
        }
    }

    // ---- stores ----

    public synchronized JsonObject storeByAppid(String appid) {
        for (JsonObject s : stores) if (s.get("appid").getAsString().equals(appid)) return s;
        return null;
    }

    public synchronized JsonObject storeById(String storeId) {
        for (JsonObject s : stores) {
            if (s.get("store_id").getAsString().equals(storeId) || s.get("base_store_id").getAsString().equals(storeId)) return s;
        }
        return null;
    }

    /** The store as the app's StoreData reads it (no login password or phone). */
    static JsonObject storeData(JsonObject s) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "appid", "secretkey", "store_id", "status", "storename", "base_store_id", "mt", "el",
                "pay_limit_date", "pay_count", "type", "year_price", "unit_price", "istianshu", "ispanduan", "linqu", "sf",
                "sf_store_id", "wmprinturl", "wmprintcopyname", "dcprinturl", "dcprintcopyname", "mt_config", "el_config"}) {
            if (s.has(k)) d.add(k, s.get(k).deepCopy());
        }
        return d;
    }

    /** A store made by the registration page: new ids and secret, not yet bound to any platform. */
    public synchronized JsonObject register(String scancode, String storename, String phone, String password) {
        int n = stores.size() + 1;
        String storeId = String.valueOf(10680 + n);
        while (storeById(storeId) != null) storeId = String.valueOf(Integer.parseInt(storeId) + 1);
        JsonObject s = stores.get(0).deepCopy();
        s.addProperty("id", String.valueOf(n));
        s.addProperty("store_id", storeId);
        s.addProperty("base_store_id", storeId);
        s.addProperty("appid", "ky" + storeId);
        s.addProperty("secretkey", "sk-" + storeId + "-" + Long.toHexString(System.nanoTime() & 0xffff));
        s.addProperty("storename", storename);
        s.addProperty("phone", phone);
        s.addProperty("password", password);
        s.addProperty("mt", "0");
        s.addProperty("el", "0");
        s.addProperty("mt_store_id", "");
        s.addProperty("el_store_id", "");
        s.addProperty("pay_limit_date", String.valueOf(System.currentTimeMillis() / 1000 - 86400));
        s.addProperty("pay_count", "0");
        JsonObject lq = new JsonObject();
        lq.addProperty("username", "");
        lq.addProperty("pwd", "");
        s.add("linqu_account", lq);
        stores.add(s);
        registrations.put(scancode, s);
        return s;
    }

    // ---- orders ----

    /**
     * Adds an order given in the seed's form (kind wm|ding|ps, store_id, order_source, status,
     * day/at or now, detail [{food_name, code, price, quantity}], ...); fills what is missing.
     */
    public synchronized JsonObject addOrder(JsonObject o) {
        o.addProperty("id", nextId++);
        if (!o.has("kind")) o.addProperty("kind", "wm");
        if (!o.has("status")) o.addProperty("status", 1);
        o.addProperty("t", o.has("day") ? seedTime(o) : System.currentTimeMillis() / 1000);
        if (!o.has("order_no")) o.addProperty("order_no", newOrderNo(o));
        if (!o.has("daySeq")) o.addProperty("daySeq", nextDaySeq(o));
        if (!o.has("detail")) o.add("detail", new JsonArray());
        orders.add(o);
        return o;
    }

    private String newOrderNo(JsonObject o) {
        String prefix = "mt".equals(str(o, "order_source")) ? "2700" : "el".equals(str(o, "order_source")) ? "5003" : "KY";
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.get("t").getAsLong() * 1000)) + (1000 + nextId);
    }

    private int nextDaySeq(JsonObject o) {
        long day = dayStart(o.get("t").getAsLong());
        int seq = 0;
        for (JsonObject x : orders) {
            if (x.get("store_id").getAsString().equals(str(o, "store_id")) && str(x, "kind").equals(str(o, "kind"))
                    && dayStart(x.get("t").getAsLong()) == day) seq = Math.max(seq, x.get("daySeq").getAsInt());
        }
        return seq + 1;
    }

    public synchronized JsonObject findOrder(String storeId, String orderNo, String... kinds) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!str(o, "order_no").equals(orderNo) || (storeId != null && !str(o, "store_id").equals(storeId))) continue;
            for (String k : kinds) if (k.equals(str(o, "kind"))) return o;
        }
        return null;
    }

    public synchronized JsonObject orderById(int id) {
        for (JsonObject o : orders) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** An order of the store's own dishes (the first two of its platform list), for tests and the launcher. */
    public synchronized JsonObject sampleOrder(String storeId, String source) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "mp".equals(source) ? "ding" : "wm");
        o.addProperty("store_id", storeId);
        o.addProperty("order_source", source);
        JsonArray detail = new JsonArray();
        JsonArray mt = mtDishes.get(storeId), el = elDishes.get(storeId);
        if (mt != null && !"el".equals(source)) {
            for (int i = 0; i < Math.min(2, mt.size()); i++) {
                JsonObject d = mt.get(i).getAsJsonObject();
                detail.add(item(str(d, "dishName"), str(d, "eDishCode"), d.get("price").getAsDouble(), i + 1));
            }
        } else if (el != null) {
            for (int i = 0; i < Math.min(2, el.size()); i++) {
                JsonObject spec = el.get(i).getAsJsonObject().getAsJsonArray("specs").get(0).getAsJsonObject();
                detail.add(item(str(spec, "name"), str(spec, "extendCode"), spec.get("price").getAsDouble(), i + 1));
            }
        }
        o.add("detail", detail);
        o.addProperty("wm_name", "测试顾客");
        o.addProperty("wm_tel", "13900009999");
        o.addProperty("wm_addr", "示例市测试路99号");
        o.addProperty("deliver_Fee", "mp".equals(source) ? "0.00" : "5.00");
        o.addProperty("package_fee", "1.00");
        o.addProperty("activity_fee", "0.00");
        o.addProperty("service_fee", "1.00");
        o.addProperty("call_rider", "0");
        o.addProperty("terminal", "mp".equals(source) ? "2" : "7");
        if ("mp".equals(source)) {
            o.addProperty("desk_no", "A01");
            o.addProperty("people_num", 2);
            o.addProperty("eat_type", 1);
        }
        return o;
    }

    private static JsonObject item(String name, String code, double price, int qty) {
        JsonObject i = new JsonObject();
        i.addProperty("food_name", name);
        i.addProperty("code", code);
        i.addProperty("price", price);
        i.addProperty("quantity", qty);
        return i;
    }

    // ---- amounts ----

    static BigDecimal money(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static BigDecimal goods(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject();
            sum = sum.add(d.get("price").getAsBigDecimal().multiply(d.get("quantity").getAsBigDecimal()));
        }
        return sum;
    }

    static BigDecimal orderPrice(JsonObject o) {
        return goods(o).add(money(o, "package_fee")).add(money(o, "deliver_Fee"));
    }

    static BigDecimal payMoney(JsonObject o) {
        return orderPrice(o).subtract(money(o, "activity_fee")).subtract(money(o, "discount_money")).subtract(money(o, "zero_money"));
    }

    static BigDecimal shopMoney(JsonObject o) {
        return goods(o).add(money(o, "package_fee")).subtract(money(o, "activity_fee")).subtract(money(o, "service_fee"))
                .subtract(money(o, "discount_money")).subtract(money(o, "zero_money"));
    }

    static String m(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- times ----

    /** Seed times: "day" days from today at "at" (HH:mm), local time, in epoch seconds. */
    static long seedTime(JsonObject o) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, o.has("day") ? o.get("day").getAsInt() : 0);
        String[] hm = (o.has("at") ? o.get("at").getAsString() : "12:00").split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t * 1000));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000));
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    // ---- the app's models ----

    /** A takeaway order as TakeOutData (take_data_list). */
    JsonObject takeOutData(JsonObject o) {
        long t = o.get("t").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("id").getAsInt());
        d.addProperty("order_source", str(o, "order_source"));
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("store_id", Integer.parseInt(str(o, "store_id")));
        d.addProperty("order_status", WM_STATUS[o.get("status").getAsInt()]);
        d.addProperty("pay_status", "1");
        d.addProperty("shop_money", m(shopMoney(o)));
        d.addProperty("add_time", fmt(t));
        d.addProperty("pay_time", fmt(t));
        d.addProperty("op_time", fmt(t + 120));
        d.addProperty("wm_name", str(o, "wm_name"));
        d.addProperty("wm_addr", str(o, "wm_addr"));
        d.addProperty("wm_tel", str(o, "wm_tel"));
        d.addProperty("daySeq", o.get("daySeq").getAsInt());
        d.addProperty("delivery_no", str(o, "delivery_no"));
        d.addProperty("deliver_time", o.has("deliver_time") ? str(o, "deliver_time") : "立即配送");
        d.addProperty("account_id", str(o, "order_no"));
        d.addProperty("call_rider", o.has("call_rider") ? str(o, "call_rider") : "0");
        d.addProperty("com_time", o.get("status").getAsInt() == 5 ? fmt(t + 2400) : "");
        d.addProperty("deliver_name", str(o, "deliver_name"));
        d.addProperty("deliver_tel", str(o, "deliver_tel"));
        JsonObject s = storeById(str(o, "store_id"));
        d.addProperty("store_name", s == null ? "" : str(s, "storename"));
        d.addProperty("order_from", "mt".equals(str(o, "order_source")) ? "美团" : "el".equals(str(o, "order_source")) ? "饿了么" : "小程序");
        d.addProperty("deliver_status", str(o, "deliver_name").isEmpty() ? "未配送" : o.get("status").getAsInt() == 5 ? "已送达" : "配送中");
        return d;
    }

    /** A takeaway order's detail page (orderactiondetail, read as Orderdetaillist). */
    JsonObject orderDetail(JsonObject o) {
        long t = o.get("t").getAsLong();
        JsonObject s = storeById(str(o, "store_id"));
        JsonObject user = new JsonObject();
        user.addProperty("wm_name", str(o, "wm_name"));
        user.addProperty("wm_tel", str(o, "wm_tel"));
        user.addProperty("wm_addr", str(o, "wm_addr"));
        user.addProperty("store", s == null ? "" : str(s, "storename"));
        user.addProperty("deliver_name", str(o, "deliver_name"));
        user.addProperty("deliver_tel", str(o, "deliver_tel"));
        JsonObject info = new JsonObject();
        info.addProperty("order_price", m(orderPrice(o)));
        info.addProperty("order_status", WM_STATUS[o.get("status").getAsInt()]);
        info.addProperty("order_source", str(o, "order_source"));
        info.addProperty("daySeq", o.get("daySeq").getAsInt());
        info.addProperty("order_no", str(o, "order_no"));
        info.addProperty("order_time", fmt(t));
        info.addProperty("pay_time", fmt(t));
        JsonArray history = new JsonArray();
        for (int st = 1; st <= o.get("status").getAsInt() && st <= 5; st++) {
            if (st == 4 && o.get("status").getAsInt() != 4) continue;
            JsonObject h = new JsonObject();
            h.addProperty("msg", WM_STATUS[st]);
            h.addProperty("op_time", fmt(t + 300L * (st - 1)));
            history.add(h);
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            String name = str(d, "food_name");
            p.addProperty("name", name);
            p.addProperty("sku", name.contains("-") ? name.substring(name.indexOf('-') + 1) : "");
            p.addProperty("attr", "");
            p.addProperty("count", d.get("quantity").getAsInt());
            p.addProperty("price", m(d.get("price").getAsBigDecimal()));
            products.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("userInfo", user);
        data.add("orderInfo", info);
        data.add("orderStatus", history);
        data.add("productList", products);
        return data;
    }

    /** A dine-in / mini-program order as KuanyiOrderData (ding_data_list). */
    JsonObject kuanyiOrderData(JsonObject o) {
        long t = o.get("t").getAsLong();
        int st = o.get("status").getAsInt();
        JsonObject s = storeById(str(o, "store_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("id").getAsInt());
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("erp_no", "");
        d.addProperty("phone", str(o, "phone"));
        d.addProperty("order_price", m(orderPrice(o)));
        d.addProperty("pay_money", m(payMoney(o)));
        d.addProperty("shop_money", m(shopMoney(o)));
        d.addProperty("discount_money", m(money(o, "discount_money")));
        d.addProperty("zero_money", m(money(o, "zero_money")));
        d.addProperty("desk_no", str(o, "desk_no"));
        d.addProperty("eat_code", String.valueOf(o.get("daySeq").getAsInt()));
        d.addProperty("people_num", o.has("people_num") ? o.get("people_num").getAsInt() : 1);
        d.addProperty("eat_time", fmt(t));
        d.addProperty("pay_type", "wxpay");
        d.addProperty("pay_status", o.has("pay_status") ? o.get("pay_status").getAsInt() : 0);
        d.addProperty("pay_time", o.has("pay_status") && o.get("pay_status").getAsInt() == 1 ? fmt(t + 1800) : "");
        d.addProperty("order_status", String.valueOf(st));
        d.addProperty("order_status_string", KY_STATUS[st]);
        d.addProperty("username", str(o, "username"));
        d.addProperty("order_source", str(o, "order_source"));
        d.addProperty("cus_remark", str(o, "cus_remark"));
        d.addProperty("shop_remark", "");
        d.addProperty("created_at", fmt(t));
        d.addProperty("updated_at", fmt(t + 60));
        d.addProperty("finished_at", st == 5 ? fmt(t + 3600) : "");
        d.addProperty("add_date", day(t));
        d.addProperty("base_store_id", Integer.parseInt(str(o, "store_id")));
        d.addProperty("daySeq", o.get("daySeq").getAsInt());
        d.addProperty("eat_type", o.has("eat_type") ? o.get("eat_type").getAsInt() : 1);
        d.addProperty("is_allow", 1);
        d.addProperty("call_rider", "0");
        d.addProperty("store_name", s == null ? "" : str(s, "storename"));
        JsonArray products = new JsonArray();
        int i = 0;
        for (JsonElement e : o.getAsJsonArray("detail")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("productid", ++i);
            p.addProperty("productname", str(it, "food_name"));
            p.addProperty("name", str(it, "food_name"));
            p.addProperty("price", m(it.get("price").getAsBigDecimal()));
            p.addProperty("count", it.get("quantity").getAsInt());
            p.addProperty("product_count", it.get("quantity").getAsInt());
            p.add("sku", new JsonArray());
            products.add(p);
        }
        d.add("products", products);
        return d;
    }

    /** A rider delivery order as APPPosOrderList.DataBean.ListBean (pos_order_list). */
    JsonObject posOrder(JsonObject o) {
        int st = o.get("status").getAsInt();
        JsonObject type = seed.getAsJsonObject("delivery_types").getAsJsonObject(str(o, "delivery_type"));
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("id").getAsInt());
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("order_source", str(o, "order_source"));
        d.addProperty("order_status", String.valueOf(st));
        d.addProperty("ky_order_status", st);
        d.addProperty("ky_order_status_label", KY_STATUS[st]);
        d.addProperty("daySeq", String.valueOf(o.get("daySeq").getAsInt()));
        d.addProperty("deliver_name", str(o, "deliver_name").isEmpty() ? type.get("label").getAsString() : str(o, "deliver_name"));
        d.addProperty("order_deliver_Fee", type.get("fee").getAsString());
        d.addProperty("created_at", fmt(o.get("t").getAsLong()));
        d.addProperty("delivery_id_label", type.get("label").getAsString());
        return d;
    }

    /** A takeaway order as the socket's DealOrderInfo (dealOrderInfo params, repushorder). */
    JsonObject dealOrderInfo(JsonObject o) {
        long t = o.get("t").getAsLong();
        JsonObject s = storeById(str(o, "store_id"));
        JsonObject d = new JsonObject();
        d.addProperty("daySeq", String.valueOf(o.get("daySeq").getAsInt()));
        d.addProperty("id", String.valueOf(o.get("id").getAsInt()));
        d.addProperty("account_id", str(o, "order_no"));
        d.addProperty("store_id", str(o, "store_id"));
        d.addProperty("store_name", s == null ? "" : str(s, "storename"));
        d.addProperty("wm_store_name", s == null ? "" : str(s, "storename"));
        d.addProperty("logo_src", "");
        d.addProperty("pay_type", "1");
        d.addProperty("pay_status", "1");
        d.addProperty("order_source", str(o, "order_source"));
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("deliver_Fee", m(money(o, "deliver_Fee")));
        d.addProperty("package_fee", m(money(o, "package_fee")));
        d.addProperty("deliver_time", o.has("deliver_time") ? str(o, "deliver_time") : "立即配送");
        d.addProperty("deliver_tel", str(o, "deliver_tel"));
        d.addProperty("deliver_name", str(o, "deliver_name"));
        d.addProperty("wm_tel", str(o, "wm_tel"));
        d.addProperty("wm_name", str(o, "wm_name"));
        d.addProperty("wm_addr", str(o, "wm_addr"));
        d.addProperty("coordinate", "");
        d.addProperty("service_fee", m(money(o, "service_fee")));
        d.addProperty("order_price", m(orderPrice(o)));
        d.addProperty("shop_money", m(shopMoney(o)));
        d.addProperty("pay_money", m(payMoney(o)));
        d.addProperty("red_packet", "0.00");
        d.addProperty("activity_fee", m(money(o, "activity_fee")));
        d.addProperty("shop_part", m(money(o, "activity_fee")));
        d.addProperty("plat_part", "0.00");
        d.addProperty("order_tip", str(o, "cus_remark"));
        d.addProperty("pay_time", fmt(t));
        d.addProperty("add_time", fmt(t));
        d.addProperty("op_time", fmt(t));
        d.addProperty("delivery_type", 1);
        d.addProperty("order_status", o.get("status").getAsInt());
        JsonArray detail = new JsonArray();
        int sort = 0;
        for (JsonElement e : o.getAsJsonArray("detail")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("is_attached", "0");
            p.addProperty("app_food_code", str(it, "code"));
            p.addProperty("erp_food_code", str(it, "code"));
            p.addProperty("food_name", str(it, "food_name"));
            p.addProperty("price", it.get("price").getAsDouble());
            p.addProperty("quantity", it.get("quantity").getAsDouble());
            p.addProperty("total", it.get("price").getAsBigDecimal().multiply(it.get("quantity").getAsBigDecimal()).doubleValue());
            p.addProperty("unit", "份");
            p.addProperty("sort", ++sort);
            p.addProperty("spc", "");
            p.add("food_property", new JsonArray());
            p.addProperty("cartname", "1号口袋");
            p.add("sublist", new JsonArray());
            detail.add(p);
        }
        d.add("detail", detail);
        d.add("activity_detail", new JsonArray());
        return d;
    }

    /** A dine-in / mini-program order as the socket's DealKyOrderInfo (dealKyOrderInfo content, repushorder). */
    JsonObject dealKyOrderInfo(JsonObject o) {
        long t = o.get("t").getAsLong();
        int st = o.get("status").getAsInt();
        JsonObject s = storeById(str(o, "store_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("id").getAsInt());
        d.addProperty("base_store_id", str(o, "store_id"));
        d.addProperty("store_name", s == null ? "" : str(s, "storename"));
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("erp_no", "");
        d.addProperty("order_price", m(orderPrice(o)));
        d.addProperty("pay_money", m(payMoney(o)));
        d.addProperty("shop_money", m(shopMoney(o)));
        d.addProperty("desk_no", str(o, "desk_no"));
        d.addProperty("pay_type", "wxpay");
        d.addProperty("pay_status", o.has("pay_status") ? o.get("pay_status").getAsInt() : 0);
        d.addProperty("order_status", st);
        d.addProperty("order_status_string", KY_STATUS[st]);
        d.addProperty("username", str(o, "username"));
        d.addProperty("order_source", str(o, "order_source"));
        d.addProperty("cus_remark", str(o, "cus_remark"));
        d.addProperty("eat_code", String.valueOf(o.get("daySeq").getAsInt()));
        d.addProperty("people_num", o.has("people_num") ? o.get("people_num").getAsInt() : 1);
        d.addProperty("eat_time", fmt(t));
        d.addProperty("daySeq", o.get("daySeq").getAsInt());
        d.addProperty("pay_time", fmt(t));
        d.addProperty("created_at", fmt(t));
        d.addProperty("updated_at", fmt(t));
        d.addProperty("phone", str(o, "phone"));
        d.addProperty("discount_money", m(money(o, "discount_money")));
        d.addProperty("zero_money", m(money(o, "zero_money")));
        d.addProperty("eat_type", o.has("eat_type") ? o.get("eat_type").getAsInt() : 1);
        d.addProperty("add_date", day(t));
        d.addProperty("product_count", o.getAsJsonArray("detail").size());
        d.addProperty("package_fee", m(money(o, "package_fee")));
        d.addProperty("deliver_Fee", m(money(o, "deliver_Fee")));
        d.addProperty("wm_tel", str(o, "wm_tel"));
        d.addProperty("wm_name", str(o, "wm_name"));
        d.addProperty("wm_addr", str(o, "wm_addr"));
        JsonArray products = new JsonArray();
        int i = 0;
        for (JsonElement e : o.getAsJsonArray("detail")) {
            JsonObject it = e.getAsJsonObject();
            BigDecimal price = it.get("price").getAsBigDecimal();
            JsonObject p = new JsonObject();
            p.addProperty("id", ++i);
            p.addProperty("orderid", o.get("id").getAsInt());
            p.addProperty("base_store_id", Integer.parseInt(str(o, "store_id")));
            p.addProperty("productname", str(it, "food_name"));
            p.addProperty("price", price.doubleValue());
            p.addProperty("num", it.get("quantity").getAsInt());
            p.addProperty("total_price", price.multiply(it.get("quantity").getAsBigDecimal()).doubleValue());
            p.addProperty("unit", "份");
            p.addProperty("erpcode", str(it, "code"));
            p.addProperty("code", str(it, "code"));
            p.addProperty("unit_price", price.doubleValue());
            p.addProperty("product_price", price.doubleValue());
            p.addProperty("remark", "");
            p.add("attach_detail", new JsonArray());
            products.add(p);
        }
        d.add("products", products);
        return d;
    }

    /** A Meituan dish as ThirdPartyMTDishes (mtGetdish). */
    static JsonObject mtDish(JsonObject d) {
        JsonObject x = new JsonObject();
        x.add("dishId", d.get("dishId"));
        x.addProperty("dishName", str(d, "dishName"));
        x.addProperty("categoryName", str(d, "categoryName"));
        x.addProperty("eDishCode", str(d, "eDishCode"));
        x.add("price", d.get("price"));
        JsonArray skus = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject k = new JsonObject();
            k.addProperty("boxNum", 1);
            k.addProperty("boxPrice", 0);
            k.addProperty("description", "");
            k.add("dishSkuId", s.get("dishSkuId"));
            k.addProperty("dishSkuName", str(s, "dishSkuName"));
            k.addProperty("eDishSkuCode", str(d, "eDishCode"));
            k.add("price", s.get("price"));
            k.addProperty("spec", str(s, "spec"));
            k.add("stock", s.get("stock"));
            skus.add(k);
        }
        x.add("waiMaiDishSkuBases", skus);
        return x;
    }

    /** An Eleme dish as ThirdPartyELDishes (elGetdish): specs travel as a JSON string. */
    static JsonObject elDish(JsonObject d) {
        JsonObject x = new JsonObject();
        x.addProperty("id", str(d, "id"));
        x.addProperty("name", str(d, "name"));
        x.addProperty("categoryname", str(d, "categoryname"));
        JsonArray specs = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("specs")) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            spec.addProperty("price", m(spec.get("price").getAsBigDecimal()));
            specs.add(spec);
        }
        x.addProperty("specs", specs.toString());
        return x;
    }
}
