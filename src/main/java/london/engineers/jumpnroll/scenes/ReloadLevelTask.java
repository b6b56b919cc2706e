/*
 * Engine task that unlocks level 2 and replaces the menu's level-two button with a freshly built
 * one.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

class ReloadLevelTask implements Runnable {
    final LevelMenuScene owner;

    /**
     * Instantiates a new Reload level task.
     *
     * @param menuScene the menu scene
     */
    ReloadLevelTask(LevelMenuScene menuScene) {
        owner = menuScene;
    }

    @Override
    public void run() {
        // Unlocking must come first, because buildLevelButton reads the lock flag; this way the
        // new tile shows the score rather than the lock.
        GamePrefs.unlockLevel(ResourceManager.getActivity(), 2);
        owner.levelTwoButton.S();
        owner.levelTwoButton.ae();
        owner.levelTwoButton = owner.buildLevelButton(2);
    }
}
