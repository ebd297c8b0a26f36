package standins;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in servers on 127.0.0.1 for the tests and the start launcher: the backend web
 * API (every domain), the order socket server, a receipt printer (9100 unless taken) and the
 * remote log service (9999 unless taken), all sharing one BackendState read from
 * stubs/server/data/seed.json (or the file named by -Dstandins.seed).
 */
public class StandIns {
    public static final String HOST = "127.0.0.1";

    public final BackendState state;
    public final BackendServer backend;
    public final OrderSocketServer socket;
    public final PrinterServer printer;
    public final LogServer log;

    private StandIns(int printerPort, int logPort) throws IOException {
        Path seed = Paths.get(System.getProperty("standins.seed", "stubs/server/data/seed.json"));
        state = new BackendState(seed);
        backend = new BackendServer(state, 0);
        socket = new OrderSocketServer(state, 0);
        PrinterServer p;
        try {
            p = new PrinterServer(printerPort);
        } catch (BindException taken) {
            p = new PrinterServer(0);
        }
        printer = p;
        LogServer l;
        try {
            l = new LogServer(logPort);
        } catch (BindException taken) {
            l = new LogServer(0);
        }
        log = l;
    }

    public static StandIns start() throws IOException {
        return start(9100, 9999);
    }

    public static StandIns start(int printerPort, int logPort) throws IOException {
        return new StandIns(printerPort, logPort);
    }

    /** Base URL of the backend, e.g. http://127.0.0.1:PORT/ , for every domain. */
    public String backendUrl() {
        return backend.url();
    }

    public void stop() {
        backend.stop();
        socket.stop();
        printer.stop();
        log.stop();
    }

    @Override
    public String toString() {
        return "backend " + backendUrl() + ", socket " + HOST + ":" + socket.port() + ", printer " + HOST + ":" + printer.port()
                + ", log http://" + HOST + ":" + log.port() + "/MyInterface.asmx";
    }
}
