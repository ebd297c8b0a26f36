// Stand-in for the gprinter SDK's UsbPort. USB printers are devices this host lacks: the port
// never opens and writing reports it is not connected.
package com.gprinter.io;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.io.IOException;
import java.util.Vector;

public class UsbPort extends PortManager {
    private final UsbDevice device;

    public UsbPort(Context context, UsbDevice device) {
        this.device = device;
    }

    @Override
    public boolean openPort() {
        return false;
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        throw new IOException("USB printer not connected: " + (device == null ? null : device.getDeviceName()));
    }

    @Override
    public boolean closePort() {
        return false;
    }
}
