/*
 * Drives the splash's sound prompt with keys: keys other than the soft keys leave the splash and
 * its prompt up, and the right soft key hands over to the game canvas with sound off. It relies on
 * being the first game start in its VM, since Emulator starts the game only once.
 */
package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import garroLix.SplashCanvas;

import org.junit.Test;

public class SoundPromptTest {
    @Test
    public void otherKeysKeepThePromptAndRightSoftKeyHandsOverWithSoundOff() throws Exception {
        Emulator.startGame();
        assertTrue(Emulator.waitFor(1000, () -> Emulator.display().getCurrent() instanceof SplashCanvas));
        // The bottom-left pixel turning non-black marks the prompt's appearance.
        assertTrue(Emulator.waitFor(5000, () -> Emulator.pixel(10, 350) != 0));

        Emulator.press(42);
        Emulator.press(-5);
        // 600 ms gives either key time to take effect before the splash is checked again.
        Thread.sleep(600L);
        assertTrue(Emulator.display().getCurrent() instanceof SplashCanvas);
        assertNotEquals(0, Emulator.pixel(10, 350));

        Emulator.press(-7);
        assertTrue(Emulator.waitFor(10000, () -> Emulator.display().getCurrent() instanceof SamsoonCanvas));
        assertFalse(((SamsoonCanvas) Emulator.display().getCurrent()).soundEnabled);
    }
}
