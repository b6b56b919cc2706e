/*
 * Singleton that tracks the current ManagedScene and the BaseScene layer drawn over it. showScene
 * clears any layer, then swaps the new scene in. A plain scene is swapped at once: the old one is
 * hidden and unloaded, the new one loaded and shown. A deferred scene is handed to
 * SceneLoadHandler, which finishes the swap over later frames using pendingScene, loadingFrames
 * and sceneLoading. showLayer puts a BaseScene on top and records it as currentLayer. clearLayer
 * and hideLayer ask the layer to close with a callback that ends in removeLayer.
 */
package london.engineers.jumpnroll.scenes2;

import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenebase.ManagedScene;
import london.engineers.jumpnroll.mainmenu.MainMenuScene;
import london.engineers.jumpnroll.tutorial.GameScene;
import london.engineers.jumpnroll.scenes.BaseScene;
import london.engineers.jumpnroll.scenes.LevelMenuScene;
import london.engineers.jumpnroll.scenes.ResultScene;
import london.engineers.jumpnroll.scenes.PauseScene;

import org.andengine.c.c.e;

public class SceneManager {
    private static final SceneManager instance = new SceneManager();

    public ManagedScene currentScene;
    public BaseScene currentLayer;
    ManagedScene pendingScene;

    private e fadeLayer;

    /**
     * Read from ResourceManager when the singleton is built at class load, so the engine must
     * exist before SceneManager is first used.
     */
    org.andengine.b.a_2 engine = ResourceManager.getEngine();

    /**
     * -1 when idle. SceneLoadHandler increments it each frame, so its first call sees 0, the load
     * happens at 1 and the delay check starts at 2.
     */
    int loadingFrames = -1;
    boolean sceneLoading = false;
    private org.andengine.b.b.c loadUpdateHandler = new SceneLoadHandler(this);

    /**
     * Set by showLayer to true when engine.e().q() was already true. removeLayer then leaves the
     * engine's e() scene in place instead of setting it to null.
     */
    private boolean keepEngineScene = false;
    public boolean layerVisible = false;

    private SceneManager(){}

    public static synchronized SceneManager getInstance() {
        return instance;
    }


    /**
     * Does nothing unless a layer is visible and the closing scene is currentLayer, so a stale
     * close callback cannot remove a newer layer.
     */
    void removeLayer(BaseScene scene) {
        Logger.logInfo("trying to remove layer");
        if (layerVisible) {
            if (currentLayer != null) {
                if (currentLayer == scene) {
                    Logger.logInfo("Removing layer");
                    engine.e().p().au();
                    // currentScene.au() runs only when as() is true and at() returns the fadeLayer
                    // this manager created in showLayer. Any other entity there is left alone.
                    if (currentScene.as() && currentScene.at() == fadeLayer) {
                        currentScene.au();
                    }
                    if (!keepEngineScene) {
                        // Undoes the blank scene that showLayer set, except when a scene was
                        // already present.
                        engine.e().a((org.andengine.b.a.a.a_2)null);
                    }
                    layerVisible = false;
                    currentLayer = null;
                }
            }
        }
    }

    /**
     * If any of the three flags is true, the layer goes through the four-argument a(...) and
     * currentScene also receives the shared fadeLayer with the same flags. For example,
     * showPauseLayer (false, true, true) takes that path, and currentScene must be non-null there.
     * All three false uses the one-argument a(scene).
     */
    public void showLayer(BaseScene scene, boolean restartScene, boolean disableInput, boolean addBackground) {
        Logger.logInfo("showLayer");
        if (!engine.e().q() )
        {
            keepEngineScene = false;
            final org.andengine.b.a.a.a_2 blankScene = new org.andengine.b.a.a.a_2();
            engine.e().a(blankScene);
        }
        else
        {
            keepEngineScene = true;
        }

        if (restartScene || disableInput || addBackground) {
            engine.e().p().a(scene, restartScene, disableInput, addBackground);
            // Created once and reused for every later layer. f(false) is applied only at creation.
            if (fadeLayer == null) {
                fadeLayer = new e();
                fadeLayer.f(false);
            }
            currentScene.a(fadeLayer, restartScene, disableInput, addBackground);
        } else {
            engine.e().p().a(scene);
        }
        scene.a(engine.e());
        scene.enter();

        layerVisible = true;
        currentLayer = scene;
    }

    public void showScene(ManagedScene newScene) {
        clearLayer();

        engine.e().b(0, 0, ResourceManager.gameHeight, ResourceManager.gameWidth);

        if (newScene.deferred) {
            // the scene is swapped in frame by frame by the load handler
            newScene.a(newScene.buildRootEntity(), true, true, true);

            // A deferred request while another load is running resets the counter to -1, so the
            // handler starts over for the new scene. The replaced pending scene gets au() and
            // loadResources first.
            if (sceneLoading) {
                loadingFrames = -1;

                pendingScene.au();
                pendingScene.loadResources();
            } else {
                // Registered only when no load is running, so a second request does not add the
                // handler again. The handler removes itself and clears sceneLoading when done.
                engine.a(loadUpdateHandler);
                sceneLoading = true;
            }

            pendingScene = newScene;
            engine.a(newScene);
        } else {
            // Immediate path: the new scene becomes the engine's scene before the old one is
            // hidden and unloaded. It is then loaded and shown in the same call.
            pendingScene = newScene;

            engine.a(pendingScene);

            if (currentScene != null) {
                currentScene.hideScene();
                currentScene.unloadScene();
            }

            pendingScene.loadScene();
            pendingScene.showScene();

            currentScene = pendingScene;
        }
    }

    public void showMainMenu() {
        showScene(MainMenuScene.getInstance());
    }


    public void showResultLayer(){
        showLayer(ResultScene.getInstance(), false, false, true);
    }

    public void restartGameScene() {
        // Exact class match, so a subclass of GameScene is not restarted.
        if (currentScene != null && currentScene.getClass().equals(GameScene.class)){
            ((GameScene)currentScene).restart();
        }
    }

    public void showPauseLayer() {
        showLayer(PauseScene.getInstance(), false, true, true);
    }

    public void showLevelMenu() {
        showLayer(new LevelMenuScene(), false, false, true);
    }

    public void clearLayer() {
        if (layerVisible) {
            // Nothing changes here directly. currentLayer stays set until the callback reaches
            // removeLayer.
            currentLayer.leave(new ClearLayerCallback(this));
        }
    }

    public void hideLayer() {
        Logger.logInfo("HideLayer");
        if (layerVisible) {
            // Like clearLayer, but starts the layer's enterWith with a HideLayerCallback, which
            // also ends in removeLayer.
            currentLayer.enterWith(new HideLayerCallback(this));
        }
    }
}
