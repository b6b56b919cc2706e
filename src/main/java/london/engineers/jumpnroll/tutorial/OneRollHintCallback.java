/*
 * Resets the tutorial scene's step flags, has the scene show the one-roll hint, then passes pBase
 * on to the scene's b method.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

class OneRollHintCallback implements a_2 {

	final TutorialGameScene tutorial;

	OneRollHintCallback(TutorialGameScene tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void a(b pBase) {
		tutorial.resetStepFlags();
		tutorial.showOneRollHint();

		tutorial.b(pBase);
	}
}
