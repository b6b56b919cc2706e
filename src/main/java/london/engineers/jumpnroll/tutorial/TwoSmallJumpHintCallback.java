/*
 * Timer callback scheduled 1.2f after step one's roll is seen. It resets the flags, starts the
 * small-jump step and passes pBase back to tutorial.b.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

/**
 * One-shot callback: it clears the flags so an earlier jump cannot pass the small-jump step, then
 * unregisters itself.
 */
class TwoSmallJumpHintCallback implements a_2 {

	final TutorialGameScene tutorial;

	TwoSmallJumpHintCallback(TutorialGameScene tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void a(b pBase) {

		tutorial.resetStepFlags();
		tutorial.showTwoSmallJumpHint();

		tutorial.b(pBase);
	}
}
