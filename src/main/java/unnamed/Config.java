package unnamed;

public final class Config
{
    /**
     * On: startApp brings up the splash screen before the game canvas. Off: the canvas comes up
     * at once.
     */
    public static boolean showSplash = true;
    /**
     * On, with showSplash on too: the touch splash, SplashForMid, comes up in place of
     * SplashCanvas.
     */
    public static boolean touchSplash = false;
}
