/*
 * Abstract base for the full-screen scenes that SceneManager swaps in and out. A positive delay
 * marks a scene deferred, and SceneManager then loads it over several frames through
 * SceneLoadHandler instead of at once. The lifecycle is loadScene (createScene, guarded by
 * loaded), showScene then onShow, hideScene then onHide, and unloadScene (releaseResources).
 * Subclasses supply these hooks. captureScreenshot attaches a capture object to SceneManager's
 * current layer and passes it the view size, a Screen_<millis>.png path and a ScreenshotCallback.
 */
package london.engineers.jumpnroll.scenebase;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.util.ToastHelper;

import org.andengine.c.c.e;
import org.andengine.g.c_2;
import org.andengine.opengl.e.i;

public abstract class ManagedScene  extends e  {
		
	
	/**
	 * Seconds added by SceneLoadHandler while this scene is pending. They are compared with
	 * loadDelay and reset to 0 once the scene is shown.
	 */
	public float elapsedTime = 0;
	public boolean loaded = false;
	public float loadDelay;
	/**
	 * True only for a delay above zero. For example, new ManagedScene() gives 0 and false, while
	 * ManagedScene(0.5f) gives true.
	 */
	public boolean deferred;
	
	public ManagedScene()
	{
		// Delegates with a delay of 0, so the scene loads immediately. The warning is therefore
		// logged twice.
		this(0.0f);
		Logger.logWarning("new ManagedScene");
	}
	
	public ManagedScene(float delay)
	{
		Logger.logWarning("new ManagedScene");
		loadDelay = delay;
		deferred = delay > 0.0f;		
		
		
        i(true);
        
        g(true);
        
        h(true);
        
	}
	
	public void loadScene()
	{
		Logger.logWarning("onLoadManagedScene");
		
		// The loaded flag makes repeated calls no-ops until unloadScene clears it, so createScene
		// runs once per load.
		if (!loaded)
		{
			createScene();
			loaded = true;
			d(!deferred); // stays enabled only when loading is deferred
		}
	}
	
	public abstract e buildRootEntity();

	public abstract void loadResources();
	public abstract void createScene();
	
	public abstract void onShow();
	public abstract void onHide();
	public abstract void releaseResources();
	
	public void captureScreenshot(i view)
	{
		
		ToastHelper.showToast(ResourceManager.getActivity(), R.string.capturing_screen); 
		int width = view.getWidth();
		int height = view.getHeight();
		
		org.andengine.c.g.a_2 screenCapture = new org.andengine.c.g.a_2();
		
		c_2.b(ResourceManager.getActivity(), "");
		
		SceneManager.getInstance().currentLayer.b(screenCapture);
		
		// The file name uses the current millisecond time, so each capture gets its own name
		// unless two happen in the same millisecond.
		screenCapture.a(0, 0, width, height, 
				c_2.c(ResourceManager.getActivity(), "Screen_" + System.currentTimeMillis() +".png"), 
				new ScreenshotCallback(this));			    
	}

	public void unloadScene() {
		Logger.logWarning("onUnloadManagedScene");
		if (loaded)
		{
			// loaded is cleared before releaseResources, so a later loadScene builds the scene
			// again.
			loaded = false;
			releaseResources();
		}
	}

	public void showScene()
	{		
		Logger.logWarning("onShowManagedScene");
		
		// enables ManagedSceneLoaded scene
		d(false);
		
		onShow();
	}

	public void hideScene() {
		Logger.logWarning("onHideManagedScene");
		
		// disables ManagedSceneLoaded scene
		d(true);
		
		onHide();
	}

}
