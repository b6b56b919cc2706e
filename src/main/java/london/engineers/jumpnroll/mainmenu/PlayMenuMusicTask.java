/*
 * Runnable that MainMenuScene.onShow hands to the engine. It starts the MenuMusic track, then asks
 * the monetization SceneManager, not the scenes2 one, for an interstitial tagged Home Screen.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.monetization.SceneManager;
import london.engineers.jumpnroll.audio.AudioManager;

class PlayMenuMusicTask implements Runnable {
    final MainMenuScene menuScene;

    PlayMenuMusicTask(MainMenuScene menuScene) {
        this.menuScene = menuScene;
    }

    @Override
    public void run() {
        AudioManager.getInstance().playMusic("MenuMusic");
        SceneManager.getInstance().showInterstitialIfEnabled("Home Screen");
    }
}
