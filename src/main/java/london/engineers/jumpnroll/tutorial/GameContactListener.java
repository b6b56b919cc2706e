/*
 * Routes physics contact callbacks from the engine to a GameScene. The one-argument a and b hand
 * the contact to onContactBegin and onContactEnd. The overload that takes the old manifold
 * chooses, per contact, what to pass to contact.a, based on the c value in each fixture's c(). It
 * reads and changes shared scene state: gameOver, player and groundBody.
 */
package london.engineers.jumpnroll.tutorial;

import com.badlogic.gdx.physics.box2d.Contact;

import london.engineers.jumpnroll.log.Logger;

/**
 * Forwards contact begin and end to the world. It also decides per contact whether the contact
 * takes effect, based on fixture category values.
 */
class GameContactListener implements com.badlogic.gdx.physics.box2d.e {

	/**
	 * Scene whose gameOver flag, player and groundBody the manifold overload reads and changes.
	 */
	final GameScene world;

	GameContactListener(GameScene world) {
		this.world = world;
	}

	@Override
	public void a(Contact contact) {
		world.onContactBegin(contact);
	}

	@Override
	public void b(Contact contact) {
		world.onContactEnd(contact);
	}

	@Override
	public void a(Contact contact, com.badlogic.gdx.physics.box2d.k oldManifold) {
		// Contacts are left untouched once the game is over.
		if (!world.gameOver) {
			// category 3: obstacle that can only be passed while rolling
			if (contact.b().c().c == 3) {
				// A rolling player passes category 3. Hitting it while not rolling keeps the
				// contact and ends the game.
				if (world.player.isRolling()) {
					Logger.logInfo("Disabled rolling contact");
					contact.a(false);
				} else {
					Logger.logInfo("Enabled rolling contact");
					contact.a(true);
					world.gameOver();	
				}
			} else if (contact.b().c().c == 2) {
				Logger.logInfo("Disabled ground contact");
				contact.a(false);
				// This contact gets false while the first fixture of groundBody gets true, so
				// groundBody must hold at least one fixture or get(0) throws.
				world.groundBody.i().get(0).a(true);
				// When the player is not jumping and d().b is positive, the body gets a(d().a,
				// 0f), which keeps the first component and zeroes the second: (4, 2.5) becomes (4,
				// 0).
				if (!world.player.isJumping()
					&& world.player.getBody().d().b > 0.0f) {
					world.player.getBody().a(world.player.getBody().d().a, 0.0f);
				}
				world.player.onGroundContact();
			} else if (contact.b().c().c == 1 && contact.a().c().c == 7) {
				// Only this order is matched, with fixture B at 1 and fixture A at 7. The reverse
				// pairing falls through unchanged.
				contact.a(false);
				Logger.logInfo("Disabled legs contact");
			}
		}
	}

	/**
	 * Empty, so nothing is done with the impulse.
	 */
	@Override
	public void a(Contact contact, com.badlogic.gdx.physics.box2d.d impulse) {
	}
}
