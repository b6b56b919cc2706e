// Stand-in for AndEngine: HUD (the camera-fixed scene drawn over the scene; it gets touches first).
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.CameraScene {
    public a_2() {
        f(false);
    }

    @Override
    public String getDescription() {
        return kindAndName("HUD");
    }
}
