/*
 * Tutorial timer callback. When it fires, it clears the screen's step flags, shows the five
 * jump-and-roll hint, then passes the fired timer to screen.b(...).
 */
package london.engineers.jumpnroll.tutorial;

/**
 * Resets the step flags and shows the jump-and-roll hint when the timer fires.
 * 
 */
class FiveJumpAndRollHintCallback implements org.andengine.b.b.b.a_2 {

	/** The screen. */
	final TutorialGameScene screen;

	/**
	 * Instantiates a new five jump-and-roll hint callback.
	 * 
	 * @param screen
	 *            the parent tutorial screen
	 */
	FiveJumpAndRollHintCallback(TutorialGameScene screen) {
		this.screen = screen;
	}

	/**
	 * Flags are reset before the jump-and-roll hint is shown. The transition is then handed back
	 * to the screen.
	 */
	@Override
	public void a(org.andengine.b.b.b.b transition) {
		screen.resetStepFlags();
		screen.showFiveJumpAndRollHint();
		// screen.b(...) receives the same timer object only after the flags are reset and the hint
		// is shown.
		screen.b(transition);
	}
}
