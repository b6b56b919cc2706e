package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.engine.camera.scroll.ScrollCallback;

class ScrollListener implements ScrollCallback {

	final GameScene world;

	ScrollListener(GameScene world) {
		this.world = world;
	}

	@Override
	public void onScroll(float pDiff, float pMin) {
		world.parallaxLayer.setParallaxValue(pDiff);
		world.parallaxLayer.offsetParallaxValue(world.spawnX - pMin);
		// spawnX keeps the last pMin. For example, 100 followed by 80 offsets the parallax by 20.
		world.spawnX = pMin;
	}
}
