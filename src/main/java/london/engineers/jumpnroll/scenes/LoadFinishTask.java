/*
 * Runnable that calls au() and then T() on the PauseScene held by the given LoadListener.
 */
package london.engineers.jumpnroll.scenes;

class LoadFinishTask implements Runnable {
    final LoadListener listener;

    LoadFinishTask(LoadListener l) {
        listener=l;
    }

    @Override
    public void run() {
        listener.scene.au();
        listener.scene.T();
    }
}
