package london.engineers.jumpnroll.tutorial;

/**
 * Carries seekTime so that player.jump runs when this is executed.
 */
class SeekRunnable implements Runnable {

	final GameScene world;
	final long seekTime;

	SeekRunnable(GameScene world, long seekTime) {
		this.world = world;
		this.seekTime = seekTime;
	}

	@Override
	public void run() {
		world.player.jump(seekTime);
	}
}
