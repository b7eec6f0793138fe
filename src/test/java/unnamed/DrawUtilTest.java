/*
 * Checks DrawUtil's text wrapping and point-in-triangle test, on the emulated device so
 * GameData.tinyFont can be measured.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import main.Emulator;

import org.junit.BeforeClass;
import org.junit.Test;

public class DrawUtilTest {
    @BeforeClass
    public static void device() {
        Emulator.device();
    }

    private static Point point(int x, int y) {
        Point p = new Point();
        p.x = x;
        p.y = y;
        return p;
    }

    @Test
    public void wrapTextBreaksAtTheWidthAndAtTheDelimiter() {
        Font f = GameData.tinyFont;
        // One pixel more than "aaa" holds three letters but not four, so eight letters wrap as 3,
        // 3 and 2.
        int width = f.stringWidth("aaa") + 1;
        assertArrayEquals(new String[]{"aaa", "aaa", "aa"}, DrawUtil.wrapText("aaaaaaaa", f, '|', width));
        assertArrayEquals(new String[]{"ab", "cd"}, DrawUtil.wrapText("ab|cd", f, '|', 360));
        // A leading delimiter and a doubled one each yield an empty line, while empty text yields
        // null rather than an empty array.
        assertArrayEquals(new String[]{"", "ab", "", "cd"}, DrawUtil.wrapText("|ab||cd", f, '|', 360));
        assertNull(DrawUtil.wrapText("", f, '|', 360));
    }

    @Test
    public void pointInTriangleCountsTheEdgesAsInside() {
        // twice the area is odd here, so no half may be dropped
        Point a = point(0, 0), b = point(3, 0), c = point(0, 3);
        assertTrue(DrawUtil.pointInTriangle(a, b, c, point(1, 1)));
        // (1, 0) lies on the edge from a to b and counts as inside; (3, 3) lies beyond the
        // hypotenuse x + y = 3.
        assertTrue(DrawUtil.pointInTriangle(a, b, c, point(1, 0)));
        assertFalse(DrawUtil.pointInTriangle(a, b, c, point(3, 3)));
    }
}
