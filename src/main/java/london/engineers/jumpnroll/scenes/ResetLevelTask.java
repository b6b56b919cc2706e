package london.engineers.jumpnroll.scenes;

class ResetLevelTask implements Runnable {
    final MainMenuScene menu;

    ResetLevelTask(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Level state is reset first, then level progress.
        menu.au();
        menu.T();
    }

}
