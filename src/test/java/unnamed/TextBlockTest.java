/*
 * Paints "A|B|C" as a TextBlock into white 360x360 images and counts inked rows in each 20-row
 * line band, checking that a line is drawn only when it fits the box height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import main.Emulator;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextBlockTest {
    @BeforeClass
    public static void device() {
        Emulator.device();
    }

    /** How many of the rows from y to y + 20 hold a dark pixel. */
    private static int inked(Image image, int y) {
        int[] row = new int[360];
        int count = 0;
        for (int i = y; i < y + 20; i++) {
            // One row at a time; a row counts once however many dark pixels it holds.
            image.getRGB(row, 0, 360, 0, i, 360, 1);
            for (int rgb : row) {
                if ((rgb & 0xFFFFFF) != 0xFFFFFF) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    private static Image paint(int boxHeight) {
        Image image = Image.createImage(360, 360);
        // The box is x, y, width and height, and the 20 matches the 20-pixel spacing of the line
        // starts.
        new TextBlock(new int[]{0, 0, 360, boxHeight}, "A|B|C", 20, '|').paint(image.getGraphics(), false);
        return image;
    }

    @Test
    public void drawsOnlyTheLinesThatFitTheBoxHeight() {
        Image twoFit = paint(45);
        // lines start at y 5, 25 and 45
        assertTrue(inked(twoFit, 25) > 0);
        assertEquals(0, inked(twoFit, 45));
        Image allFit = paint(214);
        assertTrue(inked(allFit, 45) > 0);
    }
}
