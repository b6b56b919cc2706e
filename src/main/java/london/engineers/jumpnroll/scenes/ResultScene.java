package london.engineers.jumpnroll.scenes;

import android.view.VelocityTracker;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.input.GestureCallbacks;
import london.engineers.jumpnroll.input.GestureTouchHandler;
import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.GameListener;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.Colors;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.util.BlendModes;
import london.engineers.jumpnroll.util.GamePrefs;

import org.andengine.c.f.b_2;

/**
 * Builds and drives the end-of-level result screen, using one shared instance for every visit.
 * onCreateScene reads the current level's latest and best scores, picks high-score or plain panel
 * textures and plays the matching sound. It then builds the overlay, panels, buttons, spotlight,
 * hint and purchase panel. A purchase runs PurchaseButton, then AdsManager, then onPurchased,
 * which posts ResumeAction to set gameOver; ContinueButton or isBlocking then call resetState to
 * bring the result buttons and intro back. Helper classes in the package reach into the
 * package-private fields gameOver, purchased, scroller, replayButton and the gesture fields.
 */
public class ResultScene extends BaseScene implements GameListener {

    /**
     * Created eagerly when the class loads and handed out by getInstance(). onCreateScene builds the
     * contents later.
     */
    private static final ResultScene instance = new ResultScene();

    /**
     * buildHint starts this sprite with k(0f); fadeHintIn and fadeHintOut later give it modifiers
     * running between 0.55 and 0.
     */
    private org.andengine.c.e.h hintSprite;

    private org.andengine.c.e.h homeButton;
    private org.andengine.c.e.h rateButton;
    private org.andengine.c.e.h gameCenterButton;
    private org.andengine.c.e.h shareButton;
    /**
     * This field is package-private because FadeCallback gives it its modifier.
     */
    org.andengine.c.e.h replayButton;

    private org.andengine.c.b.c spotlight;

    private org.andengine.c.e.h mainPanel;
    private org.andengine.c.e.h secondaryPanel;

    private org.andengine.c.e.h resultPanel;
    private org.andengine.c.e.h resultHeader;

    /**
     * Only ResumeAction sets this to true, and only resetState sets it back to false;
     * ContinueButton and isBlocking call resetState only while it is true.
     */
    boolean gameOver = false;

    private org.andengine.c.b.c dimOverlay;

    /**
     * updateCameraBounds computes these four bounds once, and resumeCamera hands the same values
     * to the camera again after a purchase.
     */
    private float camLeft;
    private float camBottom;
    private float camRight;
    private float camTop;

    org.andengine.e.b.b.h scrollDetector;

    VelocityTracker velocityTracker;

    /**
     * updateCameraBounds assigns this from ResourceManager.getCamera(), and FlingListener passes
     * fling velocities to it.
     */
    GameCamera scroller;
    /**
     * This is null until GestureSetupTask runs on the UI thread after initListeners posts it.
     */
    GestureTouchHandler gestureDetector;
    GestureCallbacks gestureListener;

    private org.andengine.e.b.b.g scrollListener;
    /**
     * resumeCamera passes this to a, and clearTouchListener passes null through the same overload.
     */
    private org.andengine.c.c.c touchListener;

    private b_2 purchaseText;
    private b_2 eyeRevealText;
    private org.andengine.c.e.h purchaseButton;
    private org.andengine.c.e.h continueButton;
    private org.andengine.c.e.h eyeSprite;
    private org.andengine.c.b.c purchaseOverlay;

    boolean purchased = false;

    /**
     * Builds the score header and score panel and attaches the percentage, the attempts label and,
     * for a new best, two stars. The header's second coordinate uses the panel's formula applied
     * to the shadow texture, plus 30 * textScale.
     */
    private void buildResult(int score, int attempts, boolean isNewBest) {

        resultHeader = new org.andengine.c.e.h(ResourceManager.halfScreenHeight,
                (ResourceManager.screenWidth - ResourceManager.blackScoreBoxShadow.c() / 2f) + (30 * ResourceManager.textScale),
                ResourceManager.blackScoreBoxShadow, ResourceManager.getVertexBufferManager());

        b(resultHeader);

        resultPanel = new org.andengine.c.e.h(ResourceManager.halfScreenHeight, ResourceManager.screenWidth - ResourceManager.blackScoreBox.c() / 2f,
                ResourceManager.blackScoreBox, ResourceManager.getVertexBufferManager());

        b(resultPanel);

        BlendModes.enableMultiplyBlend(resultHeader);

        // This gives a capacity of 4, enough for the widest expected value "100%"; a score of 7
        // gives "7%" with 2 characters.
        int maxNumChars = "100%".length();
        b_2 percentageText = new b_2(resultPanel.H() / 2f,
                3f * resultPanel.J() / 4.2f, ResourceManager.font92, Integer.toString(score) + "%", maxNumChars, ResourceManager.getVertexBufferManager());
        percentageText.a(Colors.YELLOW);
        percentageText.a(org.andengine.g.a.a.a_2.CENTER);
        resultPanel.b(percentageText);

        // The capacity is the length of the label with the count, whatever the language or count.
        String attemptsText = ResourceManager.getString(R.string.attempts) + " " + attempts;
        b_2 attemptsLabel = new b_2(resultPanel.H() / 2f,
                resultPanel.J() / 3.2f, ResourceManager.font36,
                attemptsText, attemptsText.length(), ResourceManager.getVertexBufferManager());

        resultPanel.b(attemptsLabel);

        // The stars sit at the percentage text's G() height. star1 is its own H() in from the
        // left, star2 is the panel's H() minus its own H(), and only star2 gets f(true).
        if (isNewBest) {
            org.andengine.c.e.h star1 = SpriteFactory.createSpriteAtOrigin(ResourceManager.yellowStar);
            org.andengine.c.e.h star2 = SpriteFactory.createSpriteAtOrigin(ResourceManager.yellowStar);
            star1.b(star1.H(), percentageText.G());
            star2.b(resultPanel.H() - star2.H(), percentageText.G());
            star2.f(true);
            resultPanel.b(star1);
            resultPanel.b(star2);
        }

        // Both sprites start with b(false); showResultButtons passes true and hideResultButtons
        // passes false to the same pair.
        resultPanel.b(false);
        resultHeader.b(false);
    }

    private void fadeHintIn() {
        // The modifier is built with 0.15, 0.55, 0.0, the last two being the reverse of
        // fadeHintOut's. resetState calls this method.
        hintSprite.a(new org.andengine.c.a.a_2(0.15f, 0.55f, 0.0f));
    }

    /**
     * Passes all five buttons to a in a fixed order; detachButtons passes the same five to b.
     * buildButtons calls this method, and resetState calls it again.
     */
    private void attachButtons() {
        a((org.andengine.c.c.d) homeButton);
        a((org.andengine.c.c.d) shareButton);
        a((org.andengine.c.c.d) rateButton);
        a((org.andengine.c.c.d) gameCenterButton);
        a((org.andengine.c.c.d) replayButton);
    }

    private void updateCameraBounds() {
        // Width is taken from gameHeight and height from gameWidth, the same swap the layout code
        // makes when it passes gameHeight where constructors take pX. With gameWidth 720, camTop
        // ends at 1440.
        float levelGameWidth = ResourceManager.gameHeight;
        float levelGameHeight = ResourceManager.gameWidth;

        // applyCameraBounds and FlingListener read this field, so onCreateScene calls this method
        // first.
        scroller = ResourceManager.getCamera();

        // Each clamped value is overwritten, so the bounds always span the whole level.
        camLeft = scroller.n() - levelGameWidth;
        camLeft = camLeft > 0f ? camLeft : 0;
        camLeft = 0f;
        camBottom = scroller.o() - levelGameHeight;
        camBottom = camBottom > 0f ? camBottom : 0;
        camBottom = 0f;
        camRight = scroller.n() + levelGameWidth;
        camRight = camRight > GameProgress.getInstance().getLength() ? GameProgress.getInstance().getLength() : camRight;
        camRight = GameProgress.getInstance().getLength();
        camTop = scroller.o() + levelGameHeight;
        camTop = camTop > levelGameHeight*2 ? levelGameHeight*2 : camTop;
        camTop = levelGameHeight*2;
    }

    private void applyCameraBounds() {
        scroller.a(camLeft, camBottom, camRight, camTop);
    }

    public static ResultScene getInstance() {
        return instance;
    }

    /**
     * Both panels get the same modifier values, 0.75 from 0 to 1. Only the secondary one carries
     * FadeCallback, which starts the replay button's own modifier.
     */
    private void animatePanels() {
        // The main panel gets its modifier without a listener, so its completion triggers nothing
        // here.
        mainPanel.a(
                new org.andengine.c.a.t(0.75f, 0f, 1f, org.andengine.g.g.a.b.a()));
        secondaryPanel.a(
                new org.andengine.c.a.t(0.75f, 0f, 1f, new FadeCallback(this), org.andengine.g.g.a.b.a()));
    }

    private void showIntro() {
        // resetState uses this method. hideIntro gives the same two sprites g modifiers instead of
        // f, and gives secondaryPanel false.
        mainPanel.a(new org.andengine.c.a.f(0.15f));
        replayButton.a(new org.andengine.c.a.f(0.15f));
        secondaryPanel.b(true);
    }

    /**
     * The replay button is placed below mainPanel using its position and size, so buildPanels must
     * run first. onCreateScene keeps that order.
     */
    private void buildButtons(float gameHeight, float gameWidth) {
        // The second coordinate is mainPanel's G() minus J() minus half the replay texture's c().
        // With G 400, J 100 and c 80, the button lands at 260.
        replayButton = new ReplayButton(this, gameHeight / 2f,
                (mainPanel.G() - mainPanel.J()) - (ResourceManager.replayButton.c() / 2f), ResourceManager.replayButton, ResourceManager.getVertexBufferManager());
        homeButton = new HomeButton(this, 0f, 0f, ResourceManager.back, ResourceManager.getVertexBufferManager());
        shareButton = new ShareButton(this, 0f, 0f, ResourceManager.shareButtonGame, ResourceManager.getVertexBufferManager());
        gameCenterButton = new GameCenterButton(this, 0f, 0f, ResourceManager.gameCenterButton, ResourceManager.getVertexBufferManager());
        rateButton = new RateButton(this, 0f, 0f, ResourceManager.starButton, ResourceManager.getVertexBufferManager());

        // The four small buttons are constructed at 0,0 and placed afterwards, because each
        // position reads that sprite's own H() or J().
        homeButton.b(homeButton.H(), gameWidth - homeButton.J());
        gameCenterButton.b(gameCenterButton.H(), ResourceManager.halfScreenWidth);
        shareButton.b(gameHeight - shareButton.H(), shareButton.J());
        rateButton.b(rateButton.H(), rateButton.J());

        b(homeButton);
        b(shareButton);
        b(gameCenterButton);
        b(rateButton);
        b(replayButton);

        // This runs after all five buttons exist, because it reads every button field and
        // mainPanel.
        enableButtonBlending();

        homeButton.k(0f);
        shareButton.k(0f);
        gameCenterButton.k(0f);
        rateButton.k(0f);
        replayButton.j(0f);

        // Buttons are passed to a only after they have been built, placed and blended.
        attachButtons();
    }

    private org.andengine.c.e.h buildPanels(float gameHeight, float gameWidth) {
        // Both scores are read for GameProgress's current level before anything is stored, so the
        // comparison sees the previous best.
        int maxScore = GamePrefs.getMaxScore(ResourceManager.getActivity(), GameProgress.getInstance().getLevel());
        int score = GamePrefs.getLatestScore(ResourceManager.getActivity(), GameProgress.getInstance().getLevel());
        int attempts = GameProgress.getInstance().getAttempts();

        org.andengine.opengl.c.c.d gameOverPanel;
        org.andengine.opengl.c.c.d gameOverSecondaryPanel;

        // The test is strictly greater. With maxScore 80, a score of 85 stores 85 and shows the
        // high-score panels with stars, while a repeat 80 takes the plain path.
        if (score > maxScore) {
            gameOverPanel = ResourceManager.gameoverHighscore;
            gameOverSecondaryPanel = ResourceManager.gameoverHighscoreShadow;
            GamePrefs.setMaxScore(ResourceManager.getActivity(), score, GameProgress.getInstance().getLevel());
            buildResult(score, attempts, true);
            ResourceManager.congratulationsSound.e();
            // setMaxScore has already run by the time getTotalMaxScore is read for submitScore.
            GameProgress.getInstance().submitScore(GamePrefs.getTotalMaxScore(ResourceManager.getActivity()));
        }
        else {
            buildResult(score, attempts, false);
            gameOverPanel = ResourceManager.gameoverNoHighscore;
            gameOverSecondaryPanel = ResourceManager.gameoverNoHighscoreShadow;
            ResourceManager.gameOverSound.e();
        }

        mainPanel = SpriteFactory.createSpriteAt(gameHeight / 2f, gameWidth / 2f, gameOverPanel);
        b(mainPanel);

        // The secondary panel is created at mainPanel's F() and G(), so both panels share one
        // spot; only the secondary panel gets multiply blending.
        secondaryPanel = SpriteFactory.createSpriteAt(mainPanel.F(), mainPanel.G(), gameOverSecondaryPanel);
        BlendModes.enableMultiplyBlend(secondaryPanel);
        b(secondaryPanel);

        mainPanel.j(0f);
        secondaryPanel.j(0f);

        return mainPanel;
    }

    final void hideIntro() {
        replayButton.a(new org.andengine.c.a.g(0.15f));
        mainPanel.a(new org.andengine.c.a.g(0.15f));
        secondaryPanel.b(false);
    }

    private void showResultButtons() {
        // The dim overlay's modifier runs from 0.0 to 0.6, matching the fourth value dimOverlay
        // gets at creation. hideResultButtons passes 0.6 to 0 and gives the same four buttons g
        // modifiers.
        dimOverlay.a(new org.andengine.c.a.a_2(0.15f, 0.0f, 0.6f));
        homeButton.a(new org.andengine.c.a.f(0.15f));
        shareButton.a(new org.andengine.c.a.f(0.15f));
        gameCenterButton.a(new org.andengine.c.a.f(0.15f));
        rateButton.a(new org.andengine.c.a.f(0.15f));
        resultPanel.b(true);
        resultHeader.b(true);
    }

    final void hideResultButtons() {
        dimOverlay.a(new org.andengine.c.a.a_2(0.15f, 0.6f, 0f));
        homeButton.a(new org.andengine.c.a.g(0.15f));
        shareButton.a(new org.andengine.c.a.g(0.15f));
        gameCenterButton.a(new org.andengine.c.a.g(0.15f));
        rateButton.a(new org.andengine.c.a.g(0.15f));
        resultPanel.b(false);
        resultHeader.b(false);
    }

    private void enableButtonBlending() {
        BlendModes.enableStraightAlphaBlend(homeButton);
        BlendModes.enableStraightAlphaBlend(shareButton);
        BlendModes.enableStraightAlphaBlend(gameCenterButton);
        BlendModes.enableStraightAlphaBlend(rateButton);
        BlendModes.enableStraightAlphaBlend(replayButton);
        BlendModes.enableStraightAlphaBlend(mainPanel);
    }

    final void detachButtons() {
        b((org.andengine.c.c.d)homeButton);
        b((org.andengine.c.c.d)shareButton);
        b((org.andengine.c.c.d)rateButton);
        b((org.andengine.c.c.d)gameCenterButton);
        b((org.andengine.c.c.d)replayButton);
    }

    private void buildSpotlight() {
        // The control is sized from eyeIcon's b() and c() times 1.5, so 64 by 48 becomes 96 by 72.
        // The icon sits at half the control's H() and J().
        spotlight = new RevealEyeControl(this, 0f, 0f, ResourceManager.eyeIcon.b() * 3f / 2, ResourceManager.eyeIcon.c() * 3f / 2,
                ResourceManager.getVertexBufferManager());

        spotlight.a(org.andengine.g.a.c.a_2.i);

        org.andengine.c.e.h eyeIcon = new org.andengine.c.e.h(spotlight.H() / 2f, spotlight.J() / 2f, ResourceManager.eyeIcon, ResourceManager.getVertexBufferManager());
        spotlight.b(eyeIcon);

        // The control is placed using the icon's H() and J() rather than its own, so the placement
        // step must follow the icon's creation.
        spotlight.b(ResourceManager.gameHeight - eyeIcon.H(), ResourceManager.gameWidth - eyeIcon.J());

        b(spotlight);

        a((org.andengine.c.c.d) spotlight);

        spotlight.a(99);
    }

    final void resetState() {
        // gameOver is cleared first, so a second isBlocking call in a row returns false.
        gameOver = false;
        showResultButtons();
        showIntro();
        attachButtons();
        // This undoes the touch listener that resumeCamera set after the purchase.
        clearTouchListener();
        fadeHintIn();
        // The purchase panel steps run only if hidePurchase's guard passes.
        hidePurchase();
    }

    private void buildHint() {
        hintSprite = SpriteFactory.createSpriteAtOrigin(ResourceManager.sceneRevealControl);
        hintSprite.b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);

        b(hintSprite);

        BlendModes.enableStraightAlphaBlend(hintSprite);

        hintSprite.k(0f);
    }

    private void initListeners() {

        touchListener = new SceneTouchListener(this);

        scrollListener = new ScrollListener(this);

        gestureListener = new FlingListener(this);

        // This detector receives the ScrollListener created just above, so the listener must exist
        // first.
        scrollDetector = new org.andengine.e.b.b.h(1.0f, scrollListener);

        // The gesture detector has to be created on the UI thread.
        ResourceManager.getActivity().runOnUiThread(new GestureSetupTask(this));
    }

    /**
     * Reapplies updateCameraBounds' values to ResourceManager's camera, then passes touchListener
     * to a. ResumeAction calls this method after a purchase.
     */
    final void resumeCamera() {
        ResourceManager.getCamera().a(camLeft, camBottom, camRight, camTop);
        a(touchListener);
    }

    private void clearTouchListener() {
        a((org.andengine.c.c.c) null);
    }

    /**
     * Builds the purchase overlay, the image, the description, the purchase button and the
     * continue button. The overlay is given four zeros through a_2, whereas dimOverlay gets 0.6 as
     * the fourth value.
     */
    private void buildPurchasePanel() {

        purchaseOverlay = new org.andengine.c.b.c(ResourceManager.gameHeight / 2, ResourceManager.gameWidth / 2, ResourceManager.gameHeight, ResourceManager.gameWidth + 10, ResourceManager.getVertexBufferManager());
        purchaseOverlay.a(new org.andengine.g.a.c.a_2(0f, 0f, 0f, 0f));
        b(purchaseOverlay);

        eyeSprite = SpriteFactory.createSpriteAtOrigin(ResourceManager.buyEyeRevealImage);
        eyeSprite.b(ResourceManager.halfScreenHeight, ResourceManager.gameWidth - eyeSprite.J());
        eyeSprite.k(0f);

        eyeRevealText = new b_2(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.font52, ResourceManager.getString(R.string.eye_reveal_description), ResourceManager.getVertexBufferManager());
        eyeRevealText.a(org.andengine.g.a.a.a_2.CENTER);
        eyeRevealText.b(false);

        purchaseButton = new PurchaseButton(this, 0f, 0f, ResourceManager.blackButton, ResourceManager.getVertexBufferManager());
        purchaseButton.b(ResourceManager.halfScreenHeight, purchaseButton.J() * 2f);
        purchaseButton.b(false);

        continueButton = new ContinueButton(this, 0f, 0f, ResourceManager.back, ResourceManager.getVertexBufferManager());
        continueButton.b(continueButton.H(), ResourceManager.screenWidth - continueButton.J());
        continueButton.k(0f);

        // purchaseText is positioned from half of purchaseButton's H() and J(), raised by 10 *
        // textScale, and is passed to purchaseButton.b rather than to the scene's b.
        purchaseText = new b_2(purchaseButton.H() / 2, purchaseButton.J() / 2 + (10 * ResourceManager.textScale), ResourceManager.font68, ResourceManager.getString(R.string.purchase), ResourceManager.getVertexBufferManager()  );
        purchaseText.a(org.andengine.g.a.a.a_2.CENTER);

        b(eyeSprite);
        b(eyeRevealText);
        b(purchaseButton);
        b(continueButton);
        purchaseButton.b(purchaseText);

        BlendModes.enableStraightAlphaBlend(eyeSprite);
        BlendModes.enableStraightAlphaBlend(continueButton);
    }

    /**
     * Passes purchaseButton and continueButton to a, and hidePurchase passes them to b, so these
     * two lists must stay paired.
     */
    final void showPurchase() {
        purchaseOverlay.a(new org.andengine.c.a.a_2(0.15f, 0.0f, 0.6f));
        continueButton.a(new org.andengine.c.a.f(0.15f));
        eyeSprite.a(new org.andengine.c.a.f(0.15f));
        eyeRevealText.b(true);
        purchaseButton.b(true);
        a((org.andengine.c.c.d)purchaseButton);
        a((org.andengine.c.c.d)continueButton);
    }

    final void hidePurchase() {

        // resetState and ResumeAction both call this method. The steps run only when
        // purchaseOverlay.Q() is above zero; otherwise nothing changes, not even the buttons
        // passed to b.
        if (purchaseOverlay.Q() > 0f) {
            purchaseOverlay.a(new org.andengine.c.a.a_2(0.15f, 0.6f, 0f));
            eyeSprite.a(new org.andengine.c.a.g(0.15f));
            eyeRevealText.b(false);
            purchaseButton.b(false);
            continueButton.a(new org.andengine.c.a.g(0.15f));
            b((org.andengine.c.c.d) purchaseButton);
            b((org.andengine.c.c.d) continueButton);
        }
    }

    final void fadeHintOut() {
        hintSprite.a(new org.andengine.c.a.a_2(0.15f, 0.0f, 0.55f));
    }

    @Override
    public void onCreateScene() {
        // The calls in onCreateScene follow a needed order. updateCameraBounds sets scroller
        // before applyCameraBounds uses it, and dimOverlay exists before showResultButtons gives
        // it a modifier. The panels come before the buttons, and every sprite exists before
        // showResultButtons and animatePanels touch them.
        au();
        T();
        av();
        W();

        h(true);
        g(true);

        float gameHeight = ResourceManager.gameHeight;
        float gameWidth = ResourceManager.gameWidth;
        updateCameraBounds();
        applyCameraBounds();

        // Read once here. onInventoryUpdated and ResumeAction can set it to true, and this code never
        // sets it back to false.
        purchased = AdsManager.getInstance().isPurchased(AdsManager.levelRevealSku);

        dimOverlay = new org.andengine.c.b.c(gameHeight / 2f, gameWidth / 2f,
                gameHeight, gameWidth + 10, ResourceManager.getVertexBufferManager());
        dimOverlay.a(new org.andengine.g.a.c.a_2(0.0f, 0f, 0f, 0.6f));
        b(dimOverlay);

        // The return value is not used; buildButtons reads mainPanel from the field instead.
        buildPanels(gameHeight, gameWidth);
        buildButtons(gameHeight, gameWidth);
        buildSpotlight();
        buildHint();
        buildPurchasePanel();

        showResultButtons();
        animatePanels();

        // This comes last, so no fling reaches scroller before the scene is built.
        initListeners();

        U();
    }

    /**
     * Only records ownership. The screen reacts in onPurchased.
     */
    @Override
    public void onInventoryUpdated(ProductEvent event) {
        if (event.hasPurchase(AdsManager.levelRevealSku)) {
            purchased = true;
        }
    }

    @Override
    public void onPurchased(StoreEvent e) {

        // A null event or any other SKU does nothing. For levelRevealSku, ResumeAction is handed
        // to the engine's a rather than run on the calling thread.
        if (e != null && e.getSku().equals(AdsManager.levelRevealSku)) {
            ResourceManager.getEngine().a(new ResumeAction(this));
        }
    }

    @Override
    protected void attachTo(SceneCallback callback) {
        // Reports the close back at once; a null callback is ignored.
        if (callback != null)
            callback.onSceneClosed(this);
    }

    @Override
    public void enter() {
        super.enter();
        // created is cleared after super.enter, so this method replaces whatever value super.enter
        // leaves there with false.
        this.created = false;
    }

    /**
     * Pairs with onLeave, so the one shared instance is added and removed once per visit.
     */
    @Override public void onEnter() { AdsManager.getInstance().addListener(this); }

    @Override public void onLeave() {
        AdsManager.getInstance().removeListener(this);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public boolean isBlocking() {
        // Returns true only while gameOver is set and resets the state as a side effect. After
        // ResumeAction, the first call returns true and clears gameOver, and the next call returns
        // false.
        boolean blockingScene = false;
        if (gameOver) {
            resetState();
            blockingScene = true;
        }

        return blockingScene;
    }
}
