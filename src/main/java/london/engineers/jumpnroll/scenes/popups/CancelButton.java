/*
 * Popup button: on a touch whose event passes the g() check, it plays the click sound and asks
 * SceneManager to hide the layer. It returns true for every event.
 */
package london.engineers.jumpnroll.scenes.popups;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class CancelButton extends h {
	final PopupScene popup;

	CancelButton(PopupScene popup, float pX, float pY,
			b pTextureRegion, e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.popup = popup;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.g()) {
			AudioManager.playClickSound();
			SceneManager.getInstance().hideLayer();
		}
		return true;
	}
}
