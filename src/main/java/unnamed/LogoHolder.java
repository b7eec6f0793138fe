/*
 * Keeps the canvas and a logo Image; loadLogo reads /logo/last.png and, on IOException, prints the
 * trace and leaves logo unchanged.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import main.SamsoonCanvas;

public final class LogoHolder
{
 	//images
	public Image logo;
	public SamsoonCanvas canvas;
	//flags
	public byte state;
	
	public LogoHolder(SamsoonCanvas sc){
		canvas = sc;
	}
	
	public final void loadLogo(){
		try {
			logo = Image.createImage("/logo/last.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
