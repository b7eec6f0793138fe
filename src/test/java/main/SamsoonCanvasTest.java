/*
 * Starts the game once for the whole class with the splash off, so startApp puts SamsoonCanvas on
 * the display directly, then runs the cases in name order against that one canvas and model, each
 * case beginning where the one before left the model. The helpers read the model's offsets from
 * the current displayable and compare them with a spot's coordinates in GameData.spotPositions.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import unnamed.Config;
import unnamed.GameData;

/** The game as it starts with the splash switched off; the start case runs first. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SamsoonCanvasTest {
    @BeforeClass
    public static void startWithoutSplash() {
        // Emulator boots the game only once per VM, so the flag has to be off before this first
        // start to take effect.
        Config.showSplash = false;
        Emulator.startGame();
    }

    private static SamsoonCanvas canvas() {
        return (SamsoonCanvas) Emulator.display().getCurrent();
    }

    private static int[] position() {
        return new int[]{canvas().model.offsetX, canvas().model.offsetY};
    }

    private static boolean standsAt(int spot) {
        return position()[0] == GameData.spotPositions[spot][0] && position()[1] == GameData.spotPositions[spot][1];
    }

    @Test
    public void canvasIsCurrentAtOnceWithTheModelAtSpot4PlayingItsIntro() throws Exception {
        assertTrue(Emulator.waitFor(500, () -> Emulator.display().getCurrent() instanceof SamsoonCanvas));
        assertTrue(standsAt(4));
        assertTrue(SamsoonCanvas.introPlaying);
        assertTrue(Emulator.waitFor(5000, () -> !SamsoonCanvas.introPlaying));
    }

    @Test
    public void keypadKeyWalksTheModelToItsSpot() throws Exception {
        // keyCodes[1] is KEY_NUM1, the upper left spot
        Emulator.press(49);
        // The game thread moves the model one step every 100 ms tick, so the walk gets a generous
        // 8 s to finish.
        assertTrue(Emulator.waitFor(8000, () -> standsAt(1)));
    }

    @Test
    public void pauseStopsTheWalkUntilStart() throws Exception {
        Emulator.press(57);
        Thread.sleep(300L);
        // The 300 ms head start leaves the model mid-walk toward spot 8, the spot the final wait
        // expects; the 150 ms after pausing lets a tick already under way end before the position
        // is sampled.
        MIDletBridge.getMIDletAccess().pauseApp();
        Thread.sleep(150L);
        int[] paused = position();
        Thread.sleep(500L);
        // Five 100 ms ticks fit in the 500 ms wait, so a thread still running would have moved the
        // model.
        assertArrayEquals(paused, position());

        // startApp starts the thread again, and the target set before the pause still holds.
        MIDletBridge.getMIDletAccess().startApp();
        assertTrue(Emulator.waitFor(8000, () -> standsAt(8)));
    }

    @Test
    public void unmappedKeyLeavesTheModelStanding() throws Exception {
        int[] before = position();
        // Key 53 is one the model does not answer, so keyPressed leaves the target at spot 8,
        // where the previous case left the model standing.
        Emulator.press(53);
        Thread.sleep(500L);
        assertArrayEquals(before, position());
    }
}
