package standins;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for a network receipt printer (raw TCP on port 9100, which the app always dials):
 * keeps the bytes of each job (what arrives on a connection until it ends or falls quiet for a
 * moment), readable as GB18030 text. It listens on 127.0.0.1, or on the next free loopback address
 * (127.0.1.1, 127.0.1.2, ...) when another run holds that port; host() is the address to give the app.
 */
public class PrinterServer {
    private final ServerSocket server;
    private final List<byte[]> jobs = new CopyOnWriteArrayList<>();

    public PrinterServer(int port) throws IOException {
        server = bind(port);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> read(s), "standin-printer-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-printer-accept");
        accept.setDaemon(true);
        accept.start();
    }

    private static ServerSocket bind(int port) throws IOException {
        for (int n = 0; ; n++) {
            ServerSocket s = new ServerSocket();
            try {
                s.bind(new java.net.InetSocketAddress(InetAddress.getByName(n == 0 ? "127.0.0.1" : "127.0.1." + n), port));
                return s;
            } catch (java.net.BindException taken) {
                s.close();
                if (n == 50 || port == 0) throw taken;
            }
        }
    }

    /** A printer keeps its connection open: a pause of 300 ms ends a job. */
    private void read(Socket s) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        try (Socket socket = s; InputStream in = socket.getInputStream()) {
            socket.setSoTimeout(300);
            while (true) {
                try {
                    int n = in.read(b);
                    if (n < 0) break;
                    job.write(b, 0, n);
                } catch (java.net.SocketTimeoutException quiet) {
                    flush(job);
                }
            }
        } catch (IOException ignored) {
        }
        flush(job);
    }

    private void flush(ByteArrayOutputStream job) {
        if (job.size() > 0) {
            jobs.add(job.toByteArray());
            job.reset();
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    public String host() {
        return server.getInetAddress().getHostAddress();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    public List<byte[]> jobs() {
        return jobs;
    }

    /** Each job as GB18030 text. */
    public List<String> texts() {
        List<String> out = new java.util.ArrayList<>();
        for (byte[] j : jobs) out.add(new String(j, Charset.forName("GB18030")));
        return out;
    }

    /** All jobs so far as one GB18030 text. */
    public String text() {
        return String.join("\n", texts());
    }

    public void clear() {
        jobs.clear();
    }
}
