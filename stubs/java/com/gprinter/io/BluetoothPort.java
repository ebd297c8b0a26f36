// Stand-in for the gprinter SDK's BluetoothPort. Bluetooth printers are devices this host lacks:
// the port never opens and writing reports it is not connected.
package com.gprinter.io;

import java.io.IOException;
import java.util.Vector;

public class BluetoothPort extends PortManager {
    private final String mac;

    public BluetoothPort(String mac) {
        this.mac = mac;
    }

    @Override
    public boolean openPort() {
        return false;
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        throw new IOException("Bluetooth printer not connected: " + mac);
    }

    @Override
    public boolean closePort() {
        return false;
    }
}
