/*
 * First listener of the tutorial's finish chain; finishLevel puts it on the player sprite's
 * modifier. Its b hook plays teleportOutSound. Its a hook starts a 1.1f t modifier on
 * owner.exitPortal that carries a TutorialPortalZoomListener, which continues the chain.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.palette.ResourceManager;

import org.andengine.c.a.i;
import org.andengine.c.a.t;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

/**
 * Plays the exit-portal sound when the pulse starts. When it finishes, it chains a second modifier
 * on exitPortal.
 */
class TutorialZoomListener implements i {

	/**
	 * owner.exitPortal is dereferenced in finishZoom, so it must be set before this modifier ends.
	 */
	final TutorialGameScene owner;

	TutorialZoomListener(TutorialGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(g aPulseEntityModifier,
			Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		finishZoom(aPulseEntityModifier, iEntity);
	}

	@Override
	public void b(
			g aPulseEntityModifier, Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		startZoom(aPulseEntityModifier, iEntity);
	}

	public void startZoom(
			g<c_2> aOnClickEntityModifier,
			c_2 aItemEntity) {
		ResourceManager.teleportOutSound.e();
	}

	public void finishZoom(
			g<c_2> aOnClickEntityModifier,
			c_2 aItemEntity) {
		// The follow-up modifier carries TutorialPortalZoomListener, so the hints fade out only
		// after this zoom ends.
		owner.exitPortal.a(new t(1.1f, 1.0f, 0.0f, new TutorialPortalZoomListener(this)));
	}
}
