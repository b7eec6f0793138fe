/*
 * Owns one Player; stop halts and closes it and clears the reference, so a second stop does
 * nothing.
 */
package unnamed;

import javax.microedition.media.Player;

public final class MusicPlayer
{
	public Player player;
	public int volume = 80;
	
	public final void stop(){
		try {
			if (player != null) {
				player.stop();
				player.close();
				player = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
