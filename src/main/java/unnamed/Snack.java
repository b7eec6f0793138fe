/*
 * Describes one snack by its kind and three ingredient levels, prices it, and draws it from a
 * shared sprite sheet. The constructor and updateFrame pick a frame number from GameData tables by
 * kind. The constructor or setPose picks a screen offset from snackPositions. draw, drawAt and
 * drawParts decode a frame of GameData.snackFrames into parts and blit each one through
 * drawRegion. calcMoney prices the snack from the same kind and level fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.SamsoonCanvas;

public final class Snack {

    /**
     * Values up to 2, negatives included, go through the shared cake table. Values 3, 4 and 5 each
     * have their own table, and values above 5 match no branch anywhere.
     */
    public int kind;
    public int butterKind;
    public int fruitKind;
    public int suKind;
    private int offsetX;
    private int offsetY;
    /**
     * Cached by the constructor and refreshed by updateFrame on each draw. It stays 0 when kind is
     * above 5, because no branch sets it.
     */
    private int frameIndex;
    public int pose;
    
    public Snack() {
    }
    
    public Snack(int _kind, int _butterKind, int _fruitKind, int _suKind) {
        this.kind = _kind;
        
        butterKind = _butterKind;
        fruitKind = _fruitKind;
        suKind = _suKind;
        
        // Cakes take position row 1, while kinds 3 to 5 all take row 2. For a kind above 5 nothing
        // is set, so the offsets stay 0.
        if (this.kind <= 2) {
            frameIndex = GameData.cakeFrames[this.kind][butterKind][fruitKind];
            offsetX = GameData.snackPositions[1][0];
            offsetY = GameData.snackPositions[1][1];
        } else if (this.kind == 3) {
            frameIndex = GameData.suFrames[suKind];
            offsetX = GameData.snackPositions[2][0];
            offsetY = GameData.snackPositions[2][1];
        } else if (this.kind == 4) {
            frameIndex = GameData.tartFrames[fruitKind];
            offsetX = GameData.snackPositions[2][0];
            offsetY = GameData.snackPositions[2][1];
        } else if (this.kind == 5) {
            frameIndex = GameData.pieFrames[butterKind][suKind];
            offsetX = GameData.snackPositions[2][0];
            offsetY = GameData.snackPositions[2][1];
        }
    }

    public final int calcMoney() {
        // 点心饼干计算售价
        int money = 0;
        if (kind <= 2) {
            System.out.println("foodButterKind = " + butterKind);
            System.out.println("foodFruitKind = " + fruitKind);
            // (level + 2) / 3 is integer division: level 0 adds nothing, 1 to 3 add one step, and
            // 4 to 6 add two. Example: butterKind 1 and fruitKind 4 give 40 + 1*80 + 2*110 = 300.
            money = 40 + (butterKind + 2) / 3 * 80 + (fruitKind + 2) / 3 * 110;
            System.out.println("dangao money = " + money);
        }// 计算酥的售价
        else if (kind == 3) {
            // Example: suKind 2 gives 130 + (4 / 3) * 140 = 270.
            money = 130 + (suKind + 2) / 3 * 140;
            System.out.println("su money =" + money);
        }// 计算蛋挞售价
        else if (kind == 4) {
            money = 130 + (fruitKind + 2) / 3 * 110;
            System.out.println("danta money =" + money);
        }// 计算派的售价
        else if (kind == 5) {
            money = 130 + (butterKind + 2) / 3 * 80 + (suKind + 2) / 3 * 140;
            System.out.println("pai money = " + money);
        }
        // A kind above 5 matches no branch and returns 0.
        return money;
    }

    /**
     * The pose is stored even when it is 10, so callers can read it back while the offsets stay
     * unchanged.
     */
    public final void setPose(int _pose) {
        pose = _pose;
        // Pose 10 keeps the current offsets. Any other value must be a valid row of snackPositions.
        if (pose != 10) {
            offsetX = GameData.snackPositions[_pose][0];
            offsetY = GameData.snackPositions[_pose][1];
        }
    }

    /**
     * Re-reads the tables from the current public fields, so changing kind or any level after
     * construction changes what draw shows. The offsets are not updated here. For a kind above 5
     * the cached frameIndex is returned unchanged.
     */
    public final int updateFrame() {
        if (this.kind <= 2) {
            this.frameIndex = GameData.cakeFrames[this.kind][this.butterKind][this.fruitKind];
        } else if (this.kind == 3) {
            this.frameIndex = GameData.suFrames[this.suKind];
        }// 酥
        else if (this.kind == 5) {
            this.frameIndex = GameData.pieFrames[this.butterKind][this.suKind];
        }// 派
        else if (this.kind == 4) {
            this.frameIndex = GameData.tartFrames[this.fruitKind];
        }// 蛋挞

        return this.frameIndex;
    }
    // 画出点心

    public final void draw(Graphics g) {
        // Each part lands at the sum of three layers: the snack offset, the frame's own offset and
        // the part's offset.
        int frame = this.updateFrame();
        int part = 0;
        byte x = GameData.snackFrames[frame][0];
        byte y = GameData.snackFrames[frame][1];

        int partX = 0;
        int partY = 0;
        int srcX = 0;
        int srcY = 0;
        int width = 0;
        int height = 0;

        // Layout of a frame row in snackFrames: [0] and [1] are the frame's x and y offsets, and
        // [3] is the part count. Each part then takes 3 bytes from index 4: a cell number, partX
        // and partY. Row 0 holds the cells, 4 bytes each: srcX, srcY, width, height. Cell 2 is
        // read from row 0 at 8 to 11. All values are bytes, so they read as -128..127.
        for (part = 0; part < GameData.snackFrames[frame][3]; part++) {
            // Example: for part 1 the cell number is at index 7, partX at 8 and partY at 9.
            partX = GameData.snackFrames[frame][5 + part * 3];
            partY = GameData.snackFrames[frame][6 + part * 3];
            srcX = GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3]];
            srcY = (GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3] + 1]);
            width = (GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3] + 2]);
            height = (GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3] + 3]);
            drawRegion(g, SamsoonCanvas.snackSheet, offsetX + partX + x, offsetY + partY + y, srcX, srcY, width, height);
        }
    }

    /**
     * Uses the same decoding as draw, but the caller chooses the image, the frame and the base
     * position, so no Snack instance is needed.
     */
    public static void drawParts(Graphics g, Image image, int frame, int drawX, int drawY) {
        int part = 0;
        byte x = GameData.snackFrames[frame][0];
        byte y = GameData.snackFrames[frame][1];

        int partX = 0;
        int partY = 0;
        int srcX = 0;
        int srcY = 0;
        int width = 0;
        int height = 0;

        for (part = 0; part < GameData.snackFrames[frame][3]; part++) {
            partX = GameData.snackFrames[frame][5 + part * 3];
            partY = GameData.snackFrames[frame][6 + part * 3];
            srcX = GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3]];
            srcY = (GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3] + 1]);
            width = (GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3] + 2]);
            height = (GameData.snackFrames[0][4 * GameData.snackFrames[frame][4 + part * 3] + 3]);
            drawRegion(g, image, drawX + partX + x, drawY + partY + y, srcX, srcY, width, height);
        }
    }

    // Draws a sub-region of the image by clipping, then resets the clip to the full screen.
    public static void drawRegion(Graphics g, Image image, int x, int y, int srcX, int srcY, int width, int height) {
        g.setClip(x, y, width, height);
        // Shifting the image by the source corner puts srcX,srcY at x,y, so only the wanted cell
        // shows inside the clip. Anchor 0 is treated as top-left.
        g.drawImage(image, x - srcX, y - srcY, 0);
        g.setClip(0, 0, 360, 360);
    }

    /**
     * Works like draw but ignores offsetX and offsetY. It uses the given point raised by 5 pixels.
     */
    public final void drawAt(Graphics g, int drawX, int drawY) {
        int frame = this.updateFrame();
        int part = 0;
        byte x = GameData.snackFrames[frame][0];
        byte y = GameData.snackFrames[frame][1];

        int partX = 0;
        int partY = 0;
        int srcX = 0;
        int srcY = 0;
        int width = 0;
        int height = 0;
        for (part = 0; part < GameData.snackFrames[frame][3]; part++) {
            partX = GameData.snackFrames[frame][5 + part * 3];
            partY = GameData.snackFrames[frame][6 + part * 3];
            srcX = GameData.snackFrames[0][4 * (GameData.snackFrames[frame][4 + part * 3])];
            srcY = (GameData.snackFrames[0][4 * (GameData.snackFrames[frame][4 + part * 3]) + 1]);
            width = (GameData.snackFrames[0][4 * (GameData.snackFrames[frame][4 + part * 3]) + 2]);
            height = (GameData.snackFrames[0][4 * (GameData.snackFrames[frame][4 + part * 3]) + 3]);
            drawRegion(g, SamsoonCanvas.snackSheet, drawX + partX + x, drawY - 5 + partY + y, srcX, srcY, width, height);

        }
    }
}
