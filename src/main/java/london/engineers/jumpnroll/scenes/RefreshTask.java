/*
 * Runnable that calls au() and then T() on the PauseScene it was given.
 */
package london.engineers.jumpnroll.scenes;

class RefreshTask implements Runnable {
    final PauseScene scene;

    RefreshTask(PauseScene s) {
        scene=s;
    }

    @Override
    public void run() {
        scene.au();
        scene.T();
    }
}
