/*
 * Big-endian helpers that pack an int into four bytes and read one back, most significant byte
 * first.
 */
package unnamed;

public final class BlockCipher
{
    public static String keyName = "cakeset";

    public static byte[] intToBytes(int value){
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(value >>> 24);
        bytes[1] = (byte)(value >> 16);
        bytes[2] = (byte)(value >> 8);
        bytes[3] = (byte)(value);
        return bytes;
    }

    public static int readInt(int offset, byte[] data){
        // Masking each byte with 0xFF stops sign extension: without it byte 0x80 would become
        // 0xFFFFFF80 and wipe the higher bytes in the OR. offset+3 must lie inside data.
        return ((data[offset + 0] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) |
               ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }

    public static void writeInt(int offset, byte[] data, int value){
        data[offset + 0] = (byte)(value >>> 24);
        data[offset + 1] = (byte)(value >> 16);
        data[offset + 2] = (byte)(value >> 8);
        data[offset + 3] = (byte)(value);
    }
}
