package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.engine.camera.scroll.ScrollCallback;

class ScrollListener implements ScrollCallback {

	final GameScene world;

	ScrollListener(GameScene world) {
		this.world = world;
	}

	@Override
	public void onScroll(float pDiff, float pMin) {
		world.backgroundSequence.setSpeed(pDiff);
		world.backgroundSequence.advance(world.x - pMin);
		// x keeps the last pMin. For example, 100 followed by 80 offsets the parallax by 20.
		world.x = pMin;
	}
}
