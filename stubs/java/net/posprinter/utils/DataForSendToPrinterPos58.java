// Stand-in for the posprinter SDK's DataForSendToPrinterPos58: ESC/POS commands for 58 mm
// receipt printers, built from the public ESC/POS command set.
package net.posprinter.utils;

import android.graphics.Bitmap;

public class DataForSendToPrinterPos58 {
    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** LF */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /** ESC M n */
    public static byte[] selectFont(int n) {
        return new byte[]{0x1B, 0x4D, (byte) n};
    }

    /** GS ! n: width times in the high nibble, height times in the low nibble. */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** ESC E n: bold when the lowest bit is set. */
    public static byte[] selectOrCancelBoldModel(int n) {
        return new byte[]{0x1B, 0x45, (byte) n};
    }

    /** FS W n: double width and height for Chinese characters when the lowest bit is set. */
    public static byte[] selectOrCancelChineseCharDoubleWH(int n) {
        return new byte[]{0x1C, 0x57, (byte) n};
    }

    /** GS f n */
    public static byte[] selectHRIFont(int n) {
        return new byte[]{0x1D, 0x66, (byte) n};
    }

    /**
     * ESC a (alignment) then GS v 0 m: the bitmap as a raster image. A width above zero scales a
     * wider bitmap down to that many dots.
     */
    public static byte[] printRasterBmp(int m, Bitmap bitmap, BitmapToByteData.BmpType bmpType,
                                        BitmapToByteData.AlignType alignType, int width) {
        if (width > 0 && bitmap.getWidth() > width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
        }
        byte[] rows = BitmapToByteData.rasterRows(bitmap);
        int xBytes = (bitmap.getWidth() + 7) / 8;
        int y = bitmap.getHeight();
        byte[] out = new byte[3 + 8 + rows.length];
        out[0] = 0x1B;
        out[1] = 0x61;
        out[2] = 1; // AlignType.Center
        byte[] head = {0x1D, 0x76, 0x30, (byte) m, (byte) xBytes, (byte) (xBytes >> 8), (byte) y, (byte) (y >> 8)};
        System.arraycopy(head, 0, out, 3, head.length);
        System.arraycopy(rows, 0, out, 11, rows.length);
        return out;
    }
}
