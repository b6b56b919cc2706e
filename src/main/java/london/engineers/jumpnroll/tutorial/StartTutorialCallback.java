/*
 * Starts the tutorial on the scene it holds, then passes pBase on to that scene's b method.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

class StartTutorialCallback implements a_2 {

	final TutorialGameScene tutorial;

	StartTutorialCallback(TutorialGameScene tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void a(b pBase) {
		tutorial.startTutorial();
		tutorial.b(pBase);

	}
}
