package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

class SecondaryTransitionCallback implements a_2 {
    final TutorialScene2 scene;

    SecondaryTransitionCallback(TutorialScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b entityScene) {
        // Same order as the primary callback, but shows the four high jumps hint.
        scene.resetStepFlags();
        scene.showFourHighJumpHint();
        scene.b(entityScene);
    }
}
