/*
 * Close callback passed by SceneManager.clearLayer. On close it calls removeLayer, which only acts
 * if that scene is still currentLayer.
 */
package london.engineers.jumpnroll.scenes2;

import london.engineers.jumpnroll.scenes.BaseScene;
import london.engineers.jumpnroll.scenes.SceneCallback;

class ClearLayerCallback implements SceneCallback {

    final SceneManager manager;

    ClearLayerCallback(SceneManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSceneClosed(BaseScene scene) {
        manager.removeLayer(scene);
    }
}
