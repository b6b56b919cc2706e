/*
 * Timer callback that starts the medium-jump step. onUpdate schedules it after a small enough jump
 * in step two.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

class ThreeMediumJumpHintCallback implements a_2 {

    /**
     * Scene whose flags, step and hint this callback changes.
     */
    final TutorialGameScene scene;

    ThreeMediumJumpHintCallback(TutorialGameScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(b entityScene) {
        // Flags are reset first, then the three medium jumps hint, then the scene goes to b.
        scene.resetStepFlags();
        scene.showThreeMediumJumpHint();
        scene.b(entityScene);
    }
}
