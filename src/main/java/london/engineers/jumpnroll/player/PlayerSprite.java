package london.engineers.jumpnroll.player;

import org.andengine.c.a.f;
import org.andengine.c.a.g;

public class PlayerSprite extends org.andengine.c.e.a_2 {

	private float progress = 0f;
	private final float distance;
	private final int frameStep;
	private boolean advancing = true;

	public PlayerSprite(float distance, float x, float y, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, pTiledTextureRegion, pVertexBufferObjectManager);
		this.distance = distance;
		this.frameStep = (int) (this.distance / (pTiledTextureRegion.i() - 1));
	}

	public void animateForward() {
		if (!(Q() > 0f)) {
			a(new f(0.15F));
		}
	}

	public void animateBackward() {
		if (Q() != 0f) {
			a(new g(0.15F));
		}
	}

	public void setFrameFromDistance(float remaining) {
		if (advancing) {
			c((int) (remaining / frameStep));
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
