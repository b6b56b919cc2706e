/*
 * Listener for an entity modifier: b reports the start and a the finish, and each casts the item
 * to c_2 before delegating. Start plays the teleport sound and gives the world a 0.5 transition
 * whose TeleportCallback runs later. Finish builds the player, jump meter, camera and obstacles in
 * that order, then starts the world music.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.log.Logger;

import org.andengine.c.a.i;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

class TeleportListener implements i {

	final GameScene world;

	TeleportListener(GameScene world) {
		this.world = world;
	}

	@Override
	public void a(g aPulseEntityModifier,
			Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		finishTeleportUp(aPulseEntityModifier, iEntity);
	}

	@Override
	public void b(g aPulseEntityModifier,
			Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		startTeleportUp(aPulseEntityModifier, iEntity);
	}

	public void startTeleportUp(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		Logger.logInfo("Teleport up scale started");
		ResourceManager.teleportSound.e();
		world.a(new org.andengine.b.b.b.b(0.5f, false, new TeleportCallback(this)));
	}
	
	public void finishTeleportUp(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		Logger.logInfo("Teleport up scale finished");
		
		// only continue while the game is still running
		if (!world.gameOver) {
			// Any exception during setup is logged and swallowed, so a finish that arrives after
			// the game has ended does not throw.
			try {
				world.createPlayer();
				world.createJumpMeter();
				world.updateCamera();
				world.createObstacles();
				AudioManager.getInstance().playMusic("WorldMusic");
				// The marker needs a nonzero best distance and fewer than 100 stars, so 40 stars
				// adds it and 100 does not.
				if (world.bestDistance != 0 && world.starCount < 100) {
					world.addBestMarker();
				}
			} catch (Exception ex) {
				Logger.logError("Game has ended already", ex);
			}
		}
	}
}
