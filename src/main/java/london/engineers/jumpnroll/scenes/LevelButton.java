/*
 * Level-menu tile that turns a touch into an action: an unlocked level pauses the menu music,
 * plays a click, stores its number in GameProgress and shows a new GameScene, while a locked level
 * 2 plays a click and asks AdsManager to buy levelTwoSku.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.tutorial.GameScene;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.monetization.AdsManager;

class LevelButton extends org.andengine.c.e.h {
    final LevelMenuScene menu;
    final boolean replayMode;
    final int levelNumber;

    LevelButton(LevelMenuScene levelMenuScene, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObject, boolean locked, int leve) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObject);
        menu = levelMenuScene;
        replayMode = locked;
        levelNumber = leve;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 ev, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        // replayMode holds the constructor's locked flag. Unlocked buttons start their level.
        // Locked ones only react for level 2, where they start the levelTwoSku purchase; other
        // locked levels consume the event and do nothing.
        if (ev.g() && !replayMode) {
            AudioManager.getInstance().pauseMusic("MenuMusic");
            AudioManager.playClickSound();

            // The level is stored before the GameScene is created, and the label built below reads
            // it back from GameProgress, so both agree with levelNumber.
            GameProgress.getInstance().setLevel(levelNumber);
            SceneManager.getInstance().showScene(new GameScene());
            com.a.a.a.a_2.c().a(new com.a.a.a.t().a("Level " + GameProgress.getInstance().getLevel()));
        } else if (ev.g() && replayMode && levelNumber == 2) {
            AudioManager.playClickSound();
            AdsManager.getInstance().purchase(AdsManager.levelTwoSku);

        }
        // Every branch returns true, so touches on locked buttons count as handled even when
        // nothing happens.
        return true;
    }
}
