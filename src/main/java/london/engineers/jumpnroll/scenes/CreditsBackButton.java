/*
 * Back control for CreditsScene, which builds it at 0,0 and then moves it. It leaves the credits
 * through SceneManager.clearLayer, the call GameActivity's back handling also uses for the
 * settings layer.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

/**
 * Button that plays the click and clears the scene layer when released.
 */
class CreditsBackButton extends org.andengine.c.e.h {
    final CreditsScene owner;

    /**
     * Instantiates a new Credits back button.
     *
     * @param ownerScene          the owning scene
     * @param pX                  the p x
     * @param pY                  the p y
     * @param pTiledTextureRegion the p tiled texture region
     * @param pVertexBufferObject the p vertex buffer object
     */
    CreditsBackButton(CreditsScene ownerScene, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
        // Drawn from the region passed in, which CreditsScene takes from ResourceManager.back.
        super(pX, pY, pTiledTextureRegion, pVertexBufferObject);
        owner = ownerScene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 ev, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // The click plays before clearLayer. Events failing g() do nothing but are still consumed.
        if (ev.g()) {
            AudioManager.playClickSound();
            SceneManager.getInstance().clearLayer();
        }

        return true;
    }


}
