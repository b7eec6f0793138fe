/*
 * Checks that loadLogo, on a holder built with null, leaves a 100-pixel-wide image in logo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import main.Emulator;

import org.junit.Test;

public class LogoHolderTest {
    @Test
    public void loadLogoLoadsTheLastLogo() {
        Emulator.device();
        LogoHolder holder = new LogoHolder(null);
        holder.loadLogo();
        assertEquals(100, holder.logo.getWidth());
    }
}
