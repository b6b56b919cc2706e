/*
 * Holds one MainMenuScene and, each time it runs, makes the same four calls on it in the same
 * fixed order.
 */
package london.engineers.jumpnroll.mainmenu;

/**
 * Handed to the engine by releaseResources. Calls V, W, av, then T on the scene.
 */
class ClearMenuTask implements Runnable{
    final MainMenuScene scene;

    ClearMenuTask(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.V();
        scene.W();
        scene.av();
        scene.T();
    }
}
