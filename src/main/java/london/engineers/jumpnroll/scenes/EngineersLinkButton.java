package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.palette.ResourceManager;

class EngineersLinkButton extends org.andengine.c.e.h {
    final CreditsScene owner;

    /**
     * Instantiates a new Engineers link button.
     *
     * @param ownerScene          the owning scene
     * @param pX                  the p x
     * @param pY                  the p y
     * @param pTiledTextureRegion the p tiled texture region
     * @param pVertexBufferObject the p vertex buffer object
     */
    EngineersLinkButton(CreditsScene ownerScene, float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObject);
        owner = ownerScene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 ev, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only events passing g() open the link. The browser is started through runOnUiThread, and
        // the handler always returns true.
        if (ev.g()) {
            ResourceManager.getActivity().runOnUiThread(new OpenUrlRunnable(this));
        }

        return true;
    }
}
