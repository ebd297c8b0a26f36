// Stand-in for the posprinter SDK's PosPrinterDev: only its port type is used by the app.
package net.posprinter.utils;

public class PosPrinterDev {
    public enum PortType {
        USB
    }
}
