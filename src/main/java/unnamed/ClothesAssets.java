/*
 * Holds clothing layout data for one canvas: four slot sizes, an eight-entry slot order with
 * slotCount set to 4, and four Image fields left null here.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.SamsoonCanvas;

public final class ClothesAssets
{
	public final int[] slotSizes = {260, 153, 100, 19};
	public int[] slotOrder = {0, 1, 2, 3, 4, 5, 6, 7};
    public int slotCount = 4;
    public Image preview;
    public Image background;
    public Image overlay;
    public Image foreground;

    public SamsoonCanvas canvas;
    
    public ClothesAssets(SamsoonCanvas sc){
    	canvas = sc;
    }
}
