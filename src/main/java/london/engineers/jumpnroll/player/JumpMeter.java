/*
 * Animated meter sprite whose frame follows a hold time while advancing is true. frameStep is
 * maxHoldTime divided by (i() - 1), truncated to int, so 1000 with an i() of 11 gives 100.
 */
package london.engineers.jumpnroll.player;

import org.andengine.c.a.f;
import org.andengine.c.a.g;

public class JumpMeter extends org.andengine.c.e.a_2 {

	private float progress = 0f;
	private final float maxHoldTime;
	private final int frameStep;
	private boolean advancing = true;

	public JumpMeter(float maxHoldTime, float x, float y, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, pTiledTextureRegion, pVertexBufferObjectManager);
		this.maxHoldTime = maxHoldTime;
		this.frameStep = (int) (this.maxHoldTime / (pTiledTextureRegion.i() - 1));
	}

	public void fadeIn() {
		// fadeIn adds f(0.15F) only when Q() is not above zero; fadeOut adds g(0.15F) whenever Q()
		// is non-zero.
		if (!(Q() > 0f)) {
			a(new f(0.15F));
		}
	}

	public void fadeOut() {
		if (Q() != 0f) {
			a(new g(0.15F));
		}
	}

	public void setFrameFromHoldTime(float holdTime) {
		if (advancing) {
			// A hold time of 350 with frameStep 100 gives 3.5, which is truncated, so 3 is passed
			// to c().
			c((int) (holdTime / frameStep));
		}
	}

	public void enableAdvance() {
		advancing = true;
		b(true);
	}

	public void disableAdvance() {
		advancing = false;
		b(false);
	}
}
