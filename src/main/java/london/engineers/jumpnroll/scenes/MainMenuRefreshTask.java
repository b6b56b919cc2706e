package london.engineers.jumpnroll.scenes;

class MainMenuRefreshTask implements Runnable {
    final SettingsScene owner;

    /**
     * Instantiates a new Main menu refresh task.
     *
     * @param mainMenuScene the main menu scene
     */
    MainMenuRefreshTask(SettingsScene mainMenuScene) {
        owner = mainMenuScene;
    }

    @Override
    public void run() {
        // The task runs after attachTo has notified the callback and removed the listener.
        owner.au();
        owner.T();
    }
}
