/*
 * Implements interface i, whose two callbacks are a and b. On a, when a SceneCallback was
 * supplied, it reports the PauseScene as closed and queues a LoadFinishTask on the engine.
 */
package london.engineers.jumpnroll.scenes;

import org.andengine.c.a.i;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

import london.engineers.jumpnroll.palette.ResourceManager;

class LoadListener implements i {
    final PauseScene scene;
    final SceneCallback callback;

    LoadListener(PauseScene scene, SceneCallback callback) {
        this.scene=scene;
        this.callback = callback;
    }

    @Override
    public void a(g pLoader, Object pEntity) {
        // With a null callback nothing happens at all, so au() and T() never run.
        if(callback!=null){
            callback.onSceneClosed(scene);
            ResourceManager.getEngine().a(new LoadFinishTask(this));
        }
    }

    @Override
    public void b(g pLoader, Object data) {}
}
