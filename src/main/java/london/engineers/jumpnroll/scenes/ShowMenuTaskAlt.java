package london.engineers.jumpnroll.scenes;

/**
 * Same body as ShowMenuTask: it calls addRevealModeItem(true).
 */
class ShowMenuTaskAlt implements Runnable {
    final SettingsScene menu;

    ShowMenuTaskAlt(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addRevealModeItem(true);
    }

}
