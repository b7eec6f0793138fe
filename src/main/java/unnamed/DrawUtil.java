/*
 * wrapText splits a string into lines that fit a pixel width, drawClipped draws one region of a
 * sheet image, and pointInTriangle tests containment by comparing triangle areas.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DrawUtil
{
	/**
	 * i is the exclusive end and j the start of the current line. A delim ends the line and is
	 * dropped, and a line whose width would reach width is cut one character earlier. With a wide
	 * width, "ab|cd" gives {"ab","cd"}; an empty s gives null, not an empty array.
	 */
	public static String[] wrapText(String s, Font f, char delim, int width){
		Vector v = new Vector();
		String[] ss = null;
		int i = 1, j = 0;
		while(i <= s.length()){
			if(s.charAt(i-1) == delim){
				if(j <= i-1){
					v.addElement(s.substring(j, i-1));
					i++;
					j = i-1;
					continue;
				}
			}
			if(f.stringWidth(s.substring(j, i)) < width){
				if(i == s.length())
					v.addElement(s.substring(j, i));
				i++;
				continue;
			}
			i--;
			v.addElement(s.substring(j, i));
			j = i;
		}
		if(v.size() > 0){
			ss = new String[v.size()];
			for(i = 0; i < ss.length; i++)
				ss[i] = (String)v.elementAt(i);
		}
		return ss;
	}
	
	/**
	 * Clips to the w×h destination at (x,y) and offsets the whole image so (sx,sy) lands there;
	 * the clip is then reset to 0,0,360,360, discarding any clip the caller had set.
	 */
	public static void drawClipped(Graphics g, Image img, int x, int y, int sx, int sy, int w, int h){
		g.setClip(x, y, w, h);
		g.drawImage(img, x-sx, y-sy, 0);
        g.setClip(0, 0, 360, 360);
	}

    // Twice the area, so that an odd area loses no half before the sum in pointInTriangle.
    private static int twiceTriangleArea(Point f1, Point f2, Point f3){
        int area = (f1.x*f2.y+f2.x*f3.y+f3.x*f1.y-f2.x*f1.y-f3.x*f2.y-f1.x*f3.y);
        if (area < 0) {
            area = -area;
        }
        return area;
    }

    /**
     * True when f4 lies inside or on the triangle: for (0,0),(4,0),(0,4) and f4=(1,1) the three
     * parts 4+4+8 equal the whole 16.
     */
    public static boolean pointInTriangle(Point f1, Point f2, Point f3, Point f4){
        if (twiceTriangleArea(f1, f2, f3) == twiceTriangleArea(f1, f2, f4)+twiceTriangleArea(f1, f3, f4)+twiceTriangleArea(f2, f3, f4)) {
            return true;
        }
        else {
            return false;
        }
    }
}
