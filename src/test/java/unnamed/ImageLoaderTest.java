/*
 * Loads the real sheets through ImageLoader, including through a second copy of the class defined
 * in a loader whose resource streams return at most 16 bytes a read, and checks that decryptBlocks
 * treats a short last block as zero-padded. The second copy is reached only through reflection, as
 * its class is distinct from the test's own ImageLoader.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.Emulator;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageLoaderTest {
    @BeforeClass
    public static void device() {
        Emulator.device();
    }

    @Test
    public void loadsTheSheetFromItsJtFileAndGivesNullForAMissingFile() {
        Image sheet = new ImageLoader().loadImage("/sprite.png");
        assertEquals(153, sheet.getWidth());
        assertEquals(126, sheet.getHeight());
        // A missing resource gives null rather than an exception.
        assertNull(new ImageLoader().loadImage("/missing.png"));
    }

    /** ImageLoader again, in a loader whose resource streams give at most 16 bytes a read, as a jar's may. */
    private static Object loaderWithShortReads() throws Exception {
        ClassLoader shortReads = new ClassLoader(ImageLoaderTest.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only ImageLoader is defined here from its own class bytes, so its resource
                // lookups reach the override below; every other class, Image included, still comes
                // from the parent, which keeps the returned Image castable.
                if (!name.equals("unnamed.ImageLoader")) {
                    return super.loadClass(name, resolve);
                }
                try (InputStream in = getParent().getResourceAsStream("unnamed/ImageLoader.class")) {
                    byte[] b = in.readAllBytes();
                    return defineClass(name, b, 0, b.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }

            public InputStream getResourceAsStream(String name) {
                return new FilterInputStream(getParent().getResourceAsStream(name)) {
                    public int read(byte[] b, int off, int len) throws IOException {
                        // Caps each bulk read at 16 bytes, so code that expects one read to fill
                        // its buffer would get only part of the file.
                        return super.read(b, off, Math.min(len, 16));
                    }
                };
            }
        };
        return shortReads.loadClass("unnamed.ImageLoader").getDeclaredConstructor().newInstance();
    }

    @Test
    public void readsTheWholeFileWhenTheStreamGivesItInPieces() throws Exception {
        Object loader = loaderWithShortReads();
        Image sheet = (Image) loader.getClass().getMethod("loadImage", String.class).invoke(loader, "/sprite.png");
        assertEquals(126, sheet.getHeight());
    }

    @Test
    public void decryptBlocksPadsWithZerosToWholeBlocks() {
        ImageLoader loader = new ImageLoader();
        byte[] thirteen = new byte[13];
        for (int i = 0; i < thirteen.length; i++) {
            thirteen[i] = (byte) (i * 37);
        }
        byte[] padded = new byte[16];
        System.arraycopy(thirteen, 0, padded, 0, 13);
        // 13 bytes decrypt the same as those bytes with three zeros appended to make one 16-byte
        // block; with the flag set, 16 bytes in give 16 out.
        assertArrayEquals(loader.decryptBlocks(padded, false), loader.decryptBlocks(thirteen, false));
        assertEquals(16, loader.decryptBlocks(padded, true).length);
    }
}
