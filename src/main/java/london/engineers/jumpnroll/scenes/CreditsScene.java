/*
 * Credits layer. onCreateScene builds a link button and a back button over a background. attachTo
 * reports the scene closed at once, and created is reset after every enter. The lifecycle hooks do
 * nothing.
 */
package london.engineers.jumpnroll.scenes;

import org.andengine.c.e.h;

import london.engineers.jumpnroll.palette.ResourceManager;

public class CreditsScene extends BaseScene{
    @Override
    public void onCreateScene() {
        au();
        T();

        f(true);

        a(new org.andengine.c.c.a.a_2(org.andengine.g.a.c.a_2.a));
        // Made at 0,0 with the preloading textures, then moved before being passed to b and to a.
        h linkButton = new EngineersLinkButton(this,0,0,ResourceManager.preloadingTextures,ResourceManager.getVertexBufferManager());
        // Horizontally centred; the vertical value is 0.75 of half the screen's vertical extent,
        // e.g. 360 gives 270.
        linkButton.b(ResourceManager.halfScreenHeight,ResourceManager.halfScreenWidth*0.75f);
        b(linkButton);
        // The cast chooses which overload of a receives the button.
        a((org.andengine.c.c.d) linkButton);

        h back = new CreditsBackButton(this,0,0,ResourceManager.back, ResourceManager.getVertexBufferManager());
        // The back button's position comes from its own H() and from gameWidth minus its J().
        back.b(back.H(), ResourceManager.gameWidth-back.J());
        b(back);
        a((org.andengine.c.c.d) back);
    }

    @Override
    protected void attachTo(SceneCallback callback) {
        // Reports the scene closed straight away, without waiting for anything to load.
        callback.onSceneClosed(this);
    }

    @Override
    public void enter() {
        super.enter();
        // Reset after super.enter() runs, so the flag is false once entering has finished.
        created = false;
    }

    /**
     * onEnter, onLeave and onFinish are empty, so this scene does no extra work when it is
     * entered, left or finished.
     */
    @Override
    public void onEnter() {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public void onFinish() {

    }
}
