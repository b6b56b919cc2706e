package london.engineers.jumpnroll.scenes;

/**
 * Same body as HideMenuTask: it calls addJumpIndicatorItem(true).
 */
class HideMenuTaskAlt implements Runnable {
    final MainMenuScene menu;

    HideMenuTaskAlt(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addJumpIndicatorItem(true);
    }

}
