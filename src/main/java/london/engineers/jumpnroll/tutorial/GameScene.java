/*
 * Runs one jump-and-roll level. createScene builds the physics world with the scaled gravity, the
 * background layers, the ground, the contact listener, the hold detector, the update listener and
 * two HUD buttons, and onShow registers this scene for purchase events and posts a
 * DeferredInitRunnable. Touch events go to the hold detector, whose start, hold and finish
 * callbacks share holdTime, holdAllowed, isJumping and hasLanded with the contact callbacks, and a
 * released hold starts a jump sized by holdTime. Contact callbacks decide landing, free fall,
 * finishLevel for group 8 or gameOver. Once gameOver is set, the hold and contact callbacks,
 * gameOver and finishLevel do nothing until resetScene clears it.
 */
package london.engineers.jumpnroll.tutorial;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.crashlytics.android.answers.LevelEndEvent;

import java.util.ArrayList;
import java.util.List;

import london.engineers.jumpnroll.player.Player;
import london.engineers.jumpnroll.player.JumpMeter;
import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.modifiers.sequence.ParallaxBackground;
import london.engineers.jumpnroll.graphics.components.background.SequenceStep;
import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.graphics.components.effects.GhostTrail;
import london.engineers.jumpnroll.physics.MotionTuning;
import london.engineers.jumpnroll.physics.levels.BodyFactory;
import london.engineers.jumpnroll.physics.levels.PointLoader;
import london.engineers.jumpnroll.physics.levels.SlidePoint;
import london.engineers.jumpnroll.physics.behaviours.BehaviourRegistry;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.GameListener;
import london.engineers.jumpnroll.util.BlendModes;
import london.engineers.jumpnroll.util.GamePrefs;

import org.andengine.input.touch.detector.ContinuousHoldDetector;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.input.touch.detector.IHoldDetectorListener;

/**
 * Receives purchase callbacks through GameListener and hold callbacks through
 * IHoldDetectorListener; the override a(scene, event) passes every scene touch event to
 * holdDetector and always returns true.
 */
public class GameScene extends AbstractGameScene implements GameListener, org.andengine.c.c.c, IHoldDetectorListener {

    /**
     * Created in createScene with gravity on the y axis; resetScene removes the player and
     * obstacle bodies from it, but skips that step while it is still null.
     */
    protected org.andengine.d.a.a.d physicsWorld;
    protected ContinuousHoldDetector holdDetector;
    protected Player player;
    protected org.andengine.c.e.a_2 exitPortal;
    protected org.andengine.c.e.h pauseIcon;
    protected org.andengine.c.b.c floorRect;
    protected Body groundBody;
    protected ParallaxBackground backgroundSequence;
    /**
     * Reloaded from allHelpScreensShown on every resetScene.
     */
    protected boolean unlocked;
    protected GameCamera camera;
    protected JumpMeter jumpMeter;
    protected BodyFactory bodyFactory;
    protected PointLoader obstacleLayout;
    protected GhostTrail ghostTrail;
    protected final float zeroSpeed = 0f;
    /**
     * The same 600 is passed to the JumpMeter in createJumpMeter.
     */
    protected final long maxHoldTime = 600;
    /**
     * Negative, so bodies fall along y; with textScale 1 and speed factor 1 it is -44.13, and both
     * factors make it stronger.
     */
    protected final float gravity = -44.129925f * ResourceManager.textScale * MotionTuning.getSpeedFactor();
    /**
     * Divided by the same product that gravity multiplies by, so with textScale 2 and speed factor
     * 1 the impulse is 9.5 while gravity doubles.
     */
    protected final float jumpImpulse = 19f / (ResourceManager.textScale * MotionTuning.getSpeedFactor());
    protected final float moveSpeed = 23f * ResourceManager.textScale / MotionTuning.getSpeedFactor();
    /**
     * Also used as the x velocity set on the player when it lands on a group 7 contact in
     * onContactBegin.
     */
    protected final float runSpeed = 16f * ResourceManager.textScale * GameProgress.getInstance().getScale();
    /**
     * x origin for layout points whose slideIndex is not -1, pushed right by the layout's max
     * distance; for example gameHeight 480, max distance 100 and textScale 2 give 680.
     */
    protected float baseOriginX = ResourceManager.gameHeight + MotionTuning.getMaxDistance() * ResourceManager.textScale;
    /**
     * x origin for layout points with slideIndex -1; it is gameHeight when the max distance is
     * positive, otherwise 0.
     */
    protected float wrapOffsetX = MotionTuning.getMaxDistance() > 0 ? ResourceManager.gameHeight : 0;
    private float unitScale = 1f * GameProgress.getInstance().getScale();
    /**
     * A third of gameHeight; also passed to the camera in updateCamera.
     */
    protected final float portalInset = ResourceManager.gameHeight / 3f;
    protected org.andengine.c.e.h groundSprite;
    /**
     * Shared start point of the entry portal and the player rectangle; for example
     * halfScreenHeight 400, gameHeight 480 and textScale 1 give 400 - 160 - 100 = 140.
     */
    protected final float portalX = ResourceManager.halfScreenHeight - portalInset - 100f * ResourceManager.textScale;
    protected final float portalY = ResourceManager.gameWidth / 2;
    /**
     * Given to every obstacle body in createObstacles, while exitTeleportTag goes to the exit
     * sensor body.
     */
    protected final String topObstacleTag = "topObstacle";
    protected final String exitTeleportTag = "exitTeleport";
    /**
     * Entities that resetScene detaches and disposes; createExitTeleport places the portal from
     * the last element, so that element must exist when it runs.
     */
    protected List<org.andengine.c.d.b> sceneEntities = new ArrayList<>();
    /**
     * Bodies that resetScene removes from physicsWorld; groundBody is not added here.
     */
    protected List<Body> bodies = new ArrayList<>();
    /**
     * Cleared when a hold starts while a jump cannot be prepared, or when the player lands during
     * a hold, so that hold cannot start a jump; set again on a clean landing or on release.
     */
    private boolean holdAllowed = true;
    protected boolean gameOver = false;
    /**
     * False after every resetScene; all hold callbacks are ignored until the first landing contact
     * sets it.
     */
    private boolean hasLanded = false;
    /**
     * Length of the current hold in ms, capped at maxHoldTime, and passed to jump on release.
     */
    private long holdTime = 0;
    protected boolean isJumping = false;
    /**
     * bestDistance is loaded from prefs in resetScene and raised by gameOver when a run goes
     * farther.
     */
    public float x, y, bestDistance = 0;
    /**
     * Loaded from the stored max score for the level in resetScene.
     */
    int starCount = 0;
    protected org.andengine.b.a_2 engine = ResourceManager.getEngine();
    /**
     * Stays false here, so the ghost trail is only built when it is set to true.
     */
    protected boolean hasTrail = false;

    void updateCamera() {
        camera.a(portalInset);
        camera.a(player.getRectangle());
    }

    /**
     * Called from gameOver; restart passes false to the same call on the ground's first fixture,
     * so the two calls pair up across a retry.
     */
    private void freezePlayer() {
        groundBody.i().get(0).a(true);
        player.launchPlayer();
    }

    /**
     * Adds seven layers, farthest first, using parallaxTextures 7 down to 1 (index 0 belongs to
     * the ground); the last four factors double from -0.0625 to -0.5, so nearer layers move
     * faster.
     */
    private void createBackground() {
        backgroundSequence = new ParallaxBackground(0, 0, 0);
        a(backgroundSequence);
        float backgroundY = ResourceManager.halfScreenHeight;
        org.andengine.opengl.d.e vbo = ResourceManager.getVertexBufferManager();
        org.andengine.c.e.h sprite0 = new org.andengine.c.e.h(0, 0, ResourceManager.parallaxTextures[7], vbo);
        sprite0.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.022727273f, sprite0));
        org.andengine.c.e.h sprite1 = new org.andengine.c.e.h(0, 40 * ResourceManager.textScale, ResourceManager.parallaxTextures[6], vbo);
        sprite1.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.027777778f, sprite1));
        org.andengine.c.e.h sprite2 = new org.andengine.c.e.h(0, 102 * ResourceManager.textScale, ResourceManager.parallaxTextures[5], vbo);
        sprite2.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.03125f, sprite2));
        org.andengine.c.e.h sprite3 = new org.andengine.c.e.h(0, 102 * ResourceManager.textScale, ResourceManager.parallaxTextures[4], vbo);
        sprite3.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.0625f, sprite3));
        org.andengine.c.e.h sprite4 = new org.andengine.c.e.h(0, 102 * ResourceManager.textScale, ResourceManager.parallaxTextures[3], vbo);
        sprite4.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.125f, sprite4));
        org.andengine.c.e.h sprite5 = new org.andengine.c.e.h(0, 102 * ResourceManager.textScale, ResourceManager.parallaxTextures[2], vbo);
        sprite5.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.25f, sprite5));
        org.andengine.c.e.h sprite6 = new org.andengine.c.e.h(0, 100 * ResourceManager.textScale, ResourceManager.parallaxTextures[1], vbo);
        sprite6.d(0, 0);
        backgroundSequence.addStep(new SequenceStep(-0.5f, sprite6));
        backgroundSequence.setSpeed(backgroundY);
    }

    /**
     * Animated portal at the player's start point, with frames 0, 1, 2, 1, 0 at 100 ms each, so
     * one cycle takes 500 ms; a TeleportListener is attached through its modifier, and restart
     * rebuilds it after each reset.
     */
    void createEntryPortal() {
        org.andengine.c.e.a_2 sprite = new org.andengine.c.e.a_2(portalX, portalY, ResourceManager.teleportCycleIn, ResourceManager.getVertexBufferManager());
        sprite.j(0f);
        sprite.a(new long[]{100, 100, 100, 100, 100}, new int[]{0, 1, 2, 1, 0});
        sprite.a(new org.andengine.c.a.t(1.0f, 0.0f, 1.0f, new TeleportListener(this)));
        b(sprite);
        sceneEntities.add(sprite);
        Logger.logInfo("Attached portal to scene");
    }

    /**
     * Writes the score before reading the total back, so the total includes this level. The total
     * is submitted and the level's achievements are unlocked. gameOver caps its score at 99, so
     * only this path stores 100.
     */
    private void saveProgress() {
        GamePrefs.setMaxScore(ResourceManager.getContext(), 100, GameProgress.getInstance().getLevel());
        GamePrefs.setLatestScore(ResourceManager.getContext(), 100, GameProgress.getInstance().getLevel());
        GamePrefs.unlockLevel(ResourceManager.getContext(), GameProgress.getInstance().getLevel() + 1);
        GameProgress.getInstance().submitScore(GamePrefs.getTotalMaxScore(ResourceManager.getContext()));
        GameProgress.getInstance().unlockAchievements(GameProgress.getInstance().getLevel());
    }

    private void createPauseButton() {
        // The pause button lives in the HUD as a touch area, two pauseButton.c() wide each
        // way. gameOver and restart toggle pauseIcon with b(false) and b(true).
        org.andengine.c.b.c rect = new PauseButton(this, 0, 0, ResourceManager.pauseButton.c() * 2, ResourceManager.pauseButton.c() * 2, ResourceManager.getVertexBufferManager());
        // x comes from back.b() and y from screenWidth minus back.c(), the same y that the second
        // button uses.
        rect.b(ResourceManager.back.b(), ResourceManager.screenWidth - ResourceManager.back.c());
        rect.b(org.andengine.g.a.c.a_2.J);
        rect.a(99);
        getHud().b(rect);
        getHud().a((org.andengine.c.c.d) rect);
        pauseIcon = new org.andengine.c.e.h(rect.H() / 2, rect.J() / 2, ResourceManager.pauseButton, ResourceManager.getVertexBufferManager());
        rect.b(pauseIcon);
    }

    /**
     * Builds a second HUD button, a TutorialReplayButton, on the opposite side at screenHeight -
     * back.b(); allowAdsReplay is false only on level 1. Its icon shows the "on" texture on level
     * 1, and on other levels only when jumpIndicatorSku is purchased, the same rule that
     * createJumpMeter uses.
     */
    private void createBottomBoundary() {
        boolean allowAdsReplay = GameProgress.getInstance().getLevel() != 1;
        floorRect = new TutorialReplayButton(this, 0, 0, ResourceManager.pauseButton.c() * 2, ResourceManager.pauseButton.c() * 2, ResourceManager.getVertexBufferManager(), allowAdsReplay);
        floorRect.b(ResourceManager.screenHeight - ResourceManager.back.b(), ResourceManager.screenWidth - ResourceManager.back.c());
        floorRect.b(org.andengine.g.a.c.a_2.J);
        floorRect.a(99);
        getHud().b(floorRect);
        getHud().a((org.andengine.c.c.d) floorRect);
        org.andengine.opengl.c.c.d textureRegion;
        if (GameProgress.getInstance().getLevel() == 1) {
            textureRegion = ResourceManager.showBuyJumpOn;
        } else {
            textureRegion = AdsManager.getInstance().isPurchased(AdsManager.jumpIndicatorSku) ? ResourceManager.showBuyJumpOn : ResourceManager.showBuyJumpOff;
        }
        org.andengine.c.e.h sprite = new org.andengine.c.e.h(floorRect.H() / 2, floorRect.J() / 2, textureRegion, ResourceManager.getVertexBufferManager());
        floorRect.b(sprite);
    }

    /**
     * Loads the player's shape definitions and builds its body on the rectangle at portalX,
     * portalY; Player receives the three scaled speeds from the fields above.
     */
    void createPlayer() {
        org.andengine.c.b.c rect = new org.andengine.c.b.c(portalX, portalY, ResourceManager.playerTextures.b(), ResourceManager.playerTextures.c(), ResourceManager.getVertexBufferManager());
        bodyFactory.loadDefinitions(ResourceManager.getActivity(), "player_body_shape.xml");
        Body body = bodyFactory.createBody("body_template_image", rect, physicsWorld);
        body.c(true);
        rect.a(body);
        body.a("player");
        player = new Player(rect, body, physicsWorld, this, jumpImpulse, moveSpeed, runSpeed);
        rect.j(0f);
        b(rect);
        rect.a(15);
        player.release();
        rect.a(new org.andengine.c.a.t(0.32f, 0.2f, 1.0f));
    }

    /**
     * Must run after createPlayer, since it reads the player rectangle's height and attaches to
     * it; the meter sits 15 units above half that height, and advance is enabled on level 1 or
     * once jumpIndicatorSku is bought.
     */
    void createJumpMeter() {
        jumpMeter = new JumpMeter(maxHoldTime, ResourceManager.equalizer.b(), player.getRectangle().J() / 2.0f + 15.0f, ResourceManager.equalizer, ResourceManager.getVertexBufferManager());
        jumpMeter.j(0.8f);
        BlendModes.enableStraightAlphaBlend(jumpMeter);
        jumpMeter.k(0f);
        player.getRectangle().b(jumpMeter);
        if (GameProgress.getInstance().getLevel() == 1 || AdsManager.getInstance().isPurchased(AdsManager.jumpIndicatorSku)) {
            jumpMeter.enableAdvance();
        } else {
            jumpMeter.disableAdvance();
        }
    }

    /**
     * isJumping is set before the SeekRunnable is posted, so hold and contact callbacks that
     * arrive before it runs already treat the player as in the air.
     */
    protected void jump(long duration) {
        isJumping = true;
        engine.a(new SeekRunnable(this, duration));
    }

    /**
     * A contact between B group 0 and A group 7 ending while not jumping means the player left
     * that surface without a jump; a rolling player is then setPrepared, otherwise markPrepared.
     */
    protected void onContactEnd(Contact contact) {
        if (!gameOver) {
            Logger.logInfo("endContact " + contact.a().d().k() + " " + contact.b().d().k() + " groupB " + contact.b().c().c + " groupA " + contact.a().c().c);
            if (contact.b().c().c == 0 && contact.a().c().c == 7) {
                if (!isJumping) {
                    Logger.logInfo("startFreeFall");
                    if (!player.isRolling()) {
                        player.markPrepared();
                    } else {
                        player.setPrepared();
                    }
                }
            }
        }
    }

    /**
     * jumpMeter is null until createJumpMeter runs, so an event that arrives before then only
     * updates the store state.
     */
    @Override
    public void onInventoryUpdated(ProductEvent event) {
        if (event.hasPurchase(AdsManager.jumpIndicatorSku)) {
            if (jumpMeter != null) {
                jumpMeter.enableAdvance();
            }
        }
    }

    /**
     * A null event is ignored; only the jump indicator sku enables the meter's advance.
     */
    @Override
    public void onPurchased(StoreEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSku().equals(AdsManager.jumpIndicatorSku)) {
            if (jumpMeter != null) {
                jumpMeter.enableAdvance();
            }
        }
    }

    /**
     * Each new hold resets holdTime; the preparation animation plays only from the idle state, and
     * any other state clears holdAllowed, so this hold shows no meter and its release cannot jump.
     */
    @Override
    public void onHoldStarted(HoldDetector pHoldDetector, int pPointerID, float pHoldX, float pHoldY) {
        Logger.logInfo("onHoldStarted");
        if (!gameOver && hasLanded) {
            holdTime = 0;
            if (!isJumping && !player.isRolling() && !player.isPrepared() && holdAllowed) {
                player.animateJumpPreparation();
            } else {
                holdAllowed = false;
            }
        }
    }

    /**
     * At or past 600 ms the time is clamped, the player starts rolling and the meter fades out;
     * for example 450 ms shows frame 450 only if not jumping and holdAllowed, while 700 ms becomes
     * 600 and starts the roll.
     */
    @Override
    public void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY) {
        if (!gameOver && hasLanded && !player.isRolling()) {
            holdTime = pHoldTimeMilliseconds;
            if (holdTime >= maxHoldTime) {
                holdTime = maxHoldTime;
                resetPlayer();
                jumpMeter.setFrameFromHoldTime(holdTime);
                jumpMeter.fadeOut();
            } else {
                if (!isJumping && holdAllowed) {
                    jumpMeter.fadeIn();
                    jumpMeter.setFrameFromHoldTime(pHoldTimeMilliseconds);
                }
            }
        }
    }

    @Override
    public boolean a(org.andengine.c.c.e pScene, org.andengine.e.b.a_2 pSceneTouchEvent) {
        holdDetector.b(pSceneTouchEvent);
        return true;
    }

    protected void onUpdate(float pSecondsElapsed) {
    }

    public GameScene() {
    }

    /**
     * Filter groups as read here: B group 1 (the wall behind the exit) always ends the game, and B
     * group 3 ends it unless the player is rolling, except while jumping with A in group 7.
     * Otherwise, a ground contact with contact.a().b() false counts as a landing. For example, A
     * group 7 and B group 0 during a jump: hasLanded is set, the roll finishes, velocity becomes
     * (runSpeed, 0) and isJumping is cleared. A non-ground contact only matters when B is group 8,
     * which finishes the level.
     */
    protected void onContactBegin(Contact contact) {
        if (!gameOver) {
            Logger.logInfo("beginContact " + contact.a().d().k() + " " + contact.b().d().k() + " groupB " + contact.b().c().c + " groupA " + contact.a().c().c);
            // Filter groups: 0 ground, 1 wall behind the exit teleport, 8 exit teleport sensor
            if (!(contact.b().c().c == 1 || (contact.b().c().c == 3 && !player.isRolling()))) {
                if (contact.a().c().c == 0 || contact.b().c().c == 0) {
                    if (!contact.a().b()) {
                        if (isJumping || player.isPrepared()) {
                            Logger.logInfo("Landing");
                            if (!hasLanded) {
                                hasLanded = true;
                            }
                            player.finishRoll();
                        }
                        if (contact.a().c().c != 7 && contact.b().c().c != 7) {
                            player.markPrepared();
                        } else {
                            player.getBody().a(runSpeed, 0f);
                        }
                        Logger.logInfo("Player linear velocity: " + player.getBody().d().a);
                        isJumping = false;
                        // Landing while a hold is still running (holdTime > 0) blocks that hold
                        // from starting a jump on release.
                        if (holdTime > 0) {
                            holdAllowed = false;
                        } else {
                            holdAllowed = true;
                        }
                    }
                } else {
                    if (contact.b().c().c == 8) {
                        finishLevel();
                    }
                }
            } else {
                if (isJumping && contact.a().c().c == 7) {
                    Logger.logInfo("Ignoring legs and top obstacle contact");
                } else {
                    gameOver();
                }
            }
        }
    }

    /**
     * Releasing from idle jumps with the held time. Releasing when a jump was not allowed
     * re-enables holds and makes a rolling player fall. Releasing while jumping or prepared marks
     * the player prepared. All three paths then zero holdTime and fade the meter.
     */
    @Override
    public void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY) {
        Logger.logInfo("onHoldFinished: " + pHoldTimeMilliseconds);
        if (!gameOver && hasLanded) {
            if (!isJumping && !player.isRolling() && holdAllowed && !player.isPrepared()) {
                jump(holdTime);
            } else {
                if (!isJumping && !player.isPrepared()) {
                    holdAllowed = true;
                    if (player.isRolling()) {
                        player.fall();
                    }
                } else {
                    if (isJumping || player.isPrepared()) {
                        player.markPrepared();
                    }
                }
            }
            holdTime = 0;
            jumpMeter.fadeOut();
        }
    }

    /**
     * camera is read before resetScene because resetScene ends in configureCamera; on this first
     * call physicsWorld is still null, so the world cleanup steps are skipped, and the world must
     * exist before createGround builds the ground body in it.
     */
    @Override
    public void createScene() {
        super.createScene();
        camera = (GameCamera) engine.e();
        resetScene();
        bodyFactory = ResourceManager.obstacleBodyLoader;
        obstacleLayout = ResourceManager.bodyPositionLoader;
        physicsWorld = new org.andengine.d.a.a.d(new Vector2(0.0f, gravity), true);
        g(true);
        createBackground();
        createGround();
        a(physicsWorld);
        registerContactListener();
        createTouchDetector();
        registerGameLoops();
        createPauseButton();
        createBottomBoundary();
        camera.a(new ScrollListener(this));
        if (hasTrail) {
            ghostTrail = new GhostTrail(physicsWorld, ResourceManager.getVertexBufferManager());
            b(ghostTrail);
        }
    }

    /**
     * Registers for purchase events while shown; onHide removes the listener again.
     */
    @Override
    public void onShow() {
        super.onShow();
        AdsManager.getInstance().addListener(this);
        ResourceManager.getEngine().a(new DeferredInitRunnable(this), true);
    }

    /**
     * gameOver is set first so that hold and contact callbacks arriving during the hide do
     * nothing.
     */
    @Override
    public void onHide() {
        gameOver = true;
        AdsManager.getInstance().removeListener(this);
        super.onHide();
    }

    /**
     * Also sets gameOver, so in-flight callbacks and a running createObstacles loop stop.
     */
    @Override
    public void releaseResources() {
        gameOver = true;
        super.releaseResources();
    }

    protected void registerContactListener() {
        // Called again by restart after resetScene.
        physicsWorld.a(new GameContactListener(this));
    }

    protected void createTouchDetector() {
        // AndEngine arguments: a hold triggers after 10 ms, tolerates 10 units of movement, and
        // reports every 0.01 s to this scene's hold callbacks.
        holdDetector = new ContinuousHoldDetector(10, 10f, 0.01f, this);
        a((org.andengine.b.b.c) holdDetector);
        a((org.andengine.c.c.c) this);
    }

    /**
     * Used when a hold reaches maxHoldTime; the roll it starts makes onHold ignore the rest of
     * that hold.
     */
    protected void resetPlayer() {
        player.startRolling();
    }

    /**
     * Tears down in order: entities first, then obstacle and portal bodies, then the player's body
     * before the player is disposed, and only then calls physicsWorld.a(). It then clears both
     * lists, resets the jump and hold flags, and reloads the best distance and score for the
     * current level from prefs.
     */
    protected void resetScene() {
        W();
        V();
        if (sceneEntities != null) {
            for (org.andengine.c.d.b entity : sceneEntities) {
                entity.V();
                entity.S();
                entity.ae();
            }
        }
        if (bodies != null && physicsWorld != null) {
            for (Body body : bodies) {
                physicsWorld.a(body);
            }
        }
        if (player != null && physicsWorld != null) {
            physicsWorld.a(player.getBody());
            player.detach();
            player.dispose();
        }
        if (physicsWorld != null) {
            physicsWorld.a();
        }
        sceneEntities.clear();
        bodies.clear();
        gameOver = false;
        isJumping = false;
        holdTime = 0;
        holdAllowed = true;
        hasLanded = false;
        x = ResourceManager.halfScreenWidth;
        y = ResourceManager.halfScreenHeight;
        unlocked = GamePrefs.allHelpScreensShown(ResourceManager.getActivity());
        bestDistance = GamePrefs.getMaxScoreXPos(ResourceManager.getActivity(), GameProgress.getInstance().getLevel());
        starCount = GamePrefs.getMaxScore(ResourceManager.getActivity(), GameProgress.getInstance().getLevel());
        configureCamera();
    }

    protected void createGround() {
        // Lowered by 3 only when gameWidth is exactly 475.
        float groundOffset = ResourceManager.gameWidth == 475 ? -3f : 0f;
        // Width is the level length + 1.5 * screenHeight. Example: 5000 and 800 give 6200, centred at
        // 2500.
        ResourceManager.parallaxTextures[0].a(GameProgress.getInstance().getLength() + (ResourceManager.screenHeight * 3) / 2);
        groundSprite = new org.andengine.c.e.h(GameProgress.getInstance().getLength() / 2, groundOffset, ResourceManager.parallaxTextures[0], ResourceManager.getVertexBufferManager());
        groundSprite.f(GameProgress.getInstance().getLength() + (ResourceManager.screenHeight * 3) / 2);
        groundSprite.g(0f);
        FixtureDef fixtureDef = org.andengine.d.a.a.c.a(0, 0, 0.5f);
        // Group 0 is the value the contact callbacks treat as ground.
        fixtureDef.f.c = 0;
        groundBody = org.andengine.d.a.a.c.a(physicsWorld, groundSprite, BodyType.StaticBody, fixtureDef);
        groundBody.a("ground");
        b(groundSprite);
    }

    protected void registerGameLoops() {
        Logger.logInfo("Registered game loops");
        // Each call registers a new UpdateListener; restart calls it once per retry.
        a(new UpdateListener(this));
    }

    /**
     * Builds one sprite and body per layout point and stops without building the exit teleport if
     * the game ends midway. A point with slideIndex -1 is placed from wrapOffsetX with local
     * coordinates, any other from baseOriginX with world coordinates, with y shifted down by 2
     * before scaling. For example, textScale 2, worldX 100 and baseOriginX 1000 give x 1200, and
     * worldY 10 gives y 16. Behaviours are applied by modifierName.
     */
    protected void createObstacles() {
        BehaviourRegistry behaviours = new BehaviourRegistry();
        for (SlidePoint obstacle : obstacleLayout.getPoints()) {
            if (gameOver) {
                Logger.logInfo("Game has ended");
                return;
            }
            org.andengine.c.e.h sprite;
            if (obstacle.slideIndex == -1f) {
                sprite = new org.andengine.c.e.h(
                        wrapOffsetX + obstacle.localX * ResourceManager.textScale, ResourceManager.textScale * (obstacle.localY - 2.0f),
                        ResourceManager.obstacleTextures.get(obstacle.pointName), engine.g());
            } else {
                sprite = new org.andengine.c.e.h(
                        baseOriginX + obstacle.worldX * ResourceManager.textScale, ResourceManager.textScale * (obstacle.worldY - 2.0f),
                        ResourceManager.obstacleTextures.get(obstacle.pointName), engine.g());
            }
            sprite.c(true);
            Body obstacleBody = bodyFactory.createBody(obstacle.pointName, sprite, physicsWorld);
            obstacleBody.a(true);
            obstacleBody.b(false);
            physicsWorld.a(new org.andengine.d.a.a.a_2(sprite, obstacleBody, true, true));
            behaviours.apply(obstacleBody, obstacle.modifierName);
            b(sprite);
            sceneEntities.add(sprite);
            bodies.add(obstacleBody);
            obstacleBody.a(topObstacleTag);
        }
        // Runs only after the loop, because the exit position is read from the last entity added.
        createExitTeleport();
        if (hasTrail) {
            ghostTrail.a(110);
        }
        U();
    }

    protected void createExitTeleport() {
        // The exit sits 900 scaled units past the x of the last entity in sceneEntities; an empty
        // list would throw here.
        float portalLeft = sceneEntities.get(sceneEntities.size() - 1).F() + 900 * ResourceManager.textScale;
        exitPortal = new org.andengine.c.e.a_2(portalLeft, portalY, ResourceManager.teleportCycleOut, ResourceManager.getVertexBufferManager());
        exitPortal.a(new long[]{100, 100, 100, 100, 100}, new int[]{0, 1, 2, 1, 0});
        exitPortal.h(180);

        b(exitPortal);

        exitPortal.c(true);

        // Fixture to detect whether the player arrives on the teleport
        org.andengine.c.b.c portalShape = new org.andengine.c.b.c(exitPortal.F(), exitPortal.G(), exitPortal.H() / 2.7f, exitPortal.J() / 2, engine.g());
        FixtureDef portalFixtureDef = org.andengine.d.a.a.c.a(1, 0, 0);
        // Group 8 with the sensor flag set: the player passes through it, and onContactBegin calls
        // finishLevel when it is contact B.
        portalFixtureDef.f.c = 8;
        portalFixtureDef.e = true;
        Body portalBody = org.andengine.d.a.a.c.a(physicsWorld, portalShape, BodyType.StaticBody, portalFixtureDef);

        physicsWorld.a(new org.andengine.d.a.a.a_2(exitPortal, portalBody, true, false));
        portalBody.a(true);
        portalBody.b(false);
        portalBody.a(exitTeleportTag);

        bodies.add(portalBody);
        sceneEntities.add(exitPortal);
        exitPortal.a(portalBody);

        // FIXTURE to stop the player advancing beyond the teleport
        FixtureDef portalFixtureGroundDef = org.andengine.d.a.a.c.a(1, 0, 0);
        // Group 1 wall 300 scaled units past the exit portal; onContactBegin ends the game on any
        // B group 1 contact, so running past the sensor is a loss.
        portalFixtureGroundDef.f.c = 1;
        org.andengine.c.b.c portalShapeGround = new org.andengine.c.b.c(exitPortal.F() + 300 * ResourceManager.textScale, exitPortal.G(), 10, ResourceManager.screenWidth * 2, engine.g());
        Body portalGroundBody = org.andengine.d.a.a.c.a(physicsWorld, portalShapeGround, BodyType.StaticBody, portalFixtureGroundDef);
        portalShapeGround.b(org.andengine.g.a.c.a_2.J);
        physicsWorld.a(new org.andengine.d.a.a.a_2(portalShapeGround, portalBody, false, false));
        portalGroundBody.a(true);
        portalGroundBody.b(false);

        bodies.add(portalGroundBody);
        b(portalShapeGround);
        sceneEntities.add(portalShapeGround);
    }

    protected void configureCamera() {
        camera.a(true);
        // The right bound is the level length plus half the screen height; for example length 5000
        // and screenHeight 800 give 5400.
        camera.a(0, 0, GameProgress.getInstance().getLength() + ResourceManager.screenHeight / 2, ResourceManager.screenWidth * 2 - 35 * ResourceManager.textScale);
        camera.b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);
    }

    /**
     * Percentage is distance over length times 100, truncated and capped at 99, so only
     * finishLevel stores 100. For example, x 2500 of 5000 gives 50, and x 5100 gives 102, stored
     * as 99. The best x position is written only when it beats the stored one, and bestDistance is
     * updated with it.
     */
    protected void gameOver() {
        if (!gameOver) {
            Logger.logInfo("Gameover");
            backgroundSequence.pause();
            pauseIcon.b(false);
            floorRect.b(false);
            camera.a((org.andengine.c.c_2) null);
            gameOver = true;
            float distance = player.getX();
            int level = GameProgress.getInstance().getLevel();
            jumpMeter.b(false);
            freezePlayer();
            int completePercentage = (int) (distance / GameProgress.getInstance().getLength() * 100f);
            if (completePercentage >= 100) {
                completePercentage = 99;
            }
            GameProgress.getInstance().incrementAttempts();
            GamePrefs.setLatestScore(ResourceManager.getContext(), completePercentage, level);
            float oldBest = GamePrefs.getMaxScoreXPos(ResourceManager.getContext(), level);
            if (oldBest < player.getX()) {
                bestDistance = distance;
                GamePrefs.setMaxScoreXPos(ResourceManager.getContext(), (int) bestDistance, level);
            }
            AudioManager.getInstance().stopMusic("WorldMusic");
            SceneManager.getInstance().showResultLayer();
            london.engineers.jumpnroll.monetization.SceneManager.getInstance().showInterstitialIfEnabled("Game Over");
        }
    }

    protected void addBestMarker() {
        // Red line at the stored best x position, attached and listed so resetScene removes it.
        org.andengine.c.e.h marker = SpriteFactory.createSpriteAt(bestDistance, ResourceManager.screenWidth, ResourceManager.redLine);
        marker.a(12);
        b(marker);
        sceneEntities.add(marker);
        U();
    }

    /**
     * groundBody is not in bodies and is reused from createScene; its first fixture gets false to
     * undo freezePlayer. Listeners, the touch detector and the update loop are registered again,
     * and the entry portal is rebuilt.
     */
    public void restart() {
        resetScene();
        groundBody.i().get(0).a(false);
        a(physicsWorld);
        registerContactListener();
        createTouchDetector();
        registerGameLoops();
        backgroundSequence.reset();
        backgroundSequence.resume();
        pauseIcon.b(true);
        floorRect.b(true);
        createEntryPortal();
        SceneManager.getInstance().hideLayer();
    }

    /**
     * Sets gameOver first so a second sensor contact cannot run this twice; the player sprite gets
     * a zoom sequence ending in ZoomListener, progress is saved at 100, and a successful
     * LevelEndEvent named "Level N" is logged.
     */
    protected void finishLevel() {
        if (!gameOver) {
            gameOver = true;
            camera.a((org.andengine.c.c_2) null);
            player.getSprite().a(new org.andengine.c.a.n(new org.andengine.c.a.t(0.2f, 1.0f, 0.0f, new ZoomListener(this)), new org.andengine.c.a.g(0.18f)));
            saveProgress();
            com.a.a.a.a_2.c().a(new LevelEndEvent().a("Level " + GameProgress.getInstance().getLevel()).a(true));
        }
    }

    /**
     * Both sprites are centred on the HUD and start at k(0); only the shadow's modifier carries
     * LogoFadeInListener. The shadow is attached before the logo among the HUD's children.
     */
    protected void createTransitionSprites() {
        org.andengine.c.e.h logoSprite = SpriteFactory.createSpriteAt(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.levelCompleted);
        org.andengine.c.e.h logoShadowSprite = SpriteFactory.createSpriteAt(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.levelCompletedShadow);
        BlendModes.enableStraightAlphaBlend(logoSprite);
        BlendModes.enableStraightAlphaBlend(logoShadowSprite);
        logoSprite.k(0);
        logoShadowSprite.k(0);
        getHud().b(logoShadowSprite);
        getHud().b(logoSprite);
        logoSprite.a(new org.andengine.c.a.a_2(0.25f, 0.0f, 1.0f));
        logoShadowSprite.a(new org.andengine.c.a.a_2(0.25f, 0.0f, 1.0f, new LogoFadeInListener(this)));
    }
}
