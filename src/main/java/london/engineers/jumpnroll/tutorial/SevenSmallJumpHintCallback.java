/*
 * Timer callback that moves the tutorial screen into the small-jump step with the obstacle.
 * updateObstacles schedules it with 1.2f from its StepSixRoll case.
 */
package london.engineers.jumpnroll.tutorial;

/**
 * Resets the step flags and shows the small jump hint when the timer fires.
 * 
 */
class SevenSmallJumpHintCallback implements org.andengine.b.b.b.a_2 {

	/** The screen. */
	final TutorialGameScene screen;

	/**
	 * Instantiates a new seven small jump hint callback.
	 * 
	 * @param screen
	 *            the parent tutorial screen
	 */
	SevenSmallJumpHintCallback(TutorialGameScene screen) {
		this.screen = screen;
	}

	/**
	 * The same order as the other step callbacks: reset, show the small-jump hint, then return the
	 * transition.
	 */
	@Override
	public void a(org.andengine.b.b.b.b transition) {
		// Clears jumped, rolled and obstacleContacted left from earlier steps, so they do not
		// carry into step seven's obstacle check and retry hint.
		screen.resetStepFlags();
		screen.showSevenSmallJumpHint();
		screen.b(transition);
	}
}
