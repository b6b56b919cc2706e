/*
 * Popup button: a touch that passes the event's g() check plays the click sound and calls the
 * popup's finish(), so each PopupScene subclass decides what confirming does.
 */
package london.engineers.jumpnroll.scenes.popups;

import london.engineers.jumpnroll.audio.AudioManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class ConfirmButton extends h {
	final PopupScene popup;

	ConfirmButton(PopupScene popup, float pX, float pY,
			b pTextureRegion, e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.popup = popup;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.g()) {
			AudioManager.playClickSound();
			popup.finish();
		}
		return true;
	}
}
