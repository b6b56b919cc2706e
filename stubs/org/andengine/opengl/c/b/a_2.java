// Stand-in for AndEngine: AssetBitmapTexture (a texture read from a PNG asset; its size comes from the PNG header).
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.c.f;
import org.andengine.opengl.c.g;

public class a_2 extends org.andengine.opengl.c.Texture {
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final String path;
    private final int width;
    private final int height;

    public a_2(f textureManager, AssetManager assets, String path, g options) throws IOException {
        this.path = path;
        // Only PNG headers are read here, while AndEngine gets the size from BitmapFactory's
        // bounds decoding, which also accepts other formats.
        int[] size = readPngSize(assets, path);
        width = size[0];
        height = size[1];
    }

    /** Width and height from the IHDR chunk (bytes 16..23); IOException if missing or not a PNG. */
    public static int[] readPngSize(AssetManager assets, String path) throws IOException {
        byte[] header = new byte[24];
        try (InputStream in = assets.open(path)) {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read < header.length) {
                throw new IOException("Not a PNG (too short): " + path);
            }
        }
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (header[i] != PNG_SIGNATURE[i]) {
                throw new IOException("Not a PNG: " + path);
            }
        }
        return new int[] {readInt(header, 16), readInt(header, 20)};
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return path;
    }
}
