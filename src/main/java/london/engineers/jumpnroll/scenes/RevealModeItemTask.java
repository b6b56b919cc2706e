/*
 * SettingsScene.onInventoryUpdated hands this task to the engine when the inventory holds
 * levelRevealSku; it rebuilds the item as purchased.
 */
package london.engineers.jumpnroll.scenes;

/**
 * Runnable that calls addRevealModeItem(true) on the menu given at construction.
 */
class RevealModeItemTask implements Runnable {
    final SettingsScene menu;

    RevealModeItemTask(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addRevealModeItem(true);
    }

}
