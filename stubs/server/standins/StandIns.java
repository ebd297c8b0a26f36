package standins;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in servers on loopback for the tests and the start launcher: the backend web
 * API (every domain), the order socket server, a receipt printer (port 9100, see PrinterServer)
 * and the remote log service, all sharing one BackendState read from stubs/server/data/seed.json
 * (or the file named by -Dstandins.seed). AppSettings points the app at them.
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
        printer = new PrinterServer(printerPort);
        log = new LogServer(logPort);
    }

    private static StandIns shared;

    /**
     * One set per class loader, started on first use and kept: the app's network singletons keep
     * the addresses they were first given. Call reset() between tests for the seed state.
     */
    public static synchronized StandIns shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    /** The log stand-in listens at the port of the build's "log.server" setting (any free port without it). */
    public static StandIns start() throws IOException {
        String log = System.getProperty("log.server", ":0");
        return start(9100, Integer.parseInt(log.substring(log.lastIndexOf(':') + 1)));
    }

    public static StandIns start(int printerPort, int logPort) throws IOException {
        return new StandIns(printerPort, logPort);
    }

    /** Base URL of the backend, e.g. http://127.0.0.1:PORT/ , for every domain. */
    public String backendUrl() {
        return backend.url();
    }

    /** The seed state again, and nothing received, printed, logged or called so far. */
    public void reset() {
        state.reset();
        socket.received.clear();
        socket.acks.clear();
        printer.clear();
        log.lines.clear();
        log.storeReports.clear();
        synchronized (backend.calls) {
            backend.calls.clear();
        }
    }

    public void stop() {
        backend.stop();
        socket.stop();
        printer.stop();
        log.stop();
    }

    @Override
    public String toString() {
        return "backend " + backendUrl() + ", socket " + HOST + ":" + socket.port() + ", printer " + printer.host() + ":" + printer.port()
                + ", log http://" + HOST + ":" + log.port() + "/MyInterface.asmx";
    }
}
