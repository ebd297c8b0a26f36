package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static standins.BackendState.str;

/**
 * Stands in for the order push server the app keeps a socket to (TCP, JSON text frames: one JSON
 * object per frame as AnalyticalDataUtils reads them, each sent ended by a newline; frames read
 * from the app are split at the brace that closes each object). Answers "login" (200 when storeid, appid
 * and appsecret match a store of the backend, "loginFail" otherwise) and "setConfig" heartbeats,
 * records "response" acks, and pushes dealOrderInfo, dealKyOrderInfo, dealOrderStatus,
 * emsDeliveryOrder (and any other action) to a store's sessions on request; a pushed order also
 * enters the backend's lists, and stays pending for newOrderGet until the app acknowledges it.
 */
public class OrderSocketServer {
    private final BackendState state;
    private final ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Every frame received from the app, in order. */
    public final List<JsonObject> received = new CopyOnWriteArrayList<>();
    /** The app's "response" acknowledgements. */
    public final List<JsonObject> acks = new CopyOnWriteArrayList<>();
    private int next = 1;

    class Session {
        final Socket socket;
        volatile JsonObject store;

        Session(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(JsonObject frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((frame.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public OrderSocketServer(BackendState state, int port) throws IOException {
        this.state = state;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Session s = new Session(server.accept());
                    sessions.add(s);
                    Thread t = new Thread(() -> read(s), "standin-socket-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-socket-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) s.close();
    }

    /** Whether a session is logged in as this store. */
    public boolean isLoggedIn(String storeId) {
        for (Session s : sessions) if (s.store != null && str(s.store, "store_id").equals(storeId)) return true;
        return false;
    }

    /** Reads frames: JSON objects, split at the brace that closes each, whitespace between ignored. */
    private void read(Session s) {
        StringBuilder buf = new StringBuilder();
        byte[] b = new byte[4096];
        try (InputStream in = s.socket.getInputStream()) {
            java.io.ByteArrayOutputStream pendingBytes = new java.io.ByteArrayOutputStream();
            for (int n; (n = in.read(b)) > 0; ) {
                pendingBytes.write(b, 0, n);
                String text = new String(pendingBytes.toByteArray(), StandardCharsets.UTF_8);
                if (text.endsWith("\uFFFD")) continue; // a character split across reads
                pendingBytes.reset();
                buf.append(text);
                for (String frame; (frame = nextFrame(buf)) != null; ) {
                    try {
                        handle(s, JsonParser.parseString(frame).getAsJsonObject());
                    } catch (RuntimeException e) {
                        JsonObject bad = new JsonObject();
                        bad.addProperty("unparsed", frame);
                        received.add(bad);
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            s.close();
        }
    }

    static String nextFrame(StringBuilder buf) {
        int start = 0;
        while (start < buf.length() && buf.charAt(start) != '{') start++;
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < buf.length(); i++) {
            char c = buf.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                String frame = buf.substring(start, i + 1);
                buf.delete(0, i + 1);
                return frame;
            }
        }
        if (start > 0) buf.delete(0, start);
        return null;
    }

    private void handle(Session s, JsonObject f) {
        received.add(f);
        String action = str(f, "action");
        if ("login".equals(action)) {
            JsonObject store = state.storeById(str(f, "storeid"));
            boolean ok = store != null && str(store, "store_id").equals(str(f, "storeid"))
                    && str(store, "appid").equals(str(f, "appid")) && str(store, "secretkey").equals(str(f, "appsecret"))
                    && !str(f, "appsecret").isEmpty();
            s.store = ok ? store : null;
            JsonObject data = new JsonObject();
            data.addProperty("appid", str(f, "appid"));
            data.addProperty("storeid", str(f, "storeid"));
            data.addProperty("msg", ok ? "登录成功!" : "门店号、appid或appsecret不正确");
            s.send(frame(ok ? "login" : "loginFail", ok ? 200 : 101, data));
        } else if ("setConfig".equals(action)) {
            boolean ok = s.store != null && str(s.store, "store_id").equals(str(f, "storeid")) && str(s.store, "appid").equals(str(f, "appid"));
            JsonObject data = new JsonObject();
            data.addProperty("msg", ok ? "ok" : "未登录");
            s.send(frame("setConfig", ok ? 200 : 101, data));
        } else if ("response".equals(action)) {
            acks.add(f);
            synchronized (state) {
                for (Iterator<JsonObject> it = state.pending.iterator(); it.hasNext(); ) {
                    if (str(it.next(), "id").equals(str(f, "id"))) it.remove();
                }
            }
        }
    }

    private static JsonObject frame(String action, int code, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("code", code);
        o.add("data", data);
        return o;
    }

    // ---- pushes ----

    /**
     * Sends a message to every session logged in as the store and keeps it pending until acked.
     * Adds storeid, id (and ida), callback. Returns how many sessions it reached.
     */
    public int push(String storeId, String action, JsonObject body) {
        JsonObject msg = new JsonObject();
        msg.addProperty("action", action);
        msg.addProperty("storeid", storeId);
        String id;
        synchronized (this) {
            id = "m" + next++;
        }
        msg.addProperty("id", id);
        msg.addProperty("ida", id);
        msg.addProperty("callback", "cb-" + id);
        for (java.util.Map.Entry<String, JsonElement> e : body.entrySet()) msg.add(e.getKey(), e.getValue());
        synchronized (state) {
            state.pending.add(msg);
        }
        int n = 0;
        for (Session s : sessions) {
            if (s.store != null && str(s.store, "store_id").equals(storeId)) {
                s.send(msg);
                n++;
            }
        }
        return n;
    }

    /** A new takeaway order (seed form; see BackendState.sampleOrder) as dealOrderInfo. */
    public JsonObject pushDealOrderInfo(JsonObject spec) {
        spec.addProperty("kind", "wm");
        JsonObject o;
        JsonObject body = new JsonObject();
        synchronized (state) {
            o = state.addOrder(spec);
            body.add("params", state.dealOrderInfo(o));
        }
        push(str(o, "store_id"), "dealOrderInfo", body);
        return o;
    }

    /** A new dine-in / mini-program order as dealKyOrderInfo (the order in content). */
    public JsonObject pushDealKyOrderInfo(JsonObject spec) {
        spec.addProperty("kind", "ding");
        JsonObject o;
        JsonObject body = new JsonObject();
        synchronized (state) {
            o = state.addOrder(spec);
            body.add("content", state.dealKyOrderInfo(o));
        }
        push(str(o, "store_id"), "dealKyOrderInfo", body);
        return o;
    }

    /** The customer cancelled a takeaway order: its status turns cancelled and dealOrderStatus is sent. */
    public JsonObject pushCancel(String storeId, String orderNo, String reason) {
        JsonObject params = new JsonObject();
        JsonObject o;
        synchronized (state) {
            o = state.findOrder(storeId, orderNo, "wm");
            if (o == null) throw new IllegalArgumentException("no takeaway order " + orderNo + " of store " + storeId);
            o.addProperty("status", 4);
            o.addProperty("cancel_reason", reason);
            params.addProperty("order_no", orderNo);
            params.addProperty("order_source", str(o, "order_source"));
            params.addProperty("daySeq", String.valueOf(o.get("daySeq").getAsInt()));
            params.addProperty("pay_time", BackendState.fmt(o.get("t").getAsLong()));
            params.addProperty("cancel_reason", reason);
            params.addProperty("cancel_time", BackendState.fmt(System.currentTimeMillis() / 1000));
            params.addProperty("type", "cancel");
        }
        JsonObject body = new JsonObject();
        body.add("params", params);
        push(storeId, "dealOrderStatus", body);
        return o;
    }

    /**
     * A postal parcel to label: the store is the sender; the parcel's products are the order's
     * dishes. The parcel JSON travels as a string in content (read as EMSOrderList).
     */
    public JsonObject pushEmsDeliveryOrder(JsonObject spec, String receiverName, String receiverPhone, String receiverAddress) {
        spec.addProperty("kind", "ems");
        JsonObject ems = new JsonObject();
        String storeId;
        synchronized (state) {
            JsonObject o = state.addOrder(spec);
            storeId = str(o, "store_id");
            JsonObject store = state.storeById(storeId);
            JsonObject sender = store == null ? new JsonObject() : store.getAsJsonObject("sender");
            ems.addProperty("order_no", str(o, "order_no"));
            ems.addProperty("delivery_no", "EMS" + o.get("t").getAsLong() + o.get("id").getAsInt());
            ems.addProperty("receiver_name", receiverName);
            ems.addProperty("receiver_phone", receiverPhone);
            ems.addProperty("receiver_address", receiverAddress);
            ems.addProperty("sender_name", str(sender, "name"));
            ems.addProperty("sender_address", str(sender, "address"));
            ems.addProperty("remark", str(o, "cus_remark"));
            ems.addProperty("youshu_qrcode", "EMS" + o.get("id").getAsInt());
            com.google.gson.JsonArray products = new com.google.gson.JsonArray();
            for (JsonElement e : o.getAsJsonArray("detail")) {
                JsonObject p = new JsonObject();
                p.addProperty("productname", str(e.getAsJsonObject(), "food_name"));
                p.addProperty("num", e.getAsJsonObject().get("quantity").getAsInt());
                products.add(p);
            }
            ems.add("orderProducts", products);
            o.add("ems", ems);
        }
        JsonObject body = new JsonObject();
        body.addProperty("content", ems.toString());
        push(storeId, "emsDeliveryOrder", body);
        return ems;
    }

    /** Acks received for a pushed message id. */
    public List<JsonObject> acksFor(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : acks) if (str(a, "id").equals(id)) out.add(a);
        return out;
    }
}
