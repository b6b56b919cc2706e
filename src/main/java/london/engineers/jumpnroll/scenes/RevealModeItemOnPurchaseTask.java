/*
 * SettingsScene.onPurchased hands this task to the engine for levelRevealSku; it rebuilds the
 * reveal item as purchased.
 */
package london.engineers.jumpnroll.scenes;

/**
 * Same body as RevealModeItemTask: it calls addRevealModeItem(true).
 */
class RevealModeItemOnPurchaseTask implements Runnable {
    final SettingsScene menu;

    RevealModeItemOnPurchaseTask(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addRevealModeItem(true);
    }

}
