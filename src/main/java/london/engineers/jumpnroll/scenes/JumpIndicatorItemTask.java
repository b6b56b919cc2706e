/*
 * SettingsScene.onInventoryUpdated hands this task to the engine when the inventory holds
 * jumpIndicatorSku; running it rebuilds the item as purchased.
 */
package london.engineers.jumpnroll.scenes;

/**
 * Runnable that calls addJumpIndicatorItem(true) on the menu given at construction.
 */
class JumpIndicatorItemTask implements Runnable {
    final SettingsScene menu;

    JumpIndicatorItemTask(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addJumpIndicatorItem(true);
    }

}
