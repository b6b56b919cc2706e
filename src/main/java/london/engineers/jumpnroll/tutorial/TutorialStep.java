/*
 * Tutorial steps in order. Each sets which action is required (jump, roll, or jump and roll), plus
 * a jump index and height, a roll count and three message resource ids.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.R;

enum TutorialStep {
	StepZeroWelcome(false, false, false, 0, 0.0f, 0, 0, 0, 0),
	/**
	 * Roll steps use a rollCount of 1. Every other step leaves rollCount at 0.
	 */
	StepOneRoll(false, true, false, 0, 0.0f, 1, 0, 0, 0),
	/**
	 * Jump steps alternate jumpIndex 1, 0, 1 while jumpHeight rises 280, 490, 600. Steps seven to
	 * nine repeat that pattern, and non-jump steps keep a height of 0.
	 */
	StepTwoSmallJump(true, false, false, 1, 280.0f, 0, 0, 0, 0),
	StepThreeMediumJump(true, false, false, 0, 490.0f, 0, 0, 0, 0),
	StepFourHighJump(true, false, false, 1, 600.0f, 0, 0, 0, 0),
	StepFiveJumpAndRoll(false, false, true, 0, 0.0f, 0, 0, 0, 0),
	StepSixRoll(false, true, false, 0, 0.0f, 1, 0, 0, 0),
	/**
	 * From step seven on, each step carries success, retry and hint string ids. Earlier steps use
	 * 0 for all three.
	 */
	StepSevenSmallJump(true, false, false, 1, 280.0f, 0, R.string.tutorial_awesome, R.string.tutorial_try_again, R.string.tutorial_step_seven_hint_message),
	StepEightMediumJump(true, false, false, 0, 490.0f, 0, R.string.tutorial_bravo, R.string.tutorial_again_its_easy, R.string.tutorial_step_eigth_hint_message),
	StepNineHighJump(true, false, false, 1, 600.0f, 0, R.string.tutorial_you_rock, R.string.tutorial_give_it_one_more_try, R.string.tutorial_step_nine_hint_message),
	StepTenJumpAndRoll(false, false, true, 0, 0.0f, 0, R.string.tutorial_awesome, R.string.tutorial_try_again, R.string.tutorial_step_ten_hint_message),
	/**
	 * StepPortal sets only jumpAndRollRequired, like both jump-and-roll steps.
	 */
	StepPortal(false, false, true, 0, 0.0f, 0, R.string.tutorial_well_done, R.string.tutorial_missed_it, R.string.tutorial_step_portal_hint_message);
	
	public boolean jumpRequired;
	public boolean rollRequired;
	public boolean jumpAndRollRequired;
	public int jumpIndex;
	public float jumpHeight;
	public int rollCount;
	public int successMessageId;
	public int retryMessageId;
	public int hintMessageId;
	
	private TutorialStep(boolean jumpRequired, boolean rollRequired, boolean jumpAndRollRequired, int jumpIndex, float jumpHeight, int rollCount, int successMessageId, int retryMessageId, int hintMessageId) {
		this.jumpRequired = jumpRequired;
		this.rollRequired = rollRequired;
		this.jumpAndRollRequired = jumpAndRollRequired;
		this.jumpIndex = jumpIndex;
		this.jumpHeight = jumpHeight;
		this.rollCount = rollCount;
		this.successMessageId = successMessageId;
		this.retryMessageId = retryMessageId;
		this.hintMessageId = hintMessageId;	
	}	
}
