// Stand-in for AndEngine: DrawMode (how a mesh's vertices are joined).
package org.andengine.c.b;

public enum a_2 {
    /**
     * AndEngine's DrawMode also has the point, line, line-strip, triangle, triangle-strip and
     * triangle-fan modes, but this stub has only LINE_LOOP.
     */
    LINE_LOOP
}
