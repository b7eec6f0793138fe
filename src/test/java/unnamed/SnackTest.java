/*
 * Checks Snack's prices, its choice of frame table by kind, and that setPose 10 keeps the offsets
 * of the previous pose, drawing from the snack sheet loaded into SamsoonCanvas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Image;

import main.Emulator;
import main.SamsoonCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class SnackTest {
    @BeforeClass
    public static void device() {
        Emulator.device();
        SamsoonCanvas.snackSheet = new ImageLoader().loadImage("/snack.png");
    }

    private static Snack snack(int kind, int butterKind, int fruitKind, int suKind) {
        Snack snack = new Snack();
        snack.kind = kind;
        snack.butterKind = butterKind;
        snack.fruitKind = fruitKind;
        snack.suKind = suKind;
        return snack;
    }

    @Test
    public void calcMoneyPricesEachKindGroupInRoundedUpThirds() {
        // Each group's count is its kind divided by 3 rounded up, priced at 80 for butter, 110 for
        // fruit and 140 for su, on a base of 40 for kind 1 and 130 for kinds 3 to 5: fruit 4 gives
        // 2 x 110, butter 3 gives 1 x 80, and kind 6 prices to 0 in all.
        assertEquals(40 + 80 + 2 * 110, snack(1, 1, 4, 0).calcMoney());
        assertEquals(130 + 2 * 140, snack(3, 0, 0, 4).calcMoney());
        assertEquals(130 + 110, snack(4, 0, 3, 0).calcMoney());
        assertEquals(130 + 2 * 80 + 140, snack(5, 6, 0, 1).calcMoney());
        assertEquals(0, snack(6, 3, 3, 3).calcMoney());
        // the constructor keeps the kinds it is given
        assertEquals(130 + 80 + 140, new Snack(5, 3, 0, 1).calcMoney());
    }

    @Test
    public void updateFramePicksTheTableOfItsKind() {
        assertEquals(GameData.cakeFrames[2][1][2], snack(2, 1, 2, 0).updateFrame());
        assertEquals(GameData.suFrames[2], snack(3, 1, 1, 2).updateFrame());
        assertEquals(GameData.tartFrames[3], snack(4, 1, 3, 1).updateFrame());
        assertEquals(GameData.pieFrames[2][1], snack(5, 2, 3, 1).updateFrame());
        // Kind 7 still yields suFrames[1], the frame of the earlier kind-3 update with su kind 1.
        Snack snack = snack(3, 0, 0, 1);
        snack.updateFrame();
        snack.kind = 7;
        assertEquals(GameData.suFrames[1], snack.updateFrame());
    }

    @Test
    public void setPose10KeepsTheOffsets() {
        Snack snack = new Snack();
        snack.setPose(2);
        snack.setPose(10);
        // A mutable image starts all white, so a non-white pixel at the expected spot shows the
        // cell was drawn at pose 2's offsets.
        Image screen = Image.createImage(360, 360);
        snack.draw(screen.getGraphics());
        // frame 1 draws cell 0 (16x15) at the offsets plus the frame's x and y of 8 and 7
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, GameData.snackPositions[2][0] + 8, GameData.snackPositions[2][1] + 7, 1, 1);
        assertNotEquals(0xFFFFFF, rgb[0] & 0xFFFFFF);
    }
}
