package unnamed;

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
}
