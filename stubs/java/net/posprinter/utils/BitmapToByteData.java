// Stand-in for the posprinter SDK's BitmapToByteData: turns a Bitmap into the 1-bit rows of an
// ESC/POS raster image (GS v 0), dark dots set, with Floyd-Steinberg dithering.
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapToByteData {
    public enum BmpType {
        Dithering
    }

    public enum AlignType {
        Center
    }

    /** Rows of (width + 7) / 8 bytes each, most significant bit leftmost. */
    static byte[] rasterRows(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        float[] gray = new float[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                float lum = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
                // Transparent pixels print as paper.
                gray[y * width + x] = 255 - (255 - lum) * Color.alpha(c) / 255f;
            }
        }
        byte[] out = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float old = gray[i];
                boolean dark = old < 128;
                float err = old - (dark ? 0 : 255);
                if (dark) {
                    out[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
                if (x + 1 < width) gray[i + 1] += err * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) gray[i + width - 1] += err * 3 / 16;
                    gray[i + width] += err * 5 / 16;
                    if (x + 1 < width) gray[i + width + 1] += err / 16;
                }
            }
        }
        return out;
    }
}
