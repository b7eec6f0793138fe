package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import main.Emulator;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageLoaderTest {
    @BeforeClass
    public static void device() {
        Emulator.device();
    }

    @Test
    public void loadsTheSheetFromItsJtFileAndGivesNullForAMissingFile() {
        Image sheet = new ImageLoader().loadImage("/sprite.png");
        assertEquals(153, sheet.getWidth());
        assertEquals(126, sheet.getHeight());
        assertNull(new ImageLoader().loadImage("/missing.png"));
    }

    @Test
    public void decryptBlocksPadsWithZerosToWholeBlocks() {
        ImageLoader loader = new ImageLoader();
        byte[] thirteen = new byte[13];
        for (int i = 0; i < thirteen.length; i++) {
            thirteen[i] = (byte) (i * 37);
        }
        byte[] padded = new byte[16];
        System.arraycopy(thirteen, 0, padded, 0, 13);
        assertArrayEquals(loader.decryptBlocks(padded, false), loader.decryptBlocks(thirteen, false));
        assertEquals(16, loader.decryptBlocks(padded, true).length);
    }
}
