package london.engineers.jumpnroll.scenes;

/**
 * Runnable that calls addJumpIndicatorItem(true) on the menu given at construction.
 */
class HideMenuTask implements Runnable {
    final MainMenuScene menu;

    HideMenuTask(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addJumpIndicatorItem(true);
    }

}
