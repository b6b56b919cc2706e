/*
 * Singleton main menu scene. createScene runs the base camera calls, loads menu resources, reads
 * the tutorial flag from GamePrefs, then passes the background, four clouds, logo and seven
 * buttons to b, and each button also to a. buildRootEntity returns a separate root holding the
 * preloadingTextures image. onShow hands PlayMenuMusicTask to the engine, and releaseResources
 * hands over ClearMenuTask and then unloads menu resources. The buttons and listeners in this
 * package keep a reference to the scene and read or write its playButton, playLabel and
 * tutorialOffered fields.
 */
package london.engineers.jumpnroll.mainmenu;

import android.opengl.GLES20;
import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.BlendModes;
import london.engineers.jumpnroll.util.GamePrefs;
import org.andengine.c.a.j;
import org.andengine.c.a.o;
import org.andengine.c.a.s;
import org.andengine.c.c.e;
import org.andengine.c.c_2;
import org.andengine.c.e.d;
import org.andengine.c.e.h;
import org.andengine.c.f.b_2;

public class MainMenuScene extends AbstractMenuScene {
    /**
     * Built once in the static block when the class is initialised; every getInstance call returns
     * this same object.
     */
    private static final MainMenuScene instance;

    static {
        instance = new MainMenuScene();
    }

    /**
     * Loaded from preferences in createScene. PlayButton reads it to choose between offering the
     * tutorial and the level menu, and sets it once the offer is shown.
     */
    boolean tutorialOffered;
    /**
     * Both are set by createPlayButton. PlayButton calls b(false) on them when the tutorial offer
     * opens, and RevealMenuListener calls b(true) on them when it closes.
     */
    h playButton;
    h playLabel;

    /**
     * Private, so the static instance is the only MainMenuScene; the transition length 3f is
     * passed through AbstractMenuScene to ManagedScene.
     */
    private MainMenuScene() {
        super(3f);
    }

    /**
     * Wraps a WrapAroundModifier of duration 1 in j and passes it to the sprite's a. Its first
     * delta is the amplitude, negated when reverse is true, and its second is 0; e.g. amplitude 4
     * with reverse gives (-4, 0).
     */
    private void startWobble(h sprite, boolean reverse, float amplitude) {
        sprite.a(new j(new WrapAroundModifier(this, 1,
                (reverse ? -1 : 1) * amplitude, 0, sprite)));
    }

    public synchronized static MainMenuScene getInstance() {
        return instance;
    }

    /**
     * The logo's second coordinate is screenWidth less 1.98/3 of its J(); e.g. screenWidth 1280
     * and J() 300 give 1280 - 198 = 1082. The shadow reads the logo's G(), so the logo must be
     * placed first, and it gets multiply blending from BlendModes.
     */
    private void addLogo() {
        h logo = new h(0, 0, ResourceManager.eyejumpLogo, ResourceManager.getVertexBufferManager());
        logo.b(ResourceManager.halfScreenHeight, ResourceManager.screenWidth
                - logo.J() * 1.98f / 3);
        b(logo);

        h logoShadow = new h(0, 0, ResourceManager.eyejumpLogoShadow,
                ResourceManager.getVertexBufferManager());
        logoShadow.b(ResourceManager.halfScreenHeight, logo.G());
        b(logoShadow);
        BlendModes.enableMultiplyBlend(logoShadow);
    }

    /**
     * Each button is placed from its own H() and J(). Settings is at (H(), screenWidth-J()), rate
     * at (H(), J()), leaderboard at (screenHeight-H(), screenWidth-J()) and info at
     * (screenHeight-H(), J()). Share and tutorial sit at halfScreenWidth.
     */
    private void createButtons() {
        createPlayButton();
        createSettingsButton();
        createLeaderboardButton();
        createRateButton();
        createShareButton();
        createInfoButton();

        createTutorialButton();
    }

    private void createPlayButton() {

        PlayButton sprite = new PlayButton(this, ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.playButton,
                ResourceManager.getVertexBufferManager());
        playButton = sprite;
        // Passes G() less half of J() to e; e.g. G() 360 and J() 200 give 260.
        sprite.e(sprite.G() - sprite.J() / 2F);
        b(sprite);
        a((org.andengine.c.c.d) sprite);

        // The label's second coordinate uses the G() and J() values the button returns here, less
        // 70 * textScale; e.g. G() 360, J() 200 and textScale 1 give 190.
        playLabel = new h(sprite.F(), sprite.G() - sprite.J() / 2F
                - 70f * ResourceManager.textScale,
                ResourceManager.playShadow, ResourceManager.getVertexBufferManager());
        b(playLabel);
        playLabel.a(true);

        // As GL blend factors, GL_DST_COLOR and GL_ONE_MINUS_SRC_ALPHA weight the incoming colour
        // by the colour already drawn.
        playLabel.a(GLES20.GL_DST_COLOR, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Three points, all at the button's F(), at G()+10, G()-10 and G()+10, so the path ends
        // where it begins. PulseListener reacts to waypoint indices 0, 1 and 2.
        s path = new s(3).a(sprite.F(), sprite.G() + 10).a(
                sprite.F(), sprite.G() - 10).a(sprite.F(),
                sprite.G() + 10);
        // playLabel has to exist before this is attached, because PulseListener calls playLabel.a
        // at each waypoint.
        sprite.a(new j(new o(2.8f,
                path, new PulseListener(this))));

        sprite.j(0.85f);
        playLabel.j(0.85f);
    }

    private void createSettingsButton() {
        h settingsButton = new SettingsButton(this, 0, 0,
                ResourceManager.settingsButton,
                ResourceManager.getVertexBufferManager());
        settingsButton.b(settingsButton.H(), ResourceManager.screenWidth - settingsButton.J());
        b(settingsButton);
        a((org.andengine.c.c.d) settingsButton);
    }

    private void createRateButton() {
        h rateButton = new RateButton(this, 0, 0,
                ResourceManager.starButtonMenu,
                ResourceManager.getVertexBufferManager());
        rateButton.b(rateButton.H(), rateButton.J());
        b(rateButton);
        a((org.andengine.c.c.d) rateButton);
    }

    private void createLeaderboardButton() {
        h leaderboardButton = new LeaderboardButton(this, 0, 0,
                ResourceManager.gameCenterButtonMenu,
                ResourceManager.getVertexBufferManager());
        // e.g. screenHeight 1280, screenWidth 720 and H() = J() = 64 put the leaderboard button at
        // (1216, 656).
        leaderboardButton.b(ResourceManager.screenHeight
                - leaderboardButton.H(), ResourceManager.screenWidth - leaderboardButton.J());
        b(leaderboardButton);
        a((org.andengine.c.c.d) leaderboardButton);
    }

    private void createInfoButton() {
        h infoButton = new InfoButton(this, 0, 0,
                ResourceManager.creditsButton,
                ResourceManager.getVertexBufferManager());
        infoButton.b(ResourceManager.screenHeight - infoButton.H(),
                infoButton.J());
        b(infoButton);
        a((org.andengine.c.c.d) infoButton);
    }

    private void createTutorialButton() {
        h tutorialButton = new TutorialButton(this, 0, 0,
                ResourceManager.tutorialButton,
                ResourceManager.getVertexBufferManager());
        tutorialButton.b(ResourceManager.screenHeight
                        - tutorialButton.H(),
                ResourceManager.halfScreenWidth);
        b(tutorialButton);
        a((org.andengine.c.c.d) tutorialButton);
    }

    private void createShareButton() {
        h shareButton = new ShareButton(this, 0, 0,
                ResourceManager.shareButton,
                ResourceManager.getVertexBufferManager());
        shareButton.b(shareButton.H(),
                ResourceManager.halfScreenWidth);
        b(shareButton);
        a((org.andengine.c.c.d) shareButton);
    }

    /**
     * Builds the one-time tutorial offer: a panel with text, a check button that starts the
     * tutorial, and a close button that brings the menu back. PlayButton calls this while
     * tutorialOffered is false.
     */
    final void showTutorialOffer() {
        final h tutorialPanel = SpriteFactory
                .createSpriteAtOrigin(ResourceManager.tutorialDialogBg);

        b_2 tutorialText = new b_2(0,
                0, ResourceManager.font52,
                ResourceManager.getString(R.string.try_tutorial_first),
                ResourceManager.getVertexBufferManager());
        // The text is passed to the panel's own b, not the scene's, and is placed at half the
        // panel's H() and J().
        tutorialText.b(tutorialPanel.H() / 2,
                tutorialPanel.J() / 2);
        tutorialPanel.b(tutorialText);

        final d checkButton = SpriteFactory
                .createSprite(ResourceManager.blueCheckButton);
        final d closeButton = SpriteFactory
                .createSprite(ResourceManager.closeButton);
        // The two buttons sit one H() either side of halfScreenHeight. The panel goes at 2.5 times
        // checkButton's J(); e.g. J()=80 gives 200.
        checkButton.b(ResourceManager.halfScreenHeight
                        + checkButton.H(),
                checkButton.J());
        closeButton.b(ResourceManager.halfScreenHeight
                        - closeButton.H(),
                closeButton.J());

        tutorialPanel.b(ResourceManager.halfScreenHeight, checkButton.J()
                * 5 / 2);

        b(tutorialPanel);
        b(checkButton);
        b(closeButton);

        // The close listener gets all three offer entities, so it can call b(false) on them along
        // with b(true) on the play button and its label.
        checkButton.a(new PlayGameListener(this));

        closeButton.a(new RevealMenuListener(this, checkButton, closeButton,
                tutorialPanel));

        a((org.andengine.c.c.d) checkButton);
        a((org.andengine.c.c.d) closeButton);

    }

    /**
     * Four clouds sit at 1/2, 1/5, 3/2 and 3/4 of halfScreenHeight, offset +85, +35, -5 and -40
     * from three quarters of screenWidth. cloud0 and cloud3 get amplitude screenHeight/160, and
     * cloud1 and cloud2 get twice that; e.g. screenHeight 1280 gives 8 and 16. cloud3 and cloud2
     * are reversed.
     */
    private void addDecorations() {
        h cloud0 = new h(ResourceManager.halfScreenHeight / 2,
                ResourceManager.screenWidth * 3 / 4 + 85,
                ResourceManager.cloud1, ResourceManager.getVertexBufferManager());
        h cloud1 = new h(ResourceManager.halfScreenHeight / 5,
                ResourceManager.screenWidth * 3 / 4 + 35,
                ResourceManager.cloud2, ResourceManager.getVertexBufferManager());
        h cloud2 = new h(ResourceManager.halfScreenHeight * 3 / 2,
                ResourceManager.screenWidth * 3 / 4 - 5,
                ResourceManager.cloud3, ResourceManager.getVertexBufferManager());
        h cloud3 = new h(
                ResourceManager.halfScreenHeight * 3 / 4,
                ResourceManager.screenWidth * 3 / 4 - 40,
                ResourceManager.cloud4, ResourceManager.getVertexBufferManager());

        float factor = ResourceManager.screenHeight / 160f;
        startWobble(cloud0, false, factor);
        b(cloud0);
        startWobble(cloud3, true, factor);
        b(cloud3);

        factor = ResourceManager.screenHeight / 80f;
        startWobble(cloud1, false, factor);
        b(cloud1);
        startWobble(cloud2, true, factor);
        b(cloud2);
    }

    /**
     * Each call returns a new e holding only the preloadingTextures image at (halfScreenHeight,
     * 0.75 * halfScreenWidth); e.g. halfScreenWidth 360 gives 270.
     */
    @Override
    public e buildRootEntity() {
        e root = new e();
        root.f(true);
        root.a(new org.andengine.c.c.a.a_2(org.andengine.g.a.c.a_2.a));
        h preloadingTextures = new h(0,0, ResourceManager.preloadingTextures, ResourceManager.getVertexBufferManager());
        preloadingTextures.b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth * .75f);
        root.b(preloadingTextures);
        return root;
    }

    /**
     * Left empty; menu resources are loaded inside createScene through
     * ResourceManager.loadMenuResources.
     */
    @Override
    public void loadResources() {

    }

    @Override
    public void createScene() {
        Logger.logInfo("onLoadScene");
        super.createScene();

        ResourceManager.loadMenuResources();

        // Read before createButtons, so PlayButton sees the stored value on its first press.
        tutorialOffered = GamePrefs.hasBeenOfferedTutorial(ResourceManager.getActivity());
        final h background = new h(0,0, ResourceManager.menuBackground, ResourceManager.getVertexBufferManager());
        background.b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);
        b(background);

        addDecorations();

        addLogo();
        createButtons();

        // Repeats the base class's null call to a, then passes halfScreenHeight and
        // halfScreenWidth to the camera's a.
        ResourceManager.getCamera().a((c_2) null);
        ResourceManager.getCamera().a(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);

        // Inherited field, set false only after every entity above is built.
        deferred = false;
    }

    @Override
    public void onShow() {
        // The menu music and the interstitial request come from this task, passed to the engine's
        // a with true.
        ResourceManager.getEngine().a(new PlayMenuMusicTask(this), true);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void releaseResources() {
        // ClearMenuTask goes to the engine's a before unloadMenuResources is called.
        ResourceManager.getEngine().a(new ClearMenuTask(this));

        ResourceManager.unloadMenuResources();
    }


}
