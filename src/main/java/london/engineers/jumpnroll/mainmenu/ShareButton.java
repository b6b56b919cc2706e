/*
 * Main-menu sprite button: a touch passing g() plays the click, calls ShareHelper.shareApp, then
 * passes an al built with the text "Location - Main Menu" to a_2.c().a.
 */
package london.engineers.jumpnroll.mainmenu;

import com.a.a.a.al;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.util.ShareHelper;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class ShareButton extends h {
    final MainMenuScene scene;

    ShareButton(MainMenuScene scene, float x, float y, b textureRegion,
                   e vertexBufferManager) {
        super(x, y, textureRegion, vertexBufferManager);
        this.scene = scene;
    }

    /**
     * Acts only when event.g() is true, but always returns true, so the touch counts as handled
     * either way.
     */
    @Override
    public boolean a(a_2 event, float x, float y) {
        if (event.g()) {
            AudioManager.playClickSound();
            ShareHelper.shareApp();
            // Runs after shareApp returns, on every accepted touch.
            com.a.a.a.a_2.c().a(
                    new al().a("Location - Main Menu"));
        }
        return true;
    }
}
