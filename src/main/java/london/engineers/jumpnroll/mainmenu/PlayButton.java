/*
 * Play button for the main menu. On a touch where g() is true it plays the click sound, then
 * either opens the level menu or swaps itself for the tutorial offer, depending on the scene's
 * tutorialOffered flag. It reads and writes MainMenuScene fields directly, so it relies on
 * createScene having set them.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.util.GamePrefs;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class PlayButton extends h {
    final MainMenuScene scene;

    PlayButton(MainMenuScene scene, float pCX, float pCY, b pTextureRegion, e pSpriteVertexBufferObject) {
        super(pCX, pCY, pTextureRegion, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pEvent, float pTouchX, float pTouchY) {
        if (pEvent.g()) {
            AudioManager.playClickSound();
            // The first press shows the tutorial offer and records it in preferences. Once the
            // flag is set, presses go straight to the level menu.
            if (scene.tutorialOffered) {
                SceneManager.getInstance().showLevelMenu();

            } else {
                // Both b(false) calls run before showTutorialOffer; RevealMenuListener later
                // passes true to restore them.
                scene.playButton.b(false);
                scene.playLabel.b(false);

                scene.showTutorialOffer();
                // Set in memory as well as in preferences, so a second press in the same session
                // goes to the level menu without reading GamePrefs again.
                scene.tutorialOffered = true;
                GamePrefs.setTutorialOffered(ResourceManager
                        .getActivity());
            }
        }
        return true;
    }
}
