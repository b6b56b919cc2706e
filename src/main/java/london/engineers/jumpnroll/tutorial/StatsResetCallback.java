package london.engineers.jumpnroll.tutorial;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

import london.engineers.jumpnroll.scenes2.SceneManager;

/**
 * Runs on the repeating timer. If neither a jump nor a roll happened since the last run and the
 * layer is not visible, it shows the pause layer.
 */
class StatsResetCallback implements a_2 {

	final TutorialGameScene tutorial;

	StatsResetCallback(TutorialGameScene tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void a(b pBase) {

		// no jump and no roll during the last round: show the pause layer
		if (tutorial.jumpCount == 0 && tutorial.rollCount == 0
				&& !SceneManager.getInstance().layerVisible) {
			SceneManager.getInstance()
					.showPauseLayer();
		}

		// Counters restart each run, so each check covers only one period.
		tutorial.rollCount = tutorial.jumpCount = 0;
	}

}
