/*
 * Listener for the tutorial offer's check button. It plays the click, pauses the track named
 * MenuMusic (the name PlayMenuMusicTask starts), sets the GameProgress level to 1 and shows a new
 * TutorialGameScene, in that order.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.tutorial.TutorialGameScene;
import org.andengine.c.e.d;
import org.andengine.c.e.e;

class PlayGameListener implements e {
    final MainMenuScene scene;

    PlayGameListener(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(d button, float x, float y) {
        AudioManager.playClickSound();
        AudioManager.getInstance().pauseMusic("MenuMusic");
        GameProgress.getInstance().setLevel(1);
        SceneManager.getInstance().showScene(
                new TutorialGameScene());
    }
}
