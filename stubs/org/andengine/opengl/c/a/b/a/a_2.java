// Stand-in for AndEngine: BlackPawnTextureAtlasBuilder (packs images into an atlas with a binary tree).
package org.andengine.opengl.c.a.b.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final int sourceSpacing;
    private final int sourcePadding;
    private final int atlasPadding;

    public a_2(int sourceSpacing, int sourcePadding, int atlasPadding) {
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
        this.atlasPadding = atlasPadding;
    }

    /** Packs {width, height} images, largest first; IllegalStateException if one does not fit. */
    public void pack(int atlasWidth, int atlasHeight, List<int[]> sizes) {
        List<int[]> sorted = new ArrayList<>(sizes);
        sorted.sort((p, q) -> Long.compare((long) q[0] * q[1], (long) p[0] * p[1]));
        Node root = new Node(0, 0, atlasWidth - 2 * atlasPadding + sourceSpacing,
                atlasHeight - 2 * atlasPadding + sourceSpacing);
        for (int[] size : sorted) {
            int w = size[0] + 2 * sourcePadding + sourceSpacing;
            int h = size[1] + 2 * sourcePadding + sourceSpacing;
            // The stub only checks that each image fits and keeps no positions, while AndEngine's
            // builder places every image in the atlas, and there a failure is a
            // TextureAtlasBuilderException, not an IllegalStateException.
            if (!root.insert(w, h)) {
                throw new IllegalStateException("Could not pack a " + size[0] + "x" + size[1]
                        + " image into the " + atlasWidth + "x" + atlasHeight + " atlas");
            }
        }
    }

    private static final class Node {
        final int x, y, w, h;
        Node left, right;
        boolean used;

        Node(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        boolean insert(int iw, int ih) {
            if (left != null) {
                return left.insert(iw, ih) || right.insert(iw, ih);
            }
            if (used || iw > w || ih > h) {
                return false;
            }
            if (iw == w && ih == h) {
                used = true;
                return true;
            }
            if (w - iw > h - ih) {
                left = new Node(x, y, iw, h);
                right = new Node(x + iw, y, w - iw, h);
            } else {
                left = new Node(x, y, w, ih);
                right = new Node(x, y + ih, w, h - ih);
            }
            return left.insert(iw, ih);
        }
    }
}
