// Stand-in for the posprinter SDK's DataForSendToPrinterPos76: ESC/POS commands for 76 mm
// printers, built from the public ESC/POS command set.
package net.posprinter.utils;

public class DataForSendToPrinterPos76 {
    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** GS V m n: m 66 feeds n lines, then cuts. */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{0x1D, 0x56, (byte) m, (byte) n};
    }
}
