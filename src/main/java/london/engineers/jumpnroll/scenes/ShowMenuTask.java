package london.engineers.jumpnroll.scenes;

/**
 * Runnable that calls addRevealModeItem(true) on the menu given at construction.
 */
class ShowMenuTask implements Runnable {
    final SettingsScene menu;

    ShowMenuTask(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addRevealModeItem(true);
    }

}
