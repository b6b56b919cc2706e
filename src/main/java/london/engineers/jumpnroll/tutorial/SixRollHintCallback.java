/*
 * Timer callback that moves the tutorial screen into the roll step. onUpdate schedules it with
 * 1.2f once step five's jump-and-roll has been seen.
 */
package london.engineers.jumpnroll.tutorial;

/**
 * Resets the step flags and shows the roll hint when the timer fires.
 * 
 */
class SixRollHintCallback implements org.andengine.b.b.b.a_2 {

	/** The screen. */
	final TutorialGameScene screen;

	/**
	 * Instantiates a new six roll hint callback.
	 * 
	 * @param screen
	 *            the parent tutorial screen
	 */
	SixRollHintCallback(TutorialGameScene screen) {
		this.screen = screen;
	}

	/**
	 * Resets the flags first, then shows the roll hint, then passes the transition back to the
	 * screen.
	 */
	@Override
	public void a(org.andengine.b.b.b.b transition) {
		// jumpedAndRolled was true when step five passed and would otherwise stay set.
		screen.resetStepFlags();
		screen.showSixRollHint();
		screen.b(transition);
	}
}
