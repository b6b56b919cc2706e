/*
 * Modifier listener that casts the entity to c_2 and forwards the hooks. b plays the teleport and
 * congratulations sounds through e(). a pauses the music and has the scene build its transition
 * sprites. The scene is reached through parent.world.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;

import org.andengine.c.a.i;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

/**
 * Final stage of ZoomListener's chain. Unlike TutorialPortalZoomListener, it fades out no hints.
 */
class PortalZoomListener implements i {

	/**
	 * Only its world field is used, to reach the scene in finishZoom.
	 */
	final ZoomListener parent;

	PortalZoomListener(ZoomListener parent) {
		this.parent = parent;
	}

	/**
	 * a() is the finish hook in these listeners, so finishZoom runs last. It pauses
	 * "WorldMusic" and then calls createTransitionSprites.
	 */
	@Override
	public void a(g aPulseEntityModifier, Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		finishZoom(aPulseEntityModifier, iEntity);
	}
	
	@Override
	public void b(g aPulseEntityModifier, Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		startZoom(aPulseEntityModifier, iEntity);
	}
	
	public void startZoom(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		// Both sounds get e() one after the other, with no wait between them.
		ResourceManager.teleportSound.e();
		ResourceManager.congratulationsSound.e();
	}
	
	public void finishZoom(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		AudioManager.getInstance().pauseMusic("WorldMusic");
		parent.world.createTransitionSprites();
	}
}
