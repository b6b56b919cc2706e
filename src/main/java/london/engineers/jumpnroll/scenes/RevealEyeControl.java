package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.log.Logger;

/**
 * Controller for the reveal button
 */
class RevealEyeControl extends org.andengine.c.b.c {
    final ResultScene owner;

    /**
     * Instantiates a new Reveal eye control.
     *
     * @param ownerScene          the owning scene
     * @param pX                  the p x
     * @param pY                  the p y
     * @param pWidth              the p width
     * @param pHeight             the p height
     * @param pVertexBufferObject the p vertex buffer object
     */
    RevealEyeControl(ResultScene ownerScene, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObject);
        owner = ownerScene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 ev, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only events that pass f() act; the button toggles between reveal mode on (gameOver set)
        // and off (resetState). Every event is consumed, since true is returned.
        if (ev.f()) {
            Logger.logInfo("mRevealEyeControll touched");
            if (!owner.gameOver) {
                Logger.logInfo("mRevealEyeControll reval mode on");
                owner.gameOver = true;
                owner.hideResultButtons();


                owner.hideIntro();
                owner.detachButtons();
                // Both branches first hide the result buttons and intro and detach the buttons.
                // Only a purchased scene fades the hint and resumes the camera; otherwise the
                // purchase prompt is shown.
                if (owner.purchased) {
                    owner.fadeHintOut();
                    owner.resumeCamera();
                } else {
                    owner.showPurchase();
                }
            } else {
                Logger.logInfo("mRevealEyeControll reval mode off");
                owner.resetState();
            }

        }
        return true;
    }
}
