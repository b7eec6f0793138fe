/*
 * Checks stop against a recording Player proxy: it calls stop then close, clears the field, and a
 * second stop finds no player and calls nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.media.Player;

import org.junit.Test;

public class MusicPlayerTest {
    @Test
    public void stopClosesTheOpenPlayerAndASecondCallDoesNothing() {
        List<String> calls = new ArrayList<String>();
        MusicPlayer music = new MusicPlayer();
        // Each proxied Player call only records its method name and returns null, so no media
        // system is needed.
        music.player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[]{Player.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        music.stop();
        assertEquals(Arrays.asList("stop", "close"), calls);
        assertNull(music.player);
        music.stop();
        assertEquals(2, calls.size());
    }
}
