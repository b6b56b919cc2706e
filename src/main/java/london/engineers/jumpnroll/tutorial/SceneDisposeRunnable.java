/*
 * Runnable that, when run, calls four methods on the scene's self object in fixed order.
 */
package london.engineers.jumpnroll.tutorial;

class SceneDisposeRunnable implements Runnable {

	final AbstractGameScene scene;

	SceneDisposeRunnable(AbstractGameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.self.V();
		scene.self.W();
		scene.self.av();
		scene.self.T();
	}
}
