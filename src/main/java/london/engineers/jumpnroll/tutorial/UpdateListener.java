/*
 * Update handler that passes each elapsed-seconds tick straight to the world's onUpdate.
 */
package london.engineers.jumpnroll.tutorial;

class UpdateListener implements org.andengine.b.b.c {

	final GameScene world;

	UpdateListener(GameScene world) {
		this.world = world;
	}

	@Override
	public void c(float secondsElapsed) {
		world.onUpdate(secondsElapsed);
	}
}
