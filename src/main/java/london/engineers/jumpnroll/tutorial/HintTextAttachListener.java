/*
 * Modifier listener whose a hook attaches the scene's current hintText to the HUD and whose b hook
 * does nothing.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.c.a.i;
import org.andengine.c.c_2;

/**
 * Attaches the new hint text only after the box modifier ends, so the text appears once the box
 * has finished scaling.
 */
class HintTextAttachListener implements i {

	final TutorialGameScene tutorial;

	HintTextAttachListener(TutorialGameScene tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void b(
			org.andengine.g.g.g modifier,
			Object entity) {

	}

	/**
	 * The field is read when the hook runs, not when the listener was built.
	 */
	@Override
	public void a(
			org.andengine.g.g.g modifier,
			Object entity) {
		// attach the new hint text to the scene
		tutorial.getHud().b(tutorial.hintText);
	}
}
