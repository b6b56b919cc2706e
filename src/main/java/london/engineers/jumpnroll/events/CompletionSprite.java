/*
 * Subclass of d that, after each run of the inherited a with the elapsed seconds, compares the
 * inherited fields r and k and reports the first time they are equal to an optional
 * CompletionListener.
 */
package london.engineers.jumpnroll.events;

import org.andengine.c.f.d;
import org.andengine.c.f.e;
import org.andengine.opengl.a.f;

public class CompletionSprite extends d {
	
	/**
	 * Set even when no listener is attached, and never reset, so a listener set after the first
	 * match is never called.
	 */
	private boolean finished = false;
	private CompletionListener listener;

	public CompletionSprite(float x, float y, f font, String text, e textOptions, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, font, text, textOptions, vertexBufferObjectManager);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Notify the listener only the first time the end state is reached
		if (r == k && !finished) {
			finished = true;
			if (listener != null) {
				listener.onCompleted(this);
			}
		}
	}
	
	public void setListener(CompletionListener listener) {
		this.listener = listener;
	}
}
