// Stand-in for AndEngine: IFont (what Text takes as its font).
package org.andengine.opengl.a;

public interface f {
}
