// Stand-in for the posprinter SDK's DataForSendToPrinterPos80: ESC/POS commands for 80 mm
// printers, built from the public ESC/POS command set.
package net.posprinter.utils;

public class DataForSendToPrinterPos80 {
    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** GS V m n: m 66 feeds n lines, then cuts. */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{0x1D, 0x56, (byte) m, (byte) n};
    }

    /** GS a n: which status changes the printer sends back by itself. */
    public static byte[] openOrCloseAutoReturnPrintState(int n) {
        return new byte[]{0x1D, 0x61, (byte) n};
    }
}
