/*
 * Base game scene driven through ManagedScene's stages. buildRootEntity loads the loading-screen
 * resources and returns a temporary scene with the loading image. loadResources tears that
 * temporary scene down and unloads its textures, and createScene loads the game resources. onShow
 * and onHide set and clear the engine's hud through e().a(...). releaseResources queues a
 * SceneDisposeRunnable on the engine and unloads the game resources. The scene field links
 * buildRootEntity to loadResources and is null outside that span.
 */
package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenebase.ManagedScene;
import london.engineers.jumpnroll.log.Logger;

/**
 * Base for game scenes. It shows a loading screen as the root, loads the game resources, and
 * routes touch to hud only while the scene is visible.
 */
public abstract class AbstractGameScene extends ManagedScene {

	/**
	 * SceneDisposeRunnable reads this field later and makes its teardown calls through it.
	 */
	public AbstractGameScene self = this;
	private float pendingDelay = 0.0f;

	public AbstractGameScene() {
		// The no-argument form passes 2 as the delay to ManagedScene.
		this(2);
	}

	public AbstractGameScene(float aDelay) {
		super(aDelay);
	}

	/**
	 * Created once per instance and reused on every onShow; getHud returns this same object.
	 */
	public org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
	private org.andengine.c.c.e scene;

	@Override
	public org.andengine.c.c.e buildRootEntity() {
		// loading screen
		ResourceManager.loadLoadingResources();
		
		// Stored in the field so loadResources can find and dispose of this loading scene later.
		scene = new org.andengine.c.c.e();
		// Centred by passing halfScreenHeight first and halfScreenWidth second, the order these
		// scenes use throughout.
		org.andengine.c.e.h loadingBackground = new org.andengine.c.e.h(
				ResourceManager.halfScreenHeight,
				ResourceManager.halfScreenWidth,
				ResourceManager.loadingScreen,
				ResourceManager.getVertexBufferManager());
		scene.b(loadingBackground);
		return scene;
	}

	@Override
	public void loadResources() {
		// This is guarded, so a repeat call does nothing. Clearing scene makes sure the loading
		// textures are unloaded only once.
		if (scene != null) {
			scene.V();
			scene.W();
			scene.T();
			// Cleared after V(), W() and T(), so a second loadResources call skips the whole
			// block.
			scene = null;
			ResourceManager.getInstance().unloadLoadingScreenTextures();
		}
	}

	@Override
	public void createScene() {
		Logger.logInfo("onLoadScene");
		ResourceManager.loadGameResources();
	}

	@Override
	public void onShow() {
		Logger.logInfo("onShowScene");
		// Only while shown does the engine hold this scene's hud; onHide replaces it with null.
		ResourceManager.getEngine().e().a(hud);
	}

	@Override
	public void onHide() {
		Logger.logInfo("onHideScene");
		// The cast to the hud type makes this call pick the same a(...) overload that onShow uses.
		ResourceManager.getEngine().e().a((org.andengine.b.a.a.a_2) null);
	}

	@Override
	public void releaseResources() {
		Logger.logInfo("onUnloadScene");

		// Disposal is queued on the engine as a runnable, not run inline. Game resources are
		// unloaded straight after queuing.
		ResourceManager.getEngine().a(new SceneDisposeRunnable(this));

		// Called directly rather than queued, so it does not wait for the SceneDisposeRunnable
		// queued above.
		ResourceManager.unloadGameResources();
	}

	/**
	 * @return the hud
	 */
	public org.andengine.b.a.a.a_2 getHud() {
		return hud;
	}
}
