/*
 * Starts the game with the default splash and follows it from the logo alone to the prompt, then
 * checks that the left soft key opens the game canvas with sound on.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import garroLix.SplashCanvas;

import org.junit.Test;

public class StartWithSplashTest {
    @Test
    public void startShowsLogoThenPromptAndLeftSoftKeyHandsOverWithSoundOn() throws Exception {
        Emulator.startGame();
        // the canvas was started first: its sheets are loaded
        assertNotNull(SamsoonCanvas.spriteSheet);
        assertTrue(Emulator.waitFor(1000, () -> Emulator.display().getCurrent() instanceof SplashCanvas));
        // the logo alone, then the prompt along the bottom
        assertNotEquals(0, Emulator.pixel(180, 180));
        // Before the prompt appears the bottom strip is still black, while the logo already lights
        // the centre.
        assertEquals(0, Emulator.pixel(10, 350));
        assertTrue(Emulator.waitFor(4000, () -> Emulator.pixel(10, 350) != 0));

        Emulator.press(-6);
        assertTrue(Emulator.waitFor(10000, () -> Emulator.display().getCurrent() instanceof SamsoonCanvas));
        assertTrue(((SamsoonCanvas) Emulator.display().getCurrent()).soundEnabled);
    }
}
