/*
 * Shows the game logo for two seconds, then two frame images for about a second each, then hands
 * the display to the main canvas with sound turned on. The constructor loads the logo and frames,
 * makes this canvas current and starts run. run advances the static counters that paint reads to
 * choose an image, and touches are translated into key codes.
 */
package garroLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import main.SamsoonCanvas;

import unnamed.GameData;

public class SplashForMid extends Canvas implements Runnable {
   private static boolean running = true;
   private static boolean showingLogo = true;
   private Image logoImage;
   private Image bgImage;
   private static boolean fullscreenFailed = false;
   private int pointerX;
   private int pointerY;
   private static int frameDelay = 40;
   private Image pauseImage;
   private Image exitImage;
   private Image menuImage;
   private Image[] frameImages;
   /**
    * Index of the frame image to show. It is static, so its value carries over between instances.
    */
   private static int stepCount = 0;
   private MIDlet midlet;
   private SamsoonCanvas mainCanvas;

   public SplashForMid(MIDlet midlet, SamsoonCanvas mainCanvas) {
      this.setFullScreenMode(true);
      this.midlet = midlet;
      this.mainCanvas = mainCanvas;
      try {
         this.logoImage = Image.createImage("/logo/gameLogo.png");
         this.frameImages = new Image[]{Image.createImage("/logo/frame0.png"), Image.createImage("/logo/frame1.png")};
      } catch (Exception e) {
         e.printStackTrace();
      }
      // As in SplashCanvas, the thread starts once the images are loaded and this canvas is current.
      Display.getDisplay(this.midlet).setCurrent(this);
      new Thread(this).start();
   }

   public void keyPressed(int key) {
   }

   protected void pointerPressed(int x, int y) {
      this.pointerX = x;
      this.pointerY = y;
      // Touch regions map to key codes: the 40 by 40 square at (0, 320) gives -6, the 40 by 40
      // square at the right edge ending at GameData.screenHeight gives -7, and the rest of the 360
      // by 360 area gives -5.
      if (this.hitTest(0, 320, 40, 40)) {
         this.keyPressed(-6);
      } else if (this.hitTest(320, GameData.screenHeight - 40, 40, 40)) {
         this.keyPressed(-7);
      } else if (this.hitTest(0, 0, 360, 360)) {
         this.keyPressed(-5);
      }

   }

   private boolean hitTest(int x, int y, int width, int height) {
      // Bounds are exclusive on all sides, so a touch at x 0 misses hitTest(0, 320, 40, 40) and
      // also fails the full-screen test.
      return this.pointerX > x && this.pointerX < x + width && this.pointerY > y && this.pointerY < y + height;
   }

   public void keyReleased(int key) {
   }

   public void paint(Graphics g) {
      g.setClip(0, 0, 360, GameData.screenHeight);
      g.setColor(0);
      g.fillRect(0, 0, 360, GameData.screenHeight);
      if (showingLogo) {
         g.drawImage(this.logoImage, 180, GameData.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
      } else {
         if (running) {
            // stepCount 0 and 1 pick frame0 and frame1; higher values leave only the black fill.
            switch(stepCount) {
            case 0:
               g.drawImage(this.frameImages[0], 180, GameData.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
               return;
            case 1:
               g.drawImage(this.frameImages[1], 180, GameData.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
               break;
            default:
               break;
            }
            return;
         }

         g.setColor(0);
         g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
      }

   }

   private synchronized void stopThread() {
   }

   public void run() {
      try {
         if (showingLogo) {
            this.repaint();
            this.serviceRepaints();
            Thread.sleep(2000L);
            showingLogo = false;
         }

         // Trace: stepCount 0 paints frame0 and becomes 1 after a second, then frame1 is painted
         // and it becomes 2, and the next check ends the loop. That is about four seconds in all,
         // counting the logo.
         while(running) {
            if (stepCount >= 2) {
               running = false;
               break;
            }
            this.repaint();
            this.serviceRepaints();
            Thread.sleep(1000L);
            ++stepCount;
         }
      } catch (Exception e) {
         // interrupted: continue with the hand-over below
      } finally {
         this.stopThread();
         // There is no sound question on this screen, so sound is always enabled on hand-over,
         // even after an interruption.
         this.mainCanvas.setSoundEnabled(true);
         Display.getDisplay(this.midlet).setCurrent(this.mainCanvas);
         this.releaseImages();
      }

   }

   private void releaseImages() {
      this.logoImage = null;
      this.bgImage = null;
      this.menuImage = null;
      this.frameImages = null;
      this.pauseImage = null;
      this.exitImage = null;
   }
   
   public void hideNotify(){
   	
   }
   
   public void showNotify(){
   	
   }
}
