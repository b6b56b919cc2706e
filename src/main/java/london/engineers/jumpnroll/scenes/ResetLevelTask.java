/*
 * Runs two SettingsScene calls in a fixed order: au first, then T.
 */
package london.engineers.jumpnroll.scenes;

class ResetLevelTask implements Runnable {
    final SettingsScene menu;

    ResetLevelTask(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.au();
        menu.T();
    }

}
