// Stand-in for AndEngine: DrawType (how often a vertex buffer changes).
package org.andengine.opengl.d;

public enum a_2 {
    STATIC
}
