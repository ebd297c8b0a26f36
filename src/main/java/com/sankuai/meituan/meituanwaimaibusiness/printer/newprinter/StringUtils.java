package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import java.nio.charset.Charset;

/**
 * Text for the receipt printers, which read Chinese in GB18030.
 */
public class StringUtils {
    private static final Charset PRINTER_CHARSET = Charset.forName("GB18030");

    public static byte[] strTobytes(String str) {
        return str == null ? new byte[0] : str.getBytes(PRINTER_CHARSET);
    }
}
