/*
 * Modifier listener that TutorialZoomListener puts on the exit portal's second modifier. b
 * forwards to startZoom, which plays the teleport and congratulations sounds through e(). a
 * forwards to finishZoom, which acts on the tutorial scene. Both hooks cast the entity to c_2
 * first.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;

import org.andengine.c.a.i;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

/**
 * Second stage of the chain started by TutorialZoomListener. It reaches the tutorial screen
 * through parent.owner.
 */
class TutorialPortalZoomListener implements i {

	/**
	 * Used only to reach parent.owner, the tutorial scene.
	 */
	final TutorialZoomListener parent;

	TutorialPortalZoomListener(TutorialZoomListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(g aPulseEntityModifier,
			Object aItemEntity) {
		// The unchecked cast throws ClassCastException if the entity is not a c_2.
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
		// Both sounds get e() one after the other, with no wait between them.
		ResourceManager.teleportSound.e();
		ResourceManager.congratulationsSound.e();
	}

	/**
	 * Pauses the music named "WorldMusic". It then calls fadeOutHints before createTransitionSprites; keep
	 * this order.
	 */
	public void finishZoom(
			g<c_2> aOnClickEntityModifier,
			c_2 aItemEntity) {
		AudioManager.getInstance().pauseMusic("WorldMusic");
		parent.owner.fadeOutHints();
		parent.owner.createTransitionSprites();
	}
}
