/*
 * Touchable c subclass for the pause control. Its a override plays the click sound and then asks
 * the SceneManager singleton to show the pause layer, but only when the touch event's g() is true.
 * All position, size and texture arguments go straight to the superclass constructor.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

class PauseButton extends org.andengine.c.b.c {

		final GameScene world;

		PauseButton(
				GameScene world,
				float pX,
				float pY,
				float pWidth,
				float pHeight,
				org.andengine.opengl.d.e pTextureRegion) {
			super(pX, pY, pWidth, pHeight, pTextureRegion);
			
			this.world = world;
		}

		@Override
		public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Acts only when g() holds, but always returns true, so every touch counts as handled.
			// The click plays before the pause layer is shown.
			if (pSceneTouchEvent.g()) {
				AudioManager.playClickSound();
				SceneManager.getInstance().showPauseLayer();
			}
			return true;
		}
	}
