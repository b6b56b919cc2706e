package london.engineers.jumpnroll.scenes;

/**
 * Same body as HideMenuTask: it calls addJumpIndicatorItem(true).
 */
class HideMenuTaskAlt implements Runnable {
    final SettingsScene menu;

    HideMenuTaskAlt(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addJumpIndicatorItem(true);
    }

}
