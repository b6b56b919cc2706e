/*
 * Resets the tutorial scene's step flags, moves it to the step stored in its nextStep field, then
 * passes pBase on to the scene's b method.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

class NextStepCallback implements a_2 {

	final TutorialGameScene tutorial;

	NextStepCallback(TutorialGameScene tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void a(b pBase) {
		tutorial.resetStepFlags();
		tutorial.setStep(tutorial.nextStep);

		tutorial.b(pBase);
	}
}
