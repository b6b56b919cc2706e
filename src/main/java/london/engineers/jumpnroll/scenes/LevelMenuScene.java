/*
 * Level selection menu: onCreateScene loads menu resources, builds tiles for levels 1 and 2
 * through buildLevelButton, adds a header made from the level-3 artwork with a coming-soon image,
 * adds two thin bars, and then attaches modifiers built with 0.15 to each of them. While the scene
 * is shown it is an AdsManager listener, and a levelTwoSku inventory or purchase event posts a
 * task to the engine. ReloadLevelTask then swaps the package-private levelTwoButton for a rebuilt
 * one. Lock state and best score are read from GamePrefs each time a tile is built, so a rebuild
 * after unlocking shows the score instead of the lock.
 */
package london.engineers.jumpnroll.scenes;

import org.andengine.c.f.b_2;

import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.palette.Colors;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.GameListener;
import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.util.BlendModes;
import london.engineers.jumpnroll.util.GamePrefs;
import london.engineers.jumpnroll.util.ShareHelper;

/**
 * Represents the level selection menu scene
 */
public class LevelMenuScene extends BaseScene implements GameListener {

    /**
     * Set once in onCreateScene; unlike levelTwoButton it is not replaced by the reload task.
     */
    private org.andengine.c.e.h levelOneButton;
    /**
     * The level two button.
     */
    org.andengine.c.e.h levelTwoButton;
    /**
     * Header tile from buildHeader, built from level-3 artwork rather than through
     * buildLevelButton.
     */
    private org.andengine.c.e.h headerSprite;

    /**
     * Builds the button for the given level.
     *
     * @param level the level
     * @return the level button
     */
    org.andengine.c.e.h buildLevelButton(int level) {
        // Read on every call, so a rebuild after GamePrefs.unlockLevel picks up the new lock state
        // and score.
        int score = GamePrefs.getMaxScore(ResourceManager.getActivity(), level);
        boolean isLocked = GamePrefs.isLevelLocked(ResourceManager.getActivity(), level);

        // The defaults equal the level-1 case, so a level outside 1 to 3 gets level-one artwork
        // and brown text; level 4 would differ from level 1 only in its position.
        org.andengine.opengl.c.c.d tiled = ResourceManager.levelChooser1;
        org.andengine.opengl.c.c.d numberToUse = ResourceManager.levelOneNumber;
        org.andengine.g.a.c.a_2 color = Colors.BROWN;


        switch (level) {
            case 1:
                tiled = ResourceManager.levelChooser1;
                numberToUse = ResourceManager.levelOneNumber;
                color = Colors.BROWN;
                break;
            case 2:
                // Levels 2 and 3 show a blurred chooser while locked; level 1 has no locked
                // variant.
                tiled = isLocked ? ResourceManager.levelChooser2Blured : ResourceManager.levelChooser2;
                numberToUse = ResourceManager.levelTwoNumber;
                color = Colors.BLUE;
                break;
            case 3:
                tiled = isLocked ? ResourceManager.levelChooser3Blured : ResourceManager.levelChooser3;
                numberToUse = ResourceManager.levelThreeNumber;
                color = Colors.PURPLE;
                break;
        }


        // X is (level - 0.5) times tiled.b(), so level 1 sits at 0.5 and level 2 at 1.5 of that
        // value, one b() apart; the locked flag becomes LevelButton's replayMode.
        org.andengine.c.e.h levelButton = new LevelButton(this, (level - 0.5f) * tiled.b(), ResourceManager.halfScreenWidth, tiled, ResourceManager.getVertexBufferManager(), isLocked, level);
        b(levelButton);
        a((org.andengine.c.c.d) levelButton);
        // Locked tiles get a dark overlay sized by the button's H() and J(), plus a lock and a
        // key; unlocked tiles show the stored score instead.
        if (isLocked) {
            org.andengine.c.b.c levelOverlay = new org.andengine.c.b.c(levelButton.H() / 2, levelButton.J() / 2, levelButton.H(), levelButton.J(), ResourceManager.getVertexBufferManager());
            levelOverlay.a(new org.andengine.g.a.c.a_2(0, 0, 0, 0.6f));
            levelButton.b(levelOverlay);
            org.andengine.c.e.h lock = SpriteFactory.createSpriteAt(levelButton.H() / 2, levelButton.J() / 2, ResourceManager.lockImage);
            levelButton.b(lock);
            // The key's y is numberToUse.c()*3/2, while the number sprite below uses J() minus
            // that same offset; with c() of 40 both offsets are 60.
            org.andengine.c.e.h key = SpriteFactory.createSpriteAt(levelButton.H() / 2, (numberToUse.c() * 3) / 2, ResourceManager.keyImage);
            key.j(0.7f);
            levelButton.b(key);
            BlendModes.enableStraightAlphaBlend(key);
            BlendModes.enableStraightAlphaBlend(lock);
            key.a(new org.andengine.c.a.a_2(0.15f, 0, 1));
            lock.a(new org.andengine.c.a.a_2(0.15f, 0, 1));
            // The lock and key modifiers end at 1, but the overlay's ends at 0.6, matching the 0.6
            // in the value set on it above.
            levelOverlay.a(new org.andengine.c.a.a_2(0.15f, 0, 0.6f));
        } else {
            // Spaces pad the percentage, so a score of 75 renders as " 75% ".
            b_2 scoreText = new b_2(levelButton.H() / 2, levelButton.J() / 2, ResourceManager.font92, " " + score + "% ", ResourceManager.getVertexBufferManager());
            scoreText.a(color);
            BlendModes.enableStraightAlphaBlend(scoreText);
            scoreText.a(new org.andengine.c.a.a_2(0.15f, 0, 1));
            levelButton.b(scoreText);
        }
        org.andengine.c.e.h numberSprite = SpriteFactory.createSpriteAt(levelButton.H() / 2, levelButton.J() - (numberToUse.c() * 3) / 2, numberToUse);
        levelButton.b(numberSprite);
        BlendModes.enableStraightAlphaBlend(levelButton);
        return levelButton;
    }

    private void finish() {

    }

    private org.andengine.c.e.h buildHeader() {
        // X is 2.5 times levelChooser3Blured.b(), the slot that the (level - 0.5) formula in
        // buildLevelButton would give level 3.
        org.andengine.c.e.h levelTitle = SpriteFactory.createSpriteAt(ResourceManager.levelChooser3Blured.b() * 2.5f, ResourceManager.halfScreenWidth, ResourceManager.levelChooser3Blured);
        b(levelTitle);

        org.andengine.c.e.h levelNumber = SpriteFactory.createSpriteAt(levelTitle.H() / 2, levelTitle.J() - (ResourceManager.levelThreeNumber.c() * 3) / 2, ResourceManager.levelThreeNumber);
        levelTitle.b(levelNumber);

        //  Dark cover over the header
        org.andengine.c.b.c cover = new org.andengine.c.b.c(levelTitle.H() / 2, levelTitle.J() / 2, levelTitle.H(), levelTitle.J(), ResourceManager.getVertexBufferManager());
        cover.a(new org.andengine.g.a.c.a_2(0, 0, 0, 0.6f));
        levelTitle.b(cover);

        org.andengine.c.e.h levelName = SpriteFactory.createSpriteAt(levelTitle.H() / 2, levelTitle.J() / 2, ResourceManager.commingSoon);
        levelTitle.b(levelName);
        // Start invisible; the alpha modifiers below fade them in
        levelName.k(0.0f);
        cover.k(0.0f);
        levelNumber.k(0.0f);


        BlendModes.enableStraightAlphaBlend(levelTitle);

        BlendModes.enableStraightAlphaBlend(levelName);
        // The name image's modifier ends at 1, while the cover's and the number's end at 0.6.
        levelName.a(new org.andengine.c.a.a_2(0.15f, 0, 1));
        cover.a(new org.andengine.c.a.a_2(0.15f, 0, 0.6f));
        levelNumber.a(new org.andengine.c.a.a_2(0.15f, 0, 0.6f));

        return levelTitle;
    }

    @Override
    public void onCreateScene() {
        // Must run before the builders below, which read ResourceManager textures and fonts.
        ResourceManager.loadMenuResources();
        levelOneButton = buildLevelButton(1);
        levelTwoButton = buildLevelButton(2);

        headerSprite = buildHeader();

        // The bars sit at one and two times levelTwoButton.H(); their width and height arguments
        // are textScale * 20 and gameWidth.
        org.andengine.c.b.c blockTop = new org.andengine.c.b.c(levelTwoButton.H(), ResourceManager.halfScreenWidth, ResourceManager.textScale * 20, ResourceManager.gameWidth, ResourceManager.getVertexBufferManager());
        org.andengine.c.b.c blockBottom = new org.andengine.c.b.c(levelTwoButton.H() * 2, ResourceManager.halfScreenWidth, ResourceManager.textScale * 20, ResourceManager.gameWidth, ResourceManager.getVertexBufferManager());
        b(blockTop);
        b(blockBottom);

        levelOneButton.a(8);
        levelTwoButton.a(8);
        headerSprite.a(8);
        blockTop.a(9);
        blockBottom.a(9);

        finish();
        U();
        levelOneButton.k(0.0f);
        levelTwoButton.k(0.0f);
        headerSprite.k(0.0f);
        blockTop.k(0.0f);
        blockBottom.k(0.0f);
        BlendModes.enableStraightAlphaBlend(blockTop);


        BlendModes.enableStraightAlphaBlend(blockBottom);
        blockTop.a(new org.andengine.c.a.f(0.15f));
        blockBottom.a(new org.andengine.c.a.f(0.15f));
        levelOneButton.a(new org.andengine.c.a.f(0.15f));
        levelTwoButton.a(new org.andengine.c.a.f(0.15f));
        headerSprite.a(new org.andengine.c.a.f(0.15f));
    }


    @Override
    public void onInventoryUpdated(ProductEvent produtOwned) {
        // Checking the button drops events that arrive before onCreateScene has built
        // levelTwoButton.
        if (produtOwned.hasPurchase(AdsManager.levelTwoSku) && levelTwoButton != null) {
            // The rebuild is handed to the engine as a ReloadLevelTask rather than being done
            // inside this callback.
            ResourceManager.getEngine().a(new ReloadLevelTask(this));

        }
    }

    @Override
    public void onPurchased(StoreEvent result) {
        // A null result is ignored. Only the levelTwoSku product triggers a rebuild, and only once
        // the button exists.
        if (result != null) {
            if (result.getSku().equals(AdsManager.levelTwoSku)) {
                if (levelTwoButton != null) {
                    // Purchases go through ReloadLevelOnPurchaseTask, a separate task from the one
                    // used on the inventory path.
                    ResourceManager.getEngine().a(new ReloadLevelOnPurchaseTask(this));
                }
            }
        }
    }

    @Override
    protected void attachTo(SceneCallback callback) {
        // BaseScene.enterWith calls this, so entering with a callback reports the scene closed at
        // once and drops it as an AdsManager listener.
        callback.onSceneClosed(this);
        AdsManager.getInstance().removeListener(this);
    }

    @Override
    public void onEnter() {
        // -----------------------------
        // Share
        // -----------------------------
        ShareHelper.showRatePrompt();
        // Paired with removeListener in onLeave and attachTo, so the listener is registered again
        // on each entry.
        AdsManager.getInstance().addListener(this);
    }

    @Override
    public void onLeave() {
        AdsManager.getInstance().removeListener(this);
    }

    /**
     * With no constructor of its own, the scene uses BaseScene(), so finishOnLeave starts false
     * and BaseScene skips this hook unless that public field is set.
     */
    @Override
    public void onFinish() {

    }
}
