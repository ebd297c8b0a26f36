// Stand-in for the gprinter SDK's PortManager: one printer port that is opened, written and
// closed.
package com.gprinter.io;

import java.io.IOException;
import java.util.Vector;

public abstract class PortManager {
    public abstract boolean openPort();

    public abstract void writeDataImmediately(Vector<Byte> data) throws IOException;

    public abstract boolean closePort();

    static byte[] toBytes(Vector<Byte> data) {
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        return bytes;
    }
}
