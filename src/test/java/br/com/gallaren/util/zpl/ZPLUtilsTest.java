package br.com.gallaren.util.zpl;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A PDF prints each page as the ^GF graphic that ZPLUtils makes of it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZPLUtilsTest {

    private static Bitmap bitmap(int width, String... rows) {
        Bitmap bitmap = Bitmap.createBitmap(width, rows.length, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, rows[y].charAt(x) == '#' ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void darkPixelsBecomeBitsAndRowsAreCompressed() {
        Bitmap page = bitmap(16,
                "########........",  // FF00: run "HF", trailing zeros ","
                "########........",  // same row again: ":"
                "................",  // all zeros: ","
                "################",  // all F: "!"
                "#.#.#.#..#.#.#.#"); // AA55: two runs of two, "HAH5"
        assertEquals("^XA^FO0,0^GFA,10,10,2,HF,:,!HAH5^FS^XZ", ZPLUtils.getZplCode(page, true));
        assertEquals("^GFA,10,10,2,HF,:,!HAH5", ZPLUtils.getZplCode(page, false));
    }

    @Test
    public void rowsArePaddedToWholeBytesAndLightOrTransparentPixelsStayBlank() {
        Bitmap page = Bitmap.createBitmap(10, 1, Bitmap.Config.ARGB_8888);
        page.setPixel(0, 0, Color.DKGRAY);
        page.setPixel(1, 0, Color.LTGRAY);
        page.setPixel(2, 0, Color.TRANSPARENT);
        page.setPixel(9, 0, Color.BLACK);
        // 10 pixels take 2 bytes: 1000 0000 | 0100 0000, "8040" with its last zero as ",".
        assertEquals("^GFA,2,2,2,804,", ZPLUtils.getZplCode(page, false));
    }

    @Test
    public void longRunsSumTheirCountLetters() {
        // 100 bytes per row: "8" then 198 "0"s then "1" -> 198 = 180 (o) + 18 (X).
        StringBuilder row = new StringBuilder();
        for (int x = 0; x < 800; x++) row.append(x == 0 || x == 799 ? '#' : '.');
        assertEquals("^GFA,100,100,100,8oX01", ZPLUtils.getZplCode(bitmap(800, row.toString()), false));
    }
}
