/*
 * Modifier listener for the zoom: b is the start hook and a the finish hook, and each casts the
 * item to c_2 before delegating.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.palette.ResourceManager;

import org.andengine.c.a.i;
import org.andengine.c.a.t;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

/**
 * GameScene counterpart of TutorialZoomListener. It plays a sound on start, and on finish chains
 * PortalZoomListener on exitPortal.
 */
class ZoomListener implements i {

	final GameScene world;

	ZoomListener(GameScene world) {
		this.world = world;
	}

	@Override
	public void a(g aPulseEntityModifier,
			Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		finishZoom(aPulseEntityModifier, iEntity);
	}

	@Override
	public void b(g aPulseEntityModifier,
			Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		startZoom(aPulseEntityModifier, iEntity);
	}

	public void startZoom(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		// On start, only a sound is played. Nothing else changes in the world.
		ResourceManager.teleportOutSound.e();
	}

	public void finishZoom(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		// On finish, a new t built with 1.0, 1.0, 0.0 and a PortalZoomListener linked back to this
		// listener is passed to exitPortal, so the next portal step follows this zoom.
		world.exitPortal.a(new t(1.0f, 1.0f, 0.0f, new PortalZoomListener(this)));
	}
}
