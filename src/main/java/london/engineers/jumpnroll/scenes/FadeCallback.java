/*
 * A listener given only to the secondary panel's modifier in animatePanels. Callback a hands the
 * replay button a new modifier, and callback b does nothing.
 */
package london.engineers.jumpnroll.scenes;

import org.andengine.c.c_2;

class FadeCallback implements org.andengine.c.a.i {

    final ResultScene scene;

    FadeCallback(ResultScene scene) {
        this.scene = scene;
    }

    @Override
    public void b(org.andengine.g.g.g pSimpleInterpolatableModifier, Object pT) {

    }

    // Scales the replay button in when the panel modifier reports back.
    @Override
    public void a(org.andengine.g.g.g pSimpleInterpolatableModifier, Object pT) {
        // The first argument works out to 1.5 × 0.3 = 0.45; the 0-to-1 pair matches the values the
        // panels get.
        scene.replayButton.a(new org.andengine.c.a.t(1.5f * 0.3f, 0.0f, 1.0f, org.andengine.g.g.a.b.a()));
    }
}
