// Stand-in for AndEngine: BitmapTextureFormat (pixel format of a bitmap atlas).
package org.andengine.opengl.c.b;

public enum c {
    RGBA_8888
}
