/*
 * Close-button listener for the tutorial offer. It opens the level menu through the scenes2
 * SceneManager, then calls b(true) on the scene's playButton and playLabel and b(false) on the
 * check button, close button and panel it was built with.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.scenes2.SceneManager;
import org.andengine.c.e.d;
import org.andengine.c.e.e;
import org.andengine.c.e.h;

class RevealMenuListener implements e {
    final d checkButton;
    final d closeButton;
    final h tutorialPanel;
    final MainMenuScene scene;

    RevealMenuListener(MainMenuScene scene, d checkButton, d closeButton, h tutorialPanel) {
        this.scene = scene;
        this.checkButton = checkButton;
        this.closeButton = closeButton;
        this.tutorialPanel = tutorialPanel;
    }

    @Override
    public void a(d button, float x, float y) {
        // The level menu is requested before any of the b calls below run.
        SceneManager.getInstance().showLevelMenu();
        scene.playButton.b(true);
        scene.playLabel.b(true);
        checkButton.b(false);
        closeButton.b(false);
        tutorialPanel.b(false);
    }
}
