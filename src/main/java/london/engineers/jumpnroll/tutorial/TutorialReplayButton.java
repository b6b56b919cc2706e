/*
 * Sprite button that, on a touch event passing g(), plays a click, pauses the world music and
 * shows a purchase popup built with the replay flag.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.scenes.popups.PurchasePopup;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

class TutorialReplayButton extends org.andengine.c.b.c {

	final GameScene world;
	final boolean replay;
	
	TutorialReplayButton(
			GameScene world,
			float pX,
			float pY,
			float pWidth,
			float pHeight,
			org.andengine.opengl.d.e pTextureRegion,
			boolean replay) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		
		this.world = world;
		this.replay = replay;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			AudioManager.playClickSound();
			AudioManager.getInstance().pauseMusic("WorldMusic");
			
			SceneManager.getInstance().showLayer(new PurchasePopup(replay), false, true, true);
		}
		// True is returned for every touch, so the event counts as handled even when g() is false.
		return true;
	}
}
