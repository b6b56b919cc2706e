/*
 * Tutorial timer callback that clears the step flags, shows the four high jumps hint, then passes
 * the fired timer to scene.b(...).
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

class FourHighJumpHintCallback implements a_2 {
    final TutorialGameScene scene;

    FourHighJumpHintCallback(TutorialGameScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(b entityScene) {
        // Same order as ThreeMediumJumpHintCallback, but shows the four high jumps hint.
        scene.resetStepFlags();
        // Shown only after resetStepFlags, so the hint starts from cleared flags.
        scene.showFourHighJumpHint();
        scene.b(entityScene);
    }
}
