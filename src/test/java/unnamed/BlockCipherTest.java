/*
 * Checks BlockCipher's big-endian int conversions against fixed bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlockCipherTest {
    @Test
    public void intsAreBigEndianWithTheSignBitIntact() {
        byte[] data = new byte[6];
        // Writing at offset 1 leaves bytes 0 and 5 zero, and 0x80 in the top byte comes back as a
        // negative int.
        BlockCipher.writeInt(1, data, 0x80FF80FE);
        assertArrayEquals(new byte[]{0, (byte) 0x80, (byte) 0xFF, (byte) 0x80, (byte) 0xFE, 0}, data);
        assertEquals(0x80FF80FE, BlockCipher.readInt(1, data));
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE}, BlockCipher.intToBytes(-2));
    }
}
