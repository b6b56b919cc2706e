package london.engineers.jumpnroll.scenes;

/**
 * Scene callback
 */
public interface SceneCallback {
    /**
     * Called when the scene is finished and the next scene can be used.
     *
     * @param finishedScene the finished scene
     */
    public void onSceneClosed(BaseScene finishedScene);
}
