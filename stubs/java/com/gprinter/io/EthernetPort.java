// Stand-in for the gprinter SDK's EthernetPort: a raw TCP connection to a network printer; the
// bytes written go to it unchanged.
package com.gprinter.io;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

public class EthernetPort extends PortManager {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private final String ip;
    private final int port;
    private Socket socket;

    public EthernetPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public boolean openPort() {
        closePort();
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            socket = s;
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        if (socket == null) {
            throw new IOException("Ethernet port not open: " + ip + ":" + port);
        }
        socket.getOutputStream().write(toBytes(data));
        socket.getOutputStream().flush();
    }

    @Override
    public boolean closePort() {
        if (socket == null) {
            return false;
        }
        try {
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            socket = null;
        }
    }
}
