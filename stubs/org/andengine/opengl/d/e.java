// Stand-in for AndEngine: VertexBufferObjectManager (passed to every entity; holds nothing here).
package org.andengine.opengl.d;

public class e {
    public e() {
    }
}
