/*
 * Holds the dressed figure's state: which tops and shoes it owns and wears, the score they give,
 * and where it stands. moveTowards walks offsetX/offsetY toward an entry of GameData.spotPositions
 * and sets animFrame to a walking or idle animation; paintFrame then advances that animation and
 * draws its parts from SamsoonCanvas.spriteSheet. The static painters decode the same 7-int part
 * records from matrixSequences (paintItem from GameData.frameTableI) at fixed or given positions.
 * The worn shoe sets the walking step through refreshSteps and part of the score through
 * totalScore.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.SamsoonCanvas;

public final class DressModel implements TransformTables
{
    /**
     * Chooses the right-facing animations (0 to 3, idle 13) or the left-facing ones (4 to 7, idle
     * 12) in moveTowards.
     */
    public boolean facingRight = true;
    /**
     * Pixel offset of the figure; paintFrame draws it at (20+offsetX, 60+offsetY).
     */
    public int offsetX;
    public int offsetY;
    // spot index the model starts at
    private int startSpot;
    public int stateCode = 0;
    public int selectedIndex = -1;

    // Animation frame index
    public int animFrame = 13;
    /**
     * Not reset when animFrame changes: a new animation continues from the current tick and wraps
     * only at twice its own length.
     */
    private int animTick = 0;
    
    public int limit = 100;
    public int extraA = 0;
    public int baseScore = 0;
    public int extraB = 0;

    /**
     * Score bonus per top choice; the value in topChoices[topIndex] indexes it, so choices run 0
     * to 5, matching topNames.
     */
    private int[] scoreTable = {0, 0, 5, 9, 15, 23};
    public String[] topNames = {"无", "糕点装", "运动装", "休闲装", "职业装", "晚礼服"};
    public String[] bottomNames = {"无", "木屐", "运动鞋", "时尚皮鞋", "水晶鞋"};
    /**
     * One row per shoe choice: [0] is the walking step in pixels, [1] the score bonus;
     * bottomChoices[bottomIndex] selects the row.
     */
    private int[][] bottomStats = {{5, 0}, {5, 0}, {8, 0}, {7, 5}, {6, 17}};

    /**
     * topIndex and bottomIndex pick which slot of topChoices and bottomChoices is worn.
     */
    public int topIndex = 0;
    public int bottomIndex = 0;

    // Equipped indices (0 = none)
    public int[] topChoices = {1, 0, 0, 0, 0};
    /**
     * Same scheme for shoes, indexing bottomStats and bottomNames.
     */
    public int[] bottomChoices = {1, 0, 0, 0};

    /**
     * Per-call move limit on each axis; only the int constructor and refreshSteps set it.
     */
    private int stepX = 0;
    private int stepY = 0;
    /**
     * Position in animations[14] while the intro plays.
     */
    private int introIndex = 0;
    
    public DressModel(){}

    /**
     * True when any slot of topChoices holds index, so containsTop(0) is true while some slot is
     * still empty.
     */
    public final boolean containsTop(int index){
        boolean flag = false;
        for(int i = 0; i < topChoices.length; i++){
            if(topChoices[i] == index){
                flag = true;
                break;
            }
            flag = false;
        }
        return flag;
    }

    public final boolean containsBottom(int index){
        boolean flag = false;
        for(int i = 0; i < bottomChoices.length; i++){
            if(bottomChoices[i] == index){
                flag = true;
                break;
            }
            flag = false;
        }
        return flag;
    }

    /**
     * Adds baseScore, the top's scoreTable bonus and the shoe's bottomStats bonus, then caps at
     * 100. With baseScore 50, top choice 3 (9) and shoe choice 3 (5) it returns 64; with 80, 23
     * and 17 it returns 100.
     */
    public final int totalScore(){
        int score = baseScore + scoreTable[topChoices[topIndex]] + bottomStats[bottomChoices[bottomIndex]][1];
        if(score > 120){
            score = 120;
        }
        if(score > 100){
            score = 100;
        }
        return score;
    }

    /**
     * Must run after bottomIndex or bottomChoices change, or moveTowards keeps the old speed; both
     * axes get the same step, e.g. 8 for shoe choice 2.
     */
    public final void refreshSteps(){
        stepX = bottomStats[bottomChoices[bottomIndex]][0];
        stepY = bottomStats[bottomChoices[bottomIndex]][0];
    }

    /**
     * Called once per frame: advances the animation, lets the intro replace the sequence, and
     * draws each part relative to (20+offsetX, 60+offsetY).
     */
    public final void paintFrame(Graphics g){
        // Each entry of an animation shows for two ticks: animTick runs from 0 to 2n-1 and is halved
        // below.
        animTick++;
        if(animTick >= GameData.animations[animFrame].length << 1){
            animTick = 0;
        }

        int seqId = GameData.animations[animFrame][animTick >> 1];
        // The intro in animations[14] only plays while the model stands in frame 13. Any other frame
        // stops it and rewinds it to the start.
        if(animFrame != 13){
            SamsoonCanvas.introPlaying = false;
            introIndex = 0;
        }

        // The intro advances one entry per call, unlike normal animations that hold each entry for
        // two ticks; after its last entry it switches itself off.
        if(!SamsoonCanvas.introPlaying){}
        else{
            seqId = GameData.animations[14][introIndex];
            introIndex++;
            if(introIndex > GameData.animations[14].length-1){
                SamsoonCanvas.introPlaying = false;
                introIndex = 0;
            }
        }

        // Each part takes 7 ints: [0] to [3] are checked for -1, [4] and [5] offset it from the
        // origin, and [6] picks a GameData.frameTableJ row {height, width, srcX, srcY} on the
        // sprite sheet.
        int frameCount = matrixSequences[seqId].length / 7;
        for(int i = 0; i < frameCount; i++){
            int srcY = GameData.frameTableJ[matrixSequences[seqId][i*7+6]][3];
            // With none of [0] to [3] at -1 the part is drawn as is; with [0] at -1 it is
            // mirrored; any other -1 skips the part.
            if(matrixSequences[seqId][i*7+2] != -1 && matrixSequences[seqId][i*7+3] != -1 &&
                matrixSequences[seqId][i*7] != -1 && matrixSequences[seqId][i*7+1] != -1){
                drawClipped(g, SamsoonCanvas.spriteSheet,
                        20+offsetX+matrixSequences[seqId][i*7+4],
                        60+offsetY+matrixSequences[seqId][i*7+5],
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][2],
                        srcY,
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1],
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][0]);
            }else if(matrixSequences[seqId][i*7] == -1){
                // TRANS_MIRROR mirrors the region. Shifting left by the width keeps the mirrored
                // part ending at its offset.
                g.drawRegion(SamsoonCanvas.spriteSheet,
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][2], srcY, GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1], GameData.frameTableJ[matrixSequences[seqId][i*7+6]][0],
                        Sprite.TRANS_MIRROR,
                        20+offsetX+matrixSequences[seqId][i*7+4] - GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1],
                        60+offsetY+matrixSequences[seqId][i*7+5],
                        0);
            }
        }
        return;
    }

    /**
     * Draws one matrixSequences entry with the same part rules as paintFrame at the fixed origin
     * (44, 139); the two int parameters are not read.
     */
    public static void paintBody(Graphics g, int unused1, int unused2, int seqId){
        int frameCount = matrixSequences[seqId].length / 7;
        for(int i = 0; i < frameCount; i++){
            int srcY = GameData.frameTableJ[matrixSequences[seqId][i*7+6]][3];
            if(matrixSequences[seqId][i*7+2] != -1 && matrixSequences[seqId][i*7+3] != -1 &&
                matrixSequences[seqId][i*7] != -1 && matrixSequences[seqId][i*7+1] != -1){
                drawClipped(g, SamsoonCanvas.spriteSheet,
                        44+matrixSequences[seqId][i*7+4],
                        139+matrixSequences[seqId][i*7+5],
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][2],
                        srcY,
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1],
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][0]);
            }else if(matrixSequences[seqId][i*7] == -1){
                g.drawRegion(SamsoonCanvas.spriteSheet,
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][2], srcY, GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1], GameData.frameTableJ[matrixSequences[seqId][i*7+6]][0],
                        Sprite.TRANS_MIRROR,
                        44+matrixSequences[seqId][i*7+4] - GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1],
                        139+matrixSequences[seqId][i*7+5],
                        0);
            }
        }
        return;
    }

    private static int frameCounter = 0;

    /**
     * Plays seqArray at (x,y), three calls per entry. frameCounter is static, so all callers share
     * one position and every call advances it; with four entries the thirteenth call wraps back to
     * entry 0.
     */
    public static void paintSequence(Graphics g, int x, int y, int[] seqArray){
        int idx = frameCounter / 3;
        if(idx > seqArray.length-1){
            idx = 0;
            frameCounter = 0;
        }
        int seqId = seqArray[idx];
        System.out.println("id==" + seqId);
        frameCounter++;
        int frameCount = matrixSequences[seqId].length / 7;
        for(int i = 0; i < frameCount; i++){
            int srcY = GameData.frameTableJ[matrixSequences[seqId][i*7+6]][3];
            if(matrixSequences[seqId][i*7+2] != -1 && matrixSequences[seqId][i*7+3] != -1 &&
                matrixSequences[seqId][i*7] != -1 && matrixSequences[seqId][i*7+1] != -1){
                drawClipped(g, SamsoonCanvas.spriteSheet,
                        x+matrixSequences[seqId][i*7+4],
                        y+matrixSequences[seqId][i*7+5],
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][2],
                        srcY,
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1],
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][0]);
            }else if(matrixSequences[seqId][i*7] == -1){
                g.drawRegion(SamsoonCanvas.spriteSheet,
                        GameData.frameTableJ[matrixSequences[seqId][i*7+6]][2], srcY, GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1], GameData.frameTableJ[matrixSequences[seqId][i*7+6]][0],
                        Sprite.TRANS_MIRROR,
                        x+matrixSequences[seqId][i*7+4] - GameData.frameTableJ[matrixSequences[seqId][i*7+6]][1],
                        y+matrixSequences[seqId][i*7+5],
                        0);
            }
        }
        return;
    }

    /**
     * Four diagonal one-pixel copies in outlineColor under the main string form the outline; the
     * Graphics colour is left as textColor.
     */
    public static void drawOutlinedText(Graphics g, String s, int x, int y, int anchor, int textColor, int outlineColor){
        g.setColor(outlineColor);
        g.drawString(s, x-1, y-1, anchor);
        g.drawString(s, x+1, y+1, anchor);
        g.drawString(s, x-1, y+1, anchor);
        g.drawString(s, x+1, y-1, anchor);
        g.setColor(textColor);
        g.drawString(s, x, y, anchor);
    }

    /**
     * Moves one step toward spotPositions[direction]: x alone until it matches, then y, so each
     * call changes one axis and the path is L-shaped. A step never overshoots: offsetX 100, target
     * 103, stepX 5 lands on 103. Returns true and sets the idle frame only once both match;
     * callers repeat it each tick.
     */
    public final boolean moveTowards(int direction){
        int cx = GameData.spotPositions[direction][0];
        int cy = GameData.spotPositions[direction][1];
        if(offsetX != cx){
            if(offsetX < cx){
                if(cx-offsetX > stepX){
                    offsetX = offsetX+stepX;
                }else{
                    offsetX = cx;
                }
                // Walking frames: x increasing 3 or 7, x decreasing 2 or 6, y increasing 1 or 5, y
                // decreasing 0 or 4, the first of each pair when facing right.
                if(facingRight){
                    animFrame = 3;
                }else{
                    animFrame = 7;
                }
            }else if(offsetX > cx){
                if(offsetX-cx > stepX){
                    offsetX = offsetX-stepX;
                }else{
                    offsetX = cx;
                }
                if(facingRight){
                    animFrame = 2;
                }else{
                    animFrame = 6;
                }
            }
        }else{
            if(offsetY < cy){
                if(cy-offsetY > stepY){
                    offsetY = offsetY+stepY;
                }else{
                    offsetY = cy;
                }
                if(facingRight){
                    animFrame = 1;
                }else{
                    animFrame = 5;
                }
            }else if(offsetY > cy){
                if(offsetY-cy > stepY){
                    offsetY = offsetY-stepY;
                }else{
                    offsetY = cy;
                }
                if(facingRight){
                    animFrame = 0;
                }else{
                    animFrame = 4;
                }
            }
        }
        boolean done;
        if(offsetX != cx || offsetY != cy){
            done = false;
        }else{
            done = true;
        }
        if(!done){}
        else{
            if(facingRight){
                animFrame = 13;
            }else{
                animFrame = 12;
            }
        }
        return done;
    }

    /**
     * Same part rules as paintFrame, but parts come from GameData.frameTableI with source rects
     * from GameData.frameTableH, drawn from img at (x+12, y+38).
     */
    public static void paintItem(Graphics g, Image img, int seqId, int x, int y){
        x += 12;
        y += 38;
        int frameCount = GameData.frameTableI[seqId].length / 7;
        for(int i = 0; i < frameCount; i++){
            int srcY = GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][3];
            if(GameData.frameTableI[seqId][i*7+2] != -1 && GameData.frameTableI[seqId][i*7+3] != -1 &&
                GameData.frameTableI[seqId][i*7] != -1 && GameData.frameTableI[seqId][i*7+1] != -1){
                drawClipped(g, img,
                        x+GameData.frameTableI[seqId][i*7+4],
                        y+GameData.frameTableI[seqId][i*7+5],
                        GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][2],
                        srcY,
                        GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][1],
                        GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][0]);
            }else if(GameData.frameTableI[seqId][i*7] == -1){
                g.drawRegion(img,
                        GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][2], srcY, GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][1], GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][0],
                        Sprite.TRANS_MIRROR,
                        x+GameData.frameTableI[seqId][i*7+4] - GameData.frameTableH[GameData.frameTableI[seqId][i*7+6]][1],
                        y+GameData.frameTableI[seqId][i*7+5],
                        0);
            }
        }
        return;
    }

    /**
     * Same as DrawUtil.drawClipped, including the clip reset to 360 by 360.
     */
    public static void drawClipped(Graphics g, Image img, int x, int y, int sx, int sy, int w, int h){
        g.setClip(x, y, w, h);
        g.drawImage(img, x - sx, y - sy, 0);
        g.setClip(0, 0, 360, 360);
    }

    /**
     * Places the model at spot 4 of spotPositions. The step comes from bottomStats[bottomIndex],
     * which is 5 pixels while bottomIndex is 0.
     */
    public DressModel(int unused){
        startSpot = 4;
        offsetX = GameData.spotPositions[startSpot][0];
        offsetY = GameData.spotPositions[startSpot][1];
        stepX = bottomStats[bottomIndex][0];
        stepY = bottomStats[bottomIndex][0];
    }
}
