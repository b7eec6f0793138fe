package main;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Brings the 360x360 MicroEmulator device up in the test VM, once, as the README start command
 * does in a window, and talks to it as the host does.
 */
public final class Emulator {
    private static boolean up = false;

    /** The device alone, for tests that draw or load images. */
    public static void device() {
        up("--resizableDevice", "360", "360");
    }

    /** The device running the game MIDlet; startApp has run when this returns. */
    public static MIDlet startGame() {
        up("--appclassloader", "system", "--resizableDevice", "360", "360", "main.SamsoonMidlet");
        return MIDletBridge.getCurrentMIDlet();
    }

    private static synchronized void up(String... args) {
        if (!up) {
            Headless.main(args);
            up = true;
        }
    }

    public static Display display() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
    }

    public static void press(int key) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
    }

    /** The colour at (x, y) when the host paints the current screen; 0 is black. */
    public static int pixel(int x, int y) {
        Image screen = Image.createImage(360, 360);
        MIDletBridge.getMIDletAccess().getDisplayAccess().paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** Polls every 50 ms until the condition holds or the time runs out. */
    public static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50L);
        }
        return true;
    }
}
