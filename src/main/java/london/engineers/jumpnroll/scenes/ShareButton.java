/*
 * Result-screen button: a qualifying touch plays the click sound, reports the current level
 * through GameProgress and logs an event labelled "Location - Restart Game". Nothing happens while
 * the ResultScene's gameOver is true.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;

/**
 * Shares a screenshot of the level and logs a "Location - Restart Game" event, but only while gameOver is false.
 * The touch is consumed either way.
 */
class ShareButton extends org.andengine.c.e.h {

    /**
     * Read on each touch so the current gameOver value decides whether the tap acts.
     */
    final ResultScene scene;

    ShareButton(ResultScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.g() && !scene.gameOver) {
            AudioManager.playClickSound();
            GameProgress.getInstance().reportCurrentLevel();
            // Runs after reportCurrentLevel, so the level report is made even if this call throws.
            // The event label is fixed and does not depend on the level.
            com.a.a.a.a_2.c().a(new com.a.a.a.al().a("Location - Restart Game"));
        }
        return true;
    }

}
