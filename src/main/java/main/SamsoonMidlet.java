/*
 * MIDlet entry point: builds the game canvas once, then on each startApp starts it and either
 * hands it to SplashForMid or SplashCanvas or shows it directly, as Config.showSplash and
 * Config.touchSplash choose; pauseApp only pauses the canvas.
 */
package main;

import garroLix.SplashCanvas;
import garroLix.SplashForMid;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Config;

public class SamsoonMidlet extends MIDlet
{
    private SamsoonCanvas canvas;
    private Display display;

    public SamsoonMidlet()
    {
        getAppProperty("key");
        canvas = new SamsoonCanvas(this);
        display = Display.getDisplay(this);
    }

    public void startApp()
    {
        canvas.start();
        if(Config.showSplash && Config.touchSplash){
            new SplashForMid(this,canvas);
        }else if(Config.showSplash){
            new SplashCanvas(this,canvas);
        }else{
            display.setCurrent(canvas);
        }

    }

    public void pauseApp()
    {
        canvas.pause();
    }

    public void destroyApp(boolean flag)
    {
    }
}
