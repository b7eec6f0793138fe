/*
 * Runs a fixed-size 360 by 360 intro: a thread shows the game logo for two seconds, waits for a
 * key press that turns sound on or off, then plays a frame-table animation of three logo slots
 * before handing the display and the sound choice to the main canvas. The constructor loads the
 * images, makes this canvas current and starts the thread. run moves through the phases by setting
 * the static flags showingLogo, waitingInput and animating, and paint reads them to choose what to
 * draw. A screen of any other size makes paint show a text notice instead.
 */
package garroLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

import main.SamsoonCanvas;

import unnamed.GameData;
import unnamed.MusicPlayer;

public class SplashCanvas extends Canvas implements Runnable {
   private int width;
   private int height;
   private MIDlet midlet;
   private SamsoonCanvas mainCanvas;
   private static boolean soundEnabled = false;
   private static boolean animating = true;
   private static boolean showingLogo = true;
   private static boolean waitingInput = true;
   private Image gameLogo;
   private Image soundAskImage;
   /**
    * Set by the constructor and cleared by stopThread from run's finally block.
    */
   private volatile Thread thread;
   /**
    * Time stamp taken at the end of each animation frame; it stays 0 until the first frame
    * finishes, and while it is 0 run skips its pacing check.
    */
   private long lastFrameTime = 0L;
   private static int frameDelay = 40;
   private boolean firstRun = true;
   private MusicPlayer soundPlayer = new MusicPlayer();
   private Image logo51 = null;
   private Image logo52 = null;
   private Image background = null;
   private Image[] logoImages;
   /**
    * Row of animFrames being shown. It is static, so its value carries across instances; run
    * advances it until it reaches the table length.
    */
   private static int frameIndex = 0;
   /**
    * Centre x of each of the three logo slots, measured from the translated origin used in paint.
    */
   private int[] logoXs = new int[]{35, 88, 140};
   /**
    * Vertical offsets added to a base y of 100 when a slot draws a logoImages entry directly.
    */
   private int[] offsets = new int[]{16, 14, 5, 1, -3, -2, 2};
   /**
    * Marker values that, for a slot whose image code is 5, choose which picture paint draws
    * instead of giving a y offset: 18 for logo51, 15 for logoImages[5], -2 for logo52, and 0 for
    * nothing.
    */
   private int[] logoTypes;
   // Each row: image index and y offset for each of the three logo slots, then the frame duration.
   private int[][] animFrames;
   private boolean unsupported;

   public SplashCanvas(MIDlet midlet, SamsoonCanvas mainCanvas) {
      this.logoTypes = new int[]{18, 15, -2, 0};
      // Only the first seven entries of a row are read, and entry 6 is the sleep in milliseconds.
      // Example, row 0 {2,2,0,2,1,2,500}: slot 0 draws logoImages[2] at x 35, y 102; slot 1 draws
      // logoImages[0] at x 88; slot 2 draws logoImages[1] at x 140; then run sleeps 500 ms.
      this.animFrames = new int[][]{{2, this.offsets[6], 0, this.offsets[6], 1, this.offsets[6], 500}, {2, this.offsets[2], 0, this.offsets[2], 1, this.offsets[2], frameDelay}, {2, this.offsets[1], 0, this.offsets[1], 1, this.offsets[1], frameDelay}, {2, this.offsets[0], 0, this.offsets[0], 1, this.offsets[0], frameDelay, 2}, {-1, this.logoTypes[0], -1, this.logoTypes[0], -1, this.logoTypes[0], frameDelay}, {-1, this.logoTypes[0], 5, this.logoTypes[0], -1, this.logoTypes[0], frameDelay}, {-1, this.logoTypes[0], 5, this.logoTypes[1], -1, this.logoTypes[0], frameDelay}, {-1, this.logoTypes[0], 5, this.logoTypes[2], -1, this.logoTypes[0], frameDelay}, {-1, this.logoTypes[0], 5, this.logoTypes[3], -1, this.logoTypes[0], frameDelay}, {-1, this.logoTypes[0], 5, this.logoTypes[0], -1, this.logoTypes[0], frameDelay}, {-1, this.logoTypes[0], 5, this.logoTypes[1], 5, this.logoTypes[0], frameDelay, 1}, {-1, this.logoTypes[0], 5, this.logoTypes[2], 5, this.logoTypes[1], frameDelay}, {5, this.logoTypes[0], 5, this.logoTypes[3], 5, this.logoTypes[2], frameDelay}, {5, this.logoTypes[1], 5, this.logoTypes[0], 5, this.logoTypes[3], frameDelay}, {5, this.logoTypes[2], 5, this.logoTypes[1], 5, this.logoTypes[0], frameDelay}, {5, this.logoTypes[3], 5, this.logoTypes[2], 5, this.logoTypes[1], frameDelay}, {5, this.logoTypes[0], 5, this.logoTypes[3], 5, this.logoTypes[2], frameDelay}, {5, this.logoTypes[1], 5, this.logoTypes[0], 5, this.logoTypes[3], frameDelay}, {5, this.logoTypes[2], 2, this.offsets[0], 5, this.logoTypes[0], frameDelay}, {5, this.logoTypes[3], 2, this.offsets[1], 5, this.logoTypes[1], frameDelay}, {5, this.logoTypes[0], 2, this.offsets[2], 5, this.logoTypes[2], frameDelay}, {5, this.logoTypes[1], 2, this.offsets[3], 5, this.logoTypes[3], frameDelay}, {5, this.logoTypes[2], 2, this.offsets[4], 5, this.logoTypes[0], frameDelay}, {5, this.logoTypes[3], 2, this.offsets[5], 5, this.logoTypes[1], frameDelay}, {3, this.offsets[0], 2, this.offsets[6], 5, this.logoTypes[2], frameDelay}, {3, this.offsets[1], 2, this.offsets[6], 5, this.logoTypes[3], frameDelay}, {3, this.offsets[2], 2, this.offsets[6], 5, this.logoTypes[0], frameDelay}, {3, this.offsets[3], 2, this.offsets[6], 5, this.logoTypes[1], frameDelay}, {3, this.offsets[4], 2, this.offsets[6], 5, this.logoTypes[2], frameDelay}, {3, this.offsets[5], 2, this.offsets[6], 5, this.logoTypes[3], frameDelay}, {4, this.offsets[0], 2, this.offsets[6], 3, this.offsets[6], frameDelay}, {4, this.offsets[1], 2, this.offsets[6], 3, this.offsets[6], frameDelay}, {4, this.offsets[2], 2, this.offsets[6], 3, this.offsets[6], frameDelay}, {4, this.offsets[6], 2, this.offsets[6], 3, this.offsets[6], 1000}};
      this.unsupported = false;
      this.setFullScreenMode(true);
      this.midlet = midlet;
      this.mainCanvas = mainCanvas;
      // Layout is fixed at 360 by 360; sizeChanged marks any other size as unsupported instead of
      // adapting these values.
      this.width = 360;
      this.height = 360;
      // Images are loaded before the thread starts, because its first repaint draws gameLogo.
      this.loadImages();
      Display.getDisplay(this.midlet).setCurrent(this);
      this.thread = new Thread(this);
      this.thread.start();
   }

   public void keyPressed(int key) {
      // Only the sound-choice phase reacts. -6 turns sound on and -7 turns it off, and either one
      // releases run from its polling loop into the animation; all other keys are ignored.
      if (SplashCanvas.waitingInput) {
         if (key == -6) {
            soundEnabled = true;
            animating = true;
            waitingInput = false;
         } else if (key == -7) {
            soundEnabled = false;
            animating = true;
            waitingInput = false;
         }

      }
   }

   protected void pointerPressed(int x, int y) {
   }

   public void keyReleased(int key) {
   }

   public void paint(Graphics g) {
      // Set by sizeChanged for any size other than 360 by 360; draws a two-line text notice on
      // black instead of the intro.
      if (this.unsupported) {
         g.setColor(0);
         g.fillRect(0, 0, 360, 360);
         g.setColor(16777215);
         g.drawString("本游戏不支持", 0, 0, 0);
         g.drawString("实体键盘或横版", 0, GameData.tinyFont.getHeight() + 5, 0);
      } else {
         g.setClip(0, 0, this.width, this.height);
         g.setColor(0);
         g.fillRect(0, 0, this.width, this.height);
         // Phases are tested in the order run passes through them: logo, sound question over the
         // logo, finished (plain black), then animation.
         if (showingLogo) {
            g.drawImage(this.gameLogo, this.width >> 1, this.height >> 1, Graphics.VCENTER | Graphics.HCENTER);
         } else if (waitingInput) {
            g.drawImage(this.gameLogo, this.width >> 1, this.height >> 1, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.soundAskImage, 0, this.height, Graphics.BOTTOM | Graphics.LEFT);
         } else if (!animating) {
            g.setColor(0);
            g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
         } else {
            g.setClip(0, 0, g.getClipWidth(), g.getClipHeight());
            // Every animation image below is placed relative to this origin.
            g.translate(92, 76);
            g.drawImage(this.background, 0, 0, Graphics.TOP | Graphics.LEFT);

            for(int slot = 0; slot < this.logoXs.length; ++slot) {
               // Image code -1 leaves the slot empty for this frame.
               if (this.animFrames[frameIndex][slot << 1] != -1) {
                  int x = this.logoXs[slot];
                  // Codes 3 and 4 draw logoImages[3] and logoImages[4] at the first and third slot
                  // positions, whichever slot holds them.
                  if (this.animFrames[frameIndex][slot << 1] == 3) {
                     x = this.logoXs[0];
                  } else if (this.animFrames[frameIndex][slot << 1] == 4) {
                     x = this.logoXs[2];
                  }

                  // Code 5 treats the y entry as a marker compared with logoTypes. Marker 0
                  // matches none of the branches, so the slot stays blank.
                  if (this.animFrames[frameIndex][slot << 1] == 5) {
                     // Small per-slot x nudges, applied only to logo51 and logo52.
                     int[] xShifts = new int[]{0, -1, -1};
                     if (this.animFrames[frameIndex][(slot << 1) + 1] == this.logoTypes[0]) {
                        g.drawImage(this.logo51, x + xShifts[slot], 73, Graphics.TOP | Graphics.HCENTER);
                     } else if (this.animFrames[frameIndex][(slot << 1) + 1] == this.logoTypes[1]) {
                        g.drawImage(this.logoImages[this.animFrames[frameIndex][slot << 1]], x, 100, Graphics.VCENTER | Graphics.HCENTER);
                     } else if (this.animFrames[frameIndex][(slot << 1) + 1] == this.logoTypes[2]) {
                        g.drawImage(this.logo52, x + xShifts[slot], 72, Graphics.TOP | Graphics.HCENTER);
                     }
                  } else {
                     g.drawImage(this.logoImages[this.animFrames[frameIndex][slot << 1]], x, this.animFrames[frameIndex][(slot << 1) + 1] + 100, Graphics.VCENTER | Graphics.HCENTER);
                  }
               }
            }

            g.translate(-32, -56);
         }

      }
   }

   private synchronized void stopThread() {
      if (this.thread != null) {
         this.thread = null;
      }

   }

   /**
    * Phases run in sequence on this thread. Each repaint is followed by serviceRepaints, so the
    * frame is painted before the sleep starts.
    */
   public void run() {
      try {
         if (showingLogo) {
            this.repaint();
            this.serviceRepaints();
            Thread.sleep(2000L);
            showingLogo = false;
         }

         if (this.firstRun) {
            // Runs before the player has chosen, so the main canvas first receives the default
            // false. The finally block passes the final choice.
            this.mainCanvas.setSoundEnabled(soundEnabled);
            this.firstRun = false;
         }

         // Polls every 200 ms until keyPressed clears waitingInput.
         while(waitingInput) {
            this.repaint();
            this.serviceRepaints();
            Thread.sleep(200L);
         }

         while(true) {
            if (!animating) {
               break;
            }

            // Sound starts only on frame 0 and only when enabled. The first time, the player is
            // created from the resource, realized and set to play once; later runs reuse it. A
            // failure is printed and the animation goes on silently.
            if (frameIndex == 0 && soundEnabled) {
               // Start the intro sound on the first animation frame
               MusicPlayer sound = this.soundPlayer;
               try {
                  sound.stop();
                  if (sound.player == null) {
                     sound.player = Manager.createPlayer(sound.getClass().getResourceAsStream("/logo/sound1.mp3"), "audio/mpeg");
                     sound.player.realize();
                     sound.player.setLoopCount(1);
                     VolumeControl control = (VolumeControl) sound.player.getControl("VolumeControl");
                     control.setLevel(sound.volume);
                  }
                  sound.player.start();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            this.repaint();
            this.serviceRepaints();
            // Holds the current row for its own duration before advancing to the next one.
            Thread.sleep(this.animFrames[frameIndex][6]);
            ++frameIndex;
            // Adds extra wait so that at least frameDelay ms separate the end of one frame from
            // the end of the next. It is skipped until the first time stamp exists.
            if (this.lastFrameTime != 0L) {
               long elapsed = System.currentTimeMillis() - this.lastFrameTime;
               if (elapsed < frameDelay) {
                  Thread.sleep(frameDelay - elapsed);
               }
            }

            this.lastFrameTime = System.currentTimeMillis();
            // After the last row, animating is cleared and the loop ends at its next check.
            if (frameIndex >= this.animFrames.length) {
               animating = false;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Runs on a normal end and on any exception: the main canvas gets the sound choice and
         // the display, and the splash images are dropped.
         this.stopThread();
         this.mainCanvas.setSoundEnabled(soundEnabled);
         Display.getDisplay(this.midlet).setCurrent(this.mainCanvas);
         this.releaseImages();
      }

   }

   /**
    * A failed load is printed, and every image after it in this sequence stays null.
    */
   private void loadImages() {
      try {
         this.soundAskImage = Image.createImage("/logo/soundAsk.png");
         this.gameLogo = Image.createImage("/logo/gameLogo.png");
         this.background = Image.createImage("/logo/bg.png");
         this.logoImages = new Image[6];

         for(int i = 0; i < 6; ++i) {
            this.logoImages[i] = Image.createImage("/logo/logo" + i + ".png");
         }

         this.logo51 = Image.createImage("/logo/logo51.png");
         this.logo52 = Image.createImage("/logo/logo52.png");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void releaseImages() {
      this.gameLogo = null;
      this.soundAskImage = null;
      this.background = null;
      this.logoImages = null;
      this.logo51 = null;
      this.logo52 = null;
   }

   protected void sizeChanged(int w, int h) {
      // Only an exact 360 by 360 screen is drawn as the intro.
      if (w == 360 && h == 360) {
         this.unsupported = false;
      } else {
         this.unsupported = true;
      }
   }
   public void showNotify(){
   	
   }
   
   public void hideNotify(){
   	
   }
}
