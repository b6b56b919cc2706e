package london.engineers.jumpnroll.scenes;

/**
 * Runnable that calls addRevealModeItem(true) on the menu given at construction.
 */
class ShowMenuTask implements Runnable {
    final MainMenuScene menu;

    ShowMenuTask(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addRevealModeItem(true);
    }

}
