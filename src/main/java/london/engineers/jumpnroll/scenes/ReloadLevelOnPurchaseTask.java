/*
 * Runnable that unlocks level 2 in GamePrefs, then replaces the owner's levelTwoButton. It calls
 * S() and ae() on the old button and stores the result of buildLevelButton(2) in its place.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

class ReloadLevelOnPurchaseTask implements Runnable {
    final LevelMenuScene owner;

    /**
     * Instantiates a new Reload level on purchase task.
     *
     * @param menuScene the menu scene
     */
    ReloadLevelOnPurchaseTask(LevelMenuScene menuScene) {
        owner = menuScene;
    }

    @Override
    public void run() {
        // Same steps as ReloadLevelTask, but queued from onPurchased; unlocking first makes
        // the rebuilt button come out unlocked.
        GamePrefs.unlockLevel(ResourceManager.getActivity(), 2);
        owner.levelTwoButton.S();
        owner.levelTwoButton.ae();
        owner.levelTwoButton = owner.buildLevelButton(2);
    }
}
