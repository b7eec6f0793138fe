/*
 * Exercises DressModel's scoring, outfit lookups, walking and intro playback; the walking and
 * painting cases build the model with the int constructor, the rest with the no-argument one. The
 * sprite sheet is put into SamsoonCanvas's static field before any case, for the painting case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Emulator;
import main.SamsoonCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class DressModelTest {
    @BeforeClass
    public static void device() {
        Emulator.device();
        SamsoonCanvas.spriteSheet = new ImageLoader().loadImage("/sprite.png");
    }

    @Test
    public void totalScoreAddsBaseTopAndShoeBonusesUpTo100() {
        DressModel model = new DressModel();
        model.baseScore = 10;
        model.topChoices[0] = 2;
        model.bottomChoices[0] = 3;
        // Base 10 plus 5 for top choice 2 plus 5 for shoe choice 3 gives 20; in the second set,
        // base 80 with its bonuses comes out at the ceiling of 100.
        assertEquals(10 + 5 + 5, model.totalScore());
        model.baseScore = 80;
        model.topChoices[0] = 5;
        model.bottomChoices[0] = 4;
        assertEquals(100, model.totalScore());
    }

    @Test
    public void containsCountsEmptySlotsAsZero() {
        DressModel model = new DressModel();
        assertTrue(model.containsTop(1));
        assertTrue(model.containsTop(0));
        assertFalse(model.containsTop(3));
        assertTrue(model.containsBottom(0));
        model.topChoices = new int[]{1, 2, 3, 4, 5};
        model.bottomChoices = new int[]{1, 2, 3, 4};
        // Once every slot holds a non-zero choice, 0 no longer matches in either list, while the
        // fresh model matched it through its empty slots.
        assertFalse(model.containsTop(0));
        assertFalse(model.containsBottom(0));
        assertTrue(model.containsBottom(4));
    }

    @Test
    public void refreshStepsTakesTheStepOfTheEquippedShoes() {
        DressModel model = new DressModel(0);
        model.bottomChoices[0] = 2;
        model.refreshSteps();
        model.moveTowards(5);
        // With shoe choice 2 in slot 0, a single step toward spot 5 moves the model 8 pixels right
        // of spot 4, where the int constructor places it.
        assertEquals(GameData.spotPositions[4][0] + 8, model.offsetX);
    }

    @Test
    public void moveTowardsFinishesXBeforeYAndStandsOnlyAtTheSpot() {
        DressModel model = new DressModel(0);
        int startY = model.offsetY;
        // While x still differs from spot 1's, each call reports not arrived, keeps y unchanged
        // and shows walking frame 2.
        while (model.offsetX != GameData.spotPositions[1][0]) {
            assertFalse(model.moveTowards(1));
            assertEquals(startY, model.offsetY);
            assertEquals(2, model.animFrame);
        }
        boolean done = false;
        while (!done) {
            done = model.moveTowards(1);
        }
        assertEquals(GameData.spotPositions[1][1], model.offsetY);
        assertEquals(13, model.animFrame);

        // Arrived facing right the model stands in frame 13; turned left, a call at the spot
        // reports arrival at once and stands in frame 12.
        model.facingRight = false;
        assertTrue(model.moveTowards(1));
        assertEquals(12, model.animFrame);
    }

    @Test
    public void introPlaysOnceInFrame13AndStopsInAnyOtherFrame() {
        Graphics g = Image.createImage(360, 360).getGraphics();
        DressModel model = new DressModel(0);
        // The intro is animations entry 14; all but its last paint keep it playing, the last
        // clears the flag, and a further paint leaves it cleared.
        int introLength = GameData.animations[14].length;
        SamsoonCanvas.introPlaying = true;
        for (int i = 1; i < introLength; i++) {
            model.paintFrame(g);
            assertTrue(SamsoonCanvas.introPlaying);
        }
        model.paintFrame(g);
        assertFalse(SamsoonCanvas.introPlaying);
        model.paintFrame(g);
        assertFalse(SamsoonCanvas.introPlaying);

        // another frame stops the intro and rewinds it
        SamsoonCanvas.introPlaying = true;
        model.paintFrame(g);
        model.animFrame = 3;
        model.paintFrame(g);
        assertFalse(SamsoonCanvas.introPlaying);
        model.animFrame = 13;
        SamsoonCanvas.introPlaying = true;
        // Back in frame 13 the flag stays up for a full length less one paints, so the intro
        // restarted from its first entry rather than resuming after the one paint before.
        for (int i = 1; i < introLength; i++) {
            model.paintFrame(g);
        }
        assertTrue(SamsoonCanvas.introPlaying);
    }
}
