/*
 * Resizes the emulated screen while the splash shows: at 240x320 the splash gives way to a black
 * screen with a white notice in its top-left corner, and back at 360x360 the logo returns.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import garroLix.SplashCanvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class UnsupportedSizeTest {
    /** What the emulator does when its window is resized. */
    private static void resize(int width, int height) {
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, width, height));
        // Notifies the current displayable so it repaints for the new size, as a window resize
        // would.
        MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
    }

    @Test
    public void anotherScreenSizeShowsTheUnsupportedNoticeUntil360x360() throws Exception {
        Emulator.startGame();
        assertTrue(Emulator.waitFor(1000, () -> Emulator.display().getCurrent() instanceof SplashCanvas));

        resize(240, 320);
        // black, with the white notice at the top left instead of the logo
        assertEquals(0, Emulator.pixel(180, 180));
        boolean text = false;
        // Scans the top-left 100x12 pixels for any pure white pixel of the notice's text.
        for (int x = 0; x < 100 && !text; x++) {
            for (int y = 0; y < 12 && !text; y++) {
                text = Emulator.pixel(x, y) == 0xFFFFFF;
            }
        }
        assertTrue(text);

        resize(360, 360);
        assertNotEquals(0, Emulator.pixel(180, 180));
    }
}
