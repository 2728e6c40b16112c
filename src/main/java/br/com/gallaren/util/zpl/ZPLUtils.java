package br.com.gallaren.util.zpl;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into a ZPL ^GF graphic field (ASCII hex, with ZPL's ASCII compression), so a
 * Zebra printer prints it as it is. Dark pixels print; light and transparent ones stay blank.
 */
public class ZPLUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * With addHeaderFooter the field is wrapped as a whole label (^XA ... ^XZ), ready to send.
     */
    public static String getZplCode(Bitmap bitmap, boolean addHeaderFooter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width];
        StringBuilder data = new StringBuilder();
        String previousRow = null;

        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            char[] row = new char[bytesPerRow * 2];
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < width && isDark(pixels[x])) value |= 0x80 >> bit;
                }
                row[b * 2] = HEX[value >> 4];
                row[b * 2 + 1] = HEX[value & 0xF];
            }
            String hexRow = new String(row);
            // ':' repeats the previous row.
            data.append(hexRow.equals(previousRow) ? ":" : compressRow(hexRow));
            previousRow = hexRow;
        }

        int total = bytesPerRow * height;
        String field = "^GFA," + total + "," + total + "," + bytesPerRow + "," + data;
        return addHeaderFooter ? "^XA^FO0,0" + field + "^FS^XZ" : field;
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128) return false;
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }

    /**
     * ',' fills the rest of the row with 0 and '!' with F; a run of one hex digit is written as
     * its count in letters (G-Y for 1-19, g-z for 20-400, summed) before the digit.
     */
    private static String compressRow(String hexRow) {
        int end = hexRow.length();
        char last = hexRow.charAt(end - 1);
        String fill = "";
        if (last == '0' || last == 'F') {
            while (end > 0 && hexRow.charAt(end - 1) == last) end--;
            fill = last == '0' ? "," : "!";
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < end) {
            char c = hexRow.charAt(i);
            int run = 1;
            while (i + run < end && hexRow.charAt(i + run) == c) run++;
            if (run > 1) out.append(repeatCount(run));
            out.append(c);
            i += run;
        }
        return out.append(fill).toString();
    }

    private static String repeatCount(int count) {
        StringBuilder letters = new StringBuilder();
        int twenties = count / 20;
        for (; twenties > 20; twenties -= 20) letters.append('z');
        if (twenties > 0) letters.append((char) ('g' + twenties - 1));
        if (count % 20 > 0) letters.append((char) ('G' + count % 20 - 1));
        return letters.toString();
    }
}
