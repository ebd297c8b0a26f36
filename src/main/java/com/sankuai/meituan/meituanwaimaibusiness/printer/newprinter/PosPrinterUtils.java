/*
 * Wraps one printer port behind ReturnMessage results: OpenConn connects, Write and Read move
 * bytes, Close ends the connection, and GetPortInfo reports whether it is open. Only the Ethernet
 * type does I/O, over one TCP socket kept in a field that OpenConn sets and the other calls read.
 * Write and Read answer "port not open" until OpenConn has succeeded. GetUsbNameslist is separate:
 * it lists attached USB devices and fills the static name map.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One printer port held by MyPosprinterService. A network port is a TCP socket to the printer;
 * Bluetooth and USB ports need the device, which only a real printer attached to the machine
 * gives, so they fail to open when there is none.
 */
public class PosPrinterUtils {
    /**
     * Milliseconds allowed for the TCP connect in OpenConn before it fails.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    public enum PortType {USB, Bluetooth, Ethernet}

    public enum ErrorCode {
        OpenPortSuccess, OpenPortFailed, ClosePortSuccess, ClosePortFailed,
        WriteDataSuccess, WriteDataFailed, ReadDataSuccess, ReadDataFailed
    }

    /**
     * Result of every port call: a code plus detail text, such as the address, an exception text
     * or a byte count.
     */
    public static class ReturnMessage {
        private final ErrorCode errorCode;
        private final String errorString;

        ReturnMessage(ErrorCode errorCode, String errorString) {
            this.errorCode = errorCode;
            this.errorString = errorString;
        }

        public ErrorCode GetErrorCode() {
            return errorCode;
        }

        @Override
        public String toString() {
            return errorCode + " " + errorString;
        }
    }

    /**
     * As an inner class it reads the outer socket each time it is asked, so a PortInfo taken
     * before Close reports false afterwards.
     */
    public class PortInfo {
        public boolean PortIsOpen() {
            return socket != null && socket.isConnected() && !socket.isClosed();
        }
    }

    /**
     * USB printers by device name, filled by GetUsbNameslist.
     */
    public static Map<String, UsbDevice> usbdevicelist = new HashMap<>();

    private final PortType portType;
    private final String address;
    /**
     * Only the Ethernet constructor sets this; the other constructors leave it 0.
     */
    private int port;
    private Context context;
    private Socket socket;

    public PosPrinterUtils(PortType portType, String ipAddress, int port) {
        this.portType = portType;
        this.address = ipAddress;
        this.port = port;
    }

    public PosPrinterUtils(PortType portType, String mac) {
        this.portType = portType;
        this.address = mac;
    }

    public PosPrinterUtils(PortType portType, Context context, String usbName) {
        this.portType = portType;
        this.context = context;
        this.address = usbName;
    }

    public static List<UsbDevice> GetUsbNameslist(Context context) {
        List<UsbDevice> list = new ArrayList<>();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null && usbManager.getDeviceList() != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                // Entries are put by device name and never removed here, so the map also keeps
                // devices seen on earlier calls.
                usbdevicelist.put(device.getDeviceName(), device);
                list.add(device);
            }
        }
        return list;
    }

    public ReturnMessage OpenConn(NetConnectCallbackLIsnter callback) {
        ReturnMessage msg;
        if (portType == PortType.Ethernet) {
            try {
                // The socket is stored only after connect succeeds, so a failed attempt leaves the
                // field as it was.
                Socket s = new Socket();
                s.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT);
                socket = s;
                msg = new ReturnMessage(ErrorCode.OpenPortSuccess, address);
            } catch (IOException e) {
                msg = new ReturnMessage(ErrorCode.OpenPortFailed, e.toString());
            }
        } else {
            // Bluetooth and USB ports return OpenPortFailed without trying to open anything.
            msg = new ReturnMessage(ErrorCode.OpenPortFailed, "no " + portType + " device " + address);
        }
        // The callback runs on the calling thread once the outcome is known, and it gets the same
        // message that is returned.
        if (callback != null) {
            if (msg.GetErrorCode() == ErrorCode.OpenPortSuccess) {
                callback.onsucess(msg);
            } else {
                callback.onfailed(msg);
            }
        }
        return msg;
    }

    public ReturnMessage Close() {
        try {
            if (socket != null) {
                socket.close();
            }
            // Reports success even when nothing was open; the field keeps the closed socket, so
            // PortIsOpen turns false through isClosed.
            return new ReturnMessage(ErrorCode.ClosePortSuccess, address);
        } catch (IOException e) {
            return new ReturnMessage(ErrorCode.ClosePortFailed, e.toString());
        }
    }

    public ReturnMessage Write(byte[] data) {
        try {
            if (socket == null) {
                return new ReturnMessage(ErrorCode.WriteDataFailed, "port not open");
            }
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
            // The success detail is the number of bytes written, e.g. "12" for a 12-byte job.
            return new ReturnMessage(ErrorCode.WriteDataSuccess, data.length + "");
        } catch (IOException e) {
            return new ReturnMessage(ErrorCode.WriteDataFailed, e.toString());
        }
    }

    public ReturnMessage Read(byte[] buffer) {
        try {
            if (socket == null) {
                return new ReturnMessage(ErrorCode.ReadDataFailed, "port not open");
            }
            InputStream in = socket.getInputStream();
            // One read call with no timeout set, so it blocks until bytes arrive; n may be less
            // than the buffer length, and -1 at end of stream becomes ReadDataFailed.
            int n = in.read(buffer);
            return new ReturnMessage(n < 0 ? ErrorCode.ReadDataFailed : ErrorCode.ReadDataSuccess, n + "");
        } catch (IOException e) {
            return new ReturnMessage(ErrorCode.ReadDataFailed, e.toString());
        }
    }

    public PortInfo GetPortInfo() {
        return new PortInfo();
    }
}
