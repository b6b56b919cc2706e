/*
 * A sprite on the purchase panel that calls the scene's resetState after a purchase. Its handler
 * returns true for every touch, but it acts only when g() is true and the scene's gameOver flag is
 * set.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;

class ContinueButton extends org.andengine.c.e.h {

    final ResultScene scene;

    ContinueButton(ResultScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        // Only ResumeAction sets gameOver, and resetState clears it, so later touches do nothing
        // until the next purchase completes.
        if (sceneTouchEvent.g() && scene.gameOver) {
            AudioManager.playClickSound();
            scene.resetState();
        }
        return true;
    }

}
