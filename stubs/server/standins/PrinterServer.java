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
 * Stands in for a network receipt printer (raw TCP, port 9100 by default): keeps the bytes of
 * each job (one connection, or what arrives on it until it falls quiet for a moment), readable as
 * GB18030 text.
 */
public class PrinterServer {
    private final ServerSocket server;
    private final List<byte[]> jobs = new CopyOnWriteArrayList<>();

    public PrinterServer(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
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
