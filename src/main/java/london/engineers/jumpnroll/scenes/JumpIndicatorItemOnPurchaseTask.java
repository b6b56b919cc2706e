/*
 * SettingsScene.onPurchased hands this task to the engine when jumpIndicatorSku is bought; running
 * it rebuilds that item as purchased.
 */
package london.engineers.jumpnroll.scenes;

/**
 * Same body as JumpIndicatorItemTask: it calls addJumpIndicatorItem(true).
 */
class JumpIndicatorItemOnPurchaseTask implements Runnable {
    final SettingsScene menu;

    JumpIndicatorItemOnPurchaseTask(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.addJumpIndicatorItem(true);
    }

}
