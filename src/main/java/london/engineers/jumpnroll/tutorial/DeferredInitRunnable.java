package london.engineers.jumpnroll.tutorial;

/**
 * Wraps world.createEntryPortal in a Runnable so it can be handed off and run later.
 */
class DeferredInitRunnable implements Runnable {
	
	final GameScene world;
	
	DeferredInitRunnable(GameScene world) {
		this.world = world;
	}
	
	@Override
	public void run() {
		world.createEntryPortal();
	}
}
