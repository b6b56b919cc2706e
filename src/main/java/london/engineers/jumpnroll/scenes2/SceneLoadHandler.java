/*
 * Per-frame handler that SceneManager registers to swap in a deferred scene. At frame count 1 it
 * hides and unloads the current scene and loads the pending one. From count 2 it waits until the
 * pending scene's elapsed time reaches loadDelay. It then loads resources, shows the scene, makes
 * it current, resets the counters and unregisters itself.
 */
package london.engineers.jumpnroll.scenes2;

import london.engineers.jumpnroll.log.Logger;

class SceneLoadHandler implements org.andengine.b.b.c {

    final SceneManager manager;

    SceneLoadHandler(SceneManager manager) {
        this.manager = manager;
    }

    @Override
    public void c(float pSecondsElapsed) {
        manager.loadingFrames++;
        manager.pendingScene.elapsedTime += pSecondsElapsed;

        if (manager.loadingFrames == 1) {
            if (manager.currentScene != null) {
                manager.currentScene.hideScene();
                manager.currentScene.unloadScene();
            }

            manager.pendingScene.loadScene();
            Logger.logWarning("Managed scene loaded");
        }

        if (manager.loadingFrames > 1 && manager.pendingScene.elapsedTime >= manager.pendingScene.loadDelay) {
            manager.pendingScene.au();
            manager.pendingScene.loadResources();
            manager.pendingScene.showScene();

            manager.currentScene = manager.pendingScene;

            manager.pendingScene.elapsedTime = 0;
            // Starting again from -1 means the next load's first frame counts to 0, so loading
            // waits until the second frame.
            manager.loadingFrames = -1;
            manager.engine.b(this);
            manager.sceneLoading = false;
        }
    }
}
