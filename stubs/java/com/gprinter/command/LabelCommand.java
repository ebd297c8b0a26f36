// Stand-in for the gprinter SDK's LabelCommand: builds a TSPL label job, one command line each,
// text in GB18030, written from the public TSPL command set.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    private static final Charset GB18030 = Charset.forName("GB18030");

    /**
     * Each enum holds only the constants the app uses. The SDK's own enums offer more, such as
     * further rotations, density levels and QR error-correction levels.
     */
    public enum DIRECTION { FORWARD(0); final int value; DIRECTION(int v) { value = v; } }

    public enum MIRROR { NORMAL(0); final int value; MIRROR(int v) { value = v; } }

    public enum RESPONSE_MODE { ON }

    public enum DENSITY { DNESITY4(4), DNESITY5(5); final int value; DENSITY(int v) { value = v; } }

    public enum FONTTYPE { SIMPLIFIED_CHINESE("TSS24.BF2"); final String value; FONTTYPE(String v) { value = v; } }

    public enum ROTATION { ROTATION_0(0); final int value; ROTATION(int v) { value = v; } }

    public enum FONTMUL { MUL_1(1), MUL_2(2); final int value; FONTMUL(int v) { value = v; } }

    public enum BARCODETYPE { CODE128("128"); final String value; BARCODETYPE(String v) { value = v; } }

    public enum READABEL { EANBEL(1); final int value; READABEL(int v) { value = v; } }

    public enum EEC { LEVEL_L("L"); final String value; EEC(String v) { value = v; } }

    public enum BITMAP_MODE { OVERWRITE(0); final int value; BITMAP_MODE(int v) { value = v; } }

    private final Vector<Byte> command = new Vector<>();

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    private void addLine(String line) {
        add((line + "\r\n").getBytes(GB18030));
    }

    public void addSize(int width, int height) {
        addLine("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        addLine("GAP " + gap + " mm,0 mm");
    }

    public void addOffset(int offset) {
        addLine("OFFSET " + offset + " mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addLine("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addLine("SET RESPONSE " + mode);
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        addLine("DENSITY " + density.value);
    }

    public void addTear(EscCommand.ENABLE enable) {
        addLine("SET TEAR " + enable);
    }

    public void addCls() {
        addLine("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        addLine("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + ","
                + yScale.value + ",\"" + text + "\"");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        addLine("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + ","
                + rotation.value + ",2,2,\"" + content + "\"");
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        addLine("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value + ",\"" + data + "\"");
    }

    /** BITMAP: the bitmap scaled to width dots; a 0 bit prints a dot. */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int width, Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        add(("BITMAP " + x + "," + y + "," + rowBytes + "," + height + "," + mode.value + ",").getBytes(GB18030));
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < rowBytes; b++) {
                int bits = 0xFF;
                for (int i = 0; i < 8 && b * 8 + i < width; i++) {
                    int c = scaled.getPixel(b * 8 + i, row);
                    int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    if (Color.alpha(c) > 127 && lum < 128) {
                        bits &= ~(0x80 >> i);
                    }
                }
                command.add((byte) bits);
            }
        }
        addLine("");
    }

    public void addPrint(int sets, int copies) {
        addLine("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        addLine("SOUND " + level + "," + interval);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
