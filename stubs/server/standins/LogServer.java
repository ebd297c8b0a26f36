package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the remote log web service that HttpPostXml posts to (SOAP 1.1, POST
 * /MyInterface.asmx?op=AppLog|AppLog2|BuildStoreInfo at the "log_server" setting): keeps each
 * AppLog/AppLog2 line as "FileName|storeid|posid|textstring" and each BuildStoreInfo report as
 * "storeid|storename|posid|posname|Version", and answers the SOAP result.
 */
public class LogServer {
    private static final Pattern OP = Pattern.compile("<(AppLog2?|BuildStoreInfo)\\b[^>]*>(.*?)</\\1>", Pattern.DOTALL);
    private final HttpServer server;
    public final List<String> lines = new CopyOnWriteArrayList<>();
    public final List<String> storeReports = new CopyOnWriteArrayList<>();

    public LogServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/MyInterface.asmx", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String xml = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        Matcher m = OP.matcher(xml);
        int code = 500;
        String reply = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Client</faultcode><faultstring>no AppLog body</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        if ("POST".equals(ex.getRequestMethod()) && m.find()) {
            String op = m.group(1), body = m.group(2);
            if (op.equals("BuildStoreInfo")) {
                storeReports.add(tag(body, "storeid") + "|" + tag(body, "storename") + "|" + tag(body, "posid") + "|"
                        + tag(body, "posname") + "|" + tag(body, "Version"));
            } else {
                lines.add(tag(body, "FileName") + "|" + tag(body, "storeid") + "|" + tag(body, "posid") + "|" + tag(body, "textstring"));
            }
            code = 200;
            reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><" + op + "Response xmlns=\"http://logservice.example/\"><" + op + "Result>ok</" + op + "Result></"
                    + op + "Response></soap:Body></soap:Envelope>";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The text of one element, XML entities decoded. */
    private static String tag(String body, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(body);
        if (!m.find()) return "";
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
