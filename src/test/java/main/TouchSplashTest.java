/*
 * With the touch splash switched on, samples the screen centre through the whole splash and
 * expects three distinct pictures, the logo and two frames, before the game canvas arrives with
 * sound on.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garroLix.SplashForMid;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.Config;

public class TouchSplashTest {
    @Test
    public void touchSplashShowsLogoThenTwoFramesThenHandsOverWithSoundOn() throws Exception {
        // Set before the first start, since startApp reads it then.
        Config.touchSplash = true;
        Emulator.startGame();
        assertTrue(Emulator.waitFor(1000, () -> Emulator.display().getCurrent() instanceof SplashForMid));

        // the centre of the screen through the splash: the logo, frame 0, frame 1
        List<Integer> shown = new ArrayList<Integer>();
        long end = System.currentTimeMillis() + 8000L;
        while (Emulator.display().getCurrent() instanceof SplashForMid && System.currentTimeMillis() < end) {
            int centre = Emulator.pixel(180, 180);
            // A colour is recorded only when non-black and different from the last one kept, so a
            // picture held over several 50 ms polls counts once.
            if (centre != 0 && (shown.isEmpty() || shown.get(shown.size() - 1) != centre)) {
                shown.add(centre);
            }
            Thread.sleep(50L);
        }
        assertEquals(3, shown.size());
        assertTrue(Emulator.waitFor(1000, () -> Emulator.display().getCurrent() instanceof SamsoonCanvas));
        assertTrue(((SamsoonCanvas) Emulator.display().getCurrent()).soundEnabled);
    }
}
