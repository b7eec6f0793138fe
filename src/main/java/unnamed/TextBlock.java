/*
 * Wraps a string at '|' and at the box width, then paints as many lines as the box height holds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextBlock
{
    private int[] bounds = {33, 73, 294, 214};
    private String[] lines;
    private int lineHeight;
    private int lineCount;
    
    public TextBlock(int[] box, String s, int lh, char d){
        bounds = box;
        lines = DrawUtil.wrapText(s, GameData.tinyFont, '|', bounds[2]);
        lineHeight = lh;
        lineCount = lines.length;
    }
    
    public final void paint(Graphics g, boolean flag){
        g.setFont(GameData.tinyFont);
        int i = 0;
        // bounds is {x, y, width, height}; with height 214 and lineHeight 20, (214-5)/20 gives 10
        // lines, each drawn 5 pixels inside the box.
        int j = (bounds[3]-5)/lineHeight;
        
        if(lines.length > j){
            i = j;
        }
        else {
            i = lines.length;
        }
        
        for(j = 0; j < i; j++){
            g.drawString(lines[j], bounds[0]+5, bounds[1]+j*lineHeight+5, 0);
        }
        return;
    }
}
