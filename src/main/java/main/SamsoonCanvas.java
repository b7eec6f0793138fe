package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.DressModel;
import unnamed.GameData;
import unnamed.ImageLoader;
import unnamed.Snack;

/**
 * The game canvas, run on its own thread: the model walks between the ten spots of
 * GameData.spotPositions, one keypad key a spot, and the snack stands beside it.
 */
public class SamsoonCanvas extends Canvas implements Runnable {
   public static Image spriteSheet;
   public static Image snackSheet;
   /**
    * Set when the model first stands; DressModel.paintFrame clears it after the intro's last entry.
    */
   public static boolean introPlaying = false;
   DressModel model;
   private Snack snack;
   // The spot the model walks to; it starts at spot 4, where it stands.
   private int targetSpot = 4;
   boolean soundEnabled = false;
   private volatile Thread thread;

   public SamsoonCanvas(MIDlet midlet) {
      this.setFullScreenMode(true);
   }

   /**
    * Loads the sheets and creates the model the first time; each time, starts the game thread
    * unless it runs.
    */
   public synchronized void start() {
      if (this.model == null) {
         ImageLoader loader = new ImageLoader();
         spriteSheet = loader.loadImage("/sprite.png");
         snackSheet = loader.loadImage("/snack.png");
         this.model = new DressModel(0);
         this.snack = new Snack(0, 0, 0, 0);
         introPlaying = true;
      }

      if (this.thread == null) {
         this.thread = new Thread(this);
         this.thread.start();
      }
   }

   /**
    * Ends the game thread after its current tick; the state stays for start.
    */
   public synchronized void pause() {
      this.thread = null;
   }

   public void setSoundEnabled(boolean enabled) {
      this.soundEnabled = enabled;
   }

   public void run() {
      Thread current = Thread.currentThread();
      try {
         while(this.thread == current) {
            this.model.moveTowards(this.targetSpot);
            this.repaint();
            Thread.sleep(100L);
         }
      } catch (InterruptedException e) {
         // interrupted: the thread ends
      }
   }

   /**
    * The key at GameData.keyCodes[i] sends the model to spot i; other keys are ignored.
    */
   protected void keyPressed(int key) {
      for(int i = 0; i < GameData.keyCodes.length; ++i) {
         if (GameData.keyCodes[i] == key) {
            this.targetSpot = i;
         }
      }
   }

   public void paint(Graphics g) {
      g.setClip(0, 0, 360, GameData.screenHeight);
      g.setColor(16777215);
      g.fillRect(0, 0, 360, GameData.screenHeight);
      this.model.paintFrame(g);
      this.snack.draw(g);
   }
}
