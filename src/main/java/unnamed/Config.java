package unnamed;

public final class Config
{
    /**
     * On: startApp brings up the splash screen before the game canvas. Off: the canvas comes up
     * at once.
     */
    public static boolean showSplash = true;
}
