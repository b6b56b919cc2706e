/*
 * Close callback passed by SceneManager.hideLayer. On close it calls removeLayer, which ignores
 * scenes that are no longer currentLayer.
 */
package london.engineers.jumpnroll.scenes2;

import london.engineers.jumpnroll.scenes.BaseScene;
import london.engineers.jumpnroll.scenes.SceneCallback;

class HideLayerCallback implements SceneCallback {
    final SceneManager manager;

    HideLayerCallback(SceneManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSceneClosed(BaseScene scene) {
        manager.removeLayer(scene);
    }
}
