/*
 * Subclass of k whose a(item) hook calls d with the value at the opposite end once the sprite's
 * F() passes one H() beyond either end of 0 to screenHeight. It then calls k's own a.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.palette.ResourceManager;
import org.andengine.c.a.k;
import org.andengine.c.c_2;
import org.andengine.c.e.h;

class WrapAroundModifier extends k {
    final MainMenuScene scene;
    final h sprite;

    WrapAroundModifier(MainMenuScene scene, float duration, float dx, float dy, h sprite) {
        super(duration, dx, dy);
        this.scene = scene;
        this.sprite = sprite;
    }

    @Override
    protected void a(c_2 item) {

        // e.g. with screenHeight 1280 and H() 100, F() of -101 calls d(1380) and F() of 1381 calls
        // d(-100); values from -100 to 1380 are left alone.
        if (sprite.F() < -sprite.H())
            sprite.d(ResourceManager.screenHeight + sprite.H());
        else if (sprite.F() > ResourceManager.screenHeight
                + sprite.H())
            sprite.d(-sprite.H());
        super.a(item);
    }
}
