// Stand-in for the posprinter SDK's DataForSendToPrinterTSC: TSPL label commands, one text line
// each, with text in GB18030.
package net.posprinter.utils;

import java.nio.charset.Charset;

public class DataForSendToPrinterTSC {
    private static byte[] line(String command) {
        return (command + "\r\n").getBytes(Charset.forName("GB18030"));
    }

    public static byte[] sizeBymm(double width, double height) {
        return line("SIZE " + width + " mm," + height + " mm");
    }

    public static byte[] gapBymm(double gap, double offset) {
        return line("GAP " + gap + " mm," + offset + " mm");
    }

    public static byte[] cls() {
        return line("CLS");
    }

    public static byte[] text(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String content) {
        return line("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiplication + ","
                + yMultiplication + ",\"" + content + "\"");
    }

    public static byte[] print(int copies) {
        return line("PRINT " + copies);
    }
}
