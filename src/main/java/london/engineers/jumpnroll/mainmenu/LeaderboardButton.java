/*
 * Menu button whose touch handler, on events where g() is true, calls GameProgress.signIn().
 * MainMenuScene places it at (screenHeight - H(), screenWidth - J()).
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class LeaderboardButton extends h {
    final MainMenuScene scene;

    /**
     * x and y go straight to the superclass; MainMenuScene passes 0, 0 and sets the real position
     * afterwards through b.
     */
    LeaderboardButton(MainMenuScene scene, float x, float y, b textureRegion,
                      e vertexBufferManager) {
        super(x, y, textureRegion, vertexBufferManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float x,
                                   float y) {
        // Showing the leaderboard is left to GameProgress. The click plays first, and the touch
        // is always consumed.
        if (event.g()) {
            AudioManager.playClickSound();
            GameProgress.getInstance().signIn();
        }
        return true;
    }
}
