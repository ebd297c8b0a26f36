// Stand-in for the printer SDK's Table: lays out receipt rows in fixed-width text columns. A row
// is one string whose cells are split by the given pattern; widths count printer columns, two
// for a Chinese character. Cells wider than their column wrap onto further lines. The first
// argument is a header row in the same form; a header with no text prints nothing.
package com.printer.sdk;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final String regex;
    private final int[] widths;
    private final StringBuilder text = new StringBuilder();

    public Table(String header, String regex, int[] widths) {
        this.regex = regex;
        this.widths = widths;
        addRow(header);
    }

    public void addRow(String row) {
        String[] cells = row.split(regex);
        List<List<String>> wrapped = new ArrayList<>();
        int lines = 0;
        for (int i = 0; i < widths.length; i++) {
            List<String> parts = wrap(i < cells.length ? cells[i] : "", widths[i]);
            wrapped.add(parts);
            lines = Math.max(lines, parts.size());
        }
        for (int l = 0; l < lines; l++) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < widths.length; i++) {
                List<String> parts = wrapped.get(i);
                String part = l < parts.size() ? parts.get(l) : "";
                line.append(part);
                for (int w = width(part); w < widths[i]; w++) {
                    line.append(' ');
                }
            }
            text.append(line.toString().replaceAll("\\s+$", "")).append('\n');
        }
    }

    public String getTableText() {
        return text.toString();
    }

    private static List<String> wrap(String cell, int width) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        int used = 0;
        for (int i = 0; i < cell.length(); ) {
            int cp = cell.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            int w = width(ch);
            if (used + w > width && used > 0) {
                parts.add(part.toString());
                part.setLength(0);
                used = 0;
            }
            part.append(ch);
            used += w;
            i += ch.length();
        }
        if (part.toString().trim().length() > 0) {
            parts.add(part.toString());
        }
        return parts;
    }

    private static int width(String s) {
        int w = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            w += cp < 0x80 ? 1 : 2;
            i += Character.charCount(cp);
        }
        return w;
    }
}
