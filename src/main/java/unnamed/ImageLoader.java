/*
 * Loads images stored as length-prefixed, block-transformed resources. loadImage maps a .png path
 * to its .jt resource, reads a big-endian length, reads that many bytes rounded up to whole 8-byte
 * blocks, passes them through decryptBlocks and builds the Image from the first length bytes. Any
 * exception is printed and the result is null.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
    public BlockCipher cipher = new BlockCipher();
    public static boolean debugFlag = false;

    public final Image loadImage(String path){
        String resolved = path;
        // Only the first ".png" is replaced, e.g. "/img/a.png" becomes "/img/a.jt"; paths without
        // it are used as given.
        if(path.indexOf(".png") != -1){
            // swap the first ".png" for ".jt"
            int index = path.indexOf(".png");
            StringBuffer buffer = new StringBuffer(path.length() + ".jt".length());
            buffer.append(path);
            buffer.delete(index, index + ".png".length());
            buffer.insert(index, ".jt");
            resolved = buffer.toString();
        }
        System.out.println("str" + resolved);
        Image img = null;
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(getClass().getResourceAsStream(resolved));
            int dataLength = dis.readInt();
            int alignedLength;
            // Rounds up to a multiple of 8: a length of 13 reads 16 bytes, and the 3 padding bytes
            // are cut off again before createImage.
            if(dataLength % 8 == 0){
                alignedLength = dataLength;
            }else{
                alignedLength = dataLength + (8 - dataLength % 8);
            }
            byte[] buf = new byte[alignedLength];
            dis.readFully(buf);

            byte[] decrypted = decryptBlocks(buf, false);

            if(alignedLength == dataLength){
                img = Image.createImage(decrypted, 0, decrypted.length);
            }else{
                img = Image.createImage(decrypted, 0, decrypted.length - (alignedLength - dataLength));
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try {
                if(dis != null) dis.close();
            }catch(Exception e){
            }
        }
        return img;
    }

    public final byte[] decryptBlocks(byte[] in, boolean encMode){
        int paddedLen = in.length;
        int rem = paddedLen % 8;
        int blocks;
        byte[] result;

        // Inputs from loadImage are whole blocks, so rem is 0, pad is 8 and the copy branch runs;
        // other lengths are zero-extended to whole blocks.
        int pad = 8 - rem;
        if(pad == 0 || pad == 8){
            blocks = paddedLen / 8;
            result = new byte[in.length];
            System.arraycopy(in, 0, result, 0, result.length);
        }else{
            blocks = paddedLen / 8 + 1;
            result = new byte[in.length + pad];
            System.arraycopy(in, 0, result, 0, in.length);
        }

        // Each 8-byte block is two big-endian ints, low at the block start and high after it; the
        // new low is low XOR high XOR one constant, the new high is high XOR another, and both are
        // written back in place.
        for(int i = 0; i < blocks; i++){
            int high = BlockCipher.readInt(4 + i * 8, result);
            int low = BlockCipher.readInt(0 + i * 8, result);
            long xored = (long)(high ^ low);

            low = (int)(xored ^ 0xD525B1L);
            high = (int)((long)high ^ 0x46F4AAL);

            byte[] newLow = BlockCipher.intToBytes(low);
            System.arraycopy(newLow, 0, result, 0 + i * 8, newLow.length);
            byte[] newHigh = BlockCipher.intToBytes(high);
            System.arraycopy(newHigh, 0, result, 4 + i * 8, newHigh.length);
        }
        return result;
    }
}
