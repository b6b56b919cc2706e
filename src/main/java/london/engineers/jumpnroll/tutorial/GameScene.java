package london.engineers.jumpnroll.tutorial;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LevelEndEvent;

import java.util.ArrayList;
import java.util.List;

import london.engineers.jumpnroll.player.Player;
import london.engineers.jumpnroll.player.PlayerSprite;
import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.events.ProductEvent;
import london.engineers.jumpnroll.events.StoreEvent;
import london.engineers.jumpnroll.modifiers.sequence.ModifierSequence;
import london.engineers.jumpnroll.graphics.components.background.SequenceStep;
import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.graphics.components.effects.GhostTrail;
import london.engineers.jumpnroll.physics.MotionTuning;
import london.engineers.jumpnroll.physics.levels.BodyFactory;
import london.engineers.jumpnroll.physics.levels.PointLoader;
import london.engineers.jumpnroll.physics.levels.SlidePoint;
import london.engineers.jumpnroll.physics.behaviours.BehaviourRegistry;
import london.engineers.jumpnroll.log.GameLog;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.manager.progress.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.manager.scenes.SceneManager;
import london.engineers.jumpnroll.manager.services.AdsManager;
import london.engineers.jumpnroll.manager.services.GameListener;
import london.engineers.jumpnroll.manager.services.ScreenTracker;
import london.engineers.jumpnroll.util.BlendModes;
import london.engineers.jumpnroll.util.GamePrefs;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ContinuousHoldDetector;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.input.touch.detector.IHoldDetectorListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameScene extends ManagedScene implements GameListener, IOnSceneTouchListener, IHoldDetectorListener {

    protected PhysicsWorld physicsWorld;
    protected ContinuousHoldDetector holdDetector;
    protected Player player;
    protected AnimatedSprite exitPortal;
    protected Sprite ceilingSprite;
    protected Rectangle floorRect;
    protected Body groundBody;
    protected ModifierSequence backgroundSequence;
    protected boolean unlocked;
    protected GameCamera camera;
    protected PlayerSprite jumpMeter;
    protected BodyFactory bodyFactory;
    protected PointLoader obstacleLayout;
    protected GhostTrail ghostTrail;
    protected final float zeroSpeed = 0f;
    /**
     * The same 600 is passed to the PlayerSprite in createJumpMeter.
     */
    protected final long maxHoldTime = 600;
    /**
     * These are final fields, read once when the scene is constructed. Later changes to textScale,
     * the speed factor or the scale factor do not reach them. Example: textScale 2 and speed
     * factor 1 give gravity about -88.26, jumpImpulse 9.5 and moveSpeed 46.
     */
    protected final float gravity = -44.129925f * ResourceManager.textScale * MotionTuning.getSpeedFactor();
    protected final float jumpImpulse = 19f / (ResourceManager.textScale * MotionTuning.getSpeedFactor());
    protected final float moveSpeed = 23f * ResourceManager.textScale / MotionTuning.getSpeedFactor();
    protected final float runSpeed = 16f * ResourceManager.textScale * GameProgress.getInstance().getScaleFactor();
    /**
     * Obstacle origins. Example: gameHeight 600, maxDistance 200 and textScale 1 give baseOriginX
     * 800 and wrapOffsetX 600. wrapOffsetX is 0 when maxDistance is not positive.
     */
    protected float baseOriginX = ResourceManager.gameHeight + MotionTuning.getMaxDistance() * ResourceManager.textScale;
    protected float wrapOffsetX = MotionTuning.getMaxDistance() > 0 ? ResourceManager.gameHeight : 0;
    private float unitScale = 1f * GameProgress.getInstance().getScaleFactor();
    protected final float portalInset = ResourceManager.gameHeight / 3f;
    protected Sprite groundSprite;
    /**
     * Example: gameHeight 600, halfScreenHeight 400 and textScale 1 give portalInset 200 and
     * portalX 100. The player starts at this same point.
     */
    protected final float portalX = ResourceManager.halfScreenHeight - portalInset - 100f * ResourceManager.textScale;
    protected final float portalY = ResourceManager.gameWidth / 2;
    protected final String topObstacleTag = "topObstacle";
    protected final String exitTeleportTag = "exitTeleport";
    /**
     * Everything here is detached in resetScene. createExitTeleport reads the last element, so
     * insertion order matters.
     */
    protected List<org.andengine.c.d.b> sceneEntities = new ArrayList<>();
    protected List<Body> bodies = new ArrayList<>();
    private boolean holdAllowed = true;
    protected boolean gameOver = false;
    private boolean hasLanded = false;
    private long holdTime = 0;
    protected boolean isJumping = false;
    public float x, y, bestDistance = 0;
    int starCount = 0;
    protected Engine engine = ResourceManager.getEngine();
    protected boolean hasTrail = false;

    private void updateCamera() {
        camera.a(portalInset);
        camera.a(player.getScene());
    }

    /**
     * restart passes false to the same call on the first ground fixture, so the two calls must
     * stay paired.
     */
    private void freezePlayer() {
        groundBody.i().get(0).a(true);
        player.launchPlayer();
    }

    /**
     * Steps run from region 7 down to 1, and region 0 is the ground in createGround. The magnitude
     * of each step's first argument rises from about 1/44 to 1/2.
     */
    private void createBackground() {
        backgroundSequence = new ModifierSequence(0, 0, 0);
        a(backgroundSequence);
        float backgroundY = ResourceManager.halfScreenHeight;
        VertexBufferObjectManager vbo = ResourceManager.getVertexBufferObjectManager();
        Sprite sprite0 = new Sprite(0, 0, ResourceManager.backgroundRegions[7], vbo);
        sprite0.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.022727273f, sprite0)));
        Sprite sprite1 = new Sprite(0, 40 * ResourceManager.textScale, ResourceManager.backgroundRegions[6], vbo);
        sprite1.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.027777778f, sprite1)));
        Sprite sprite2 = new Sprite(0, 102 * ResourceManager.textScale, ResourceManager.backgroundRegions[5], vbo);
        sprite2.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.03125f, sprite2)));
        Sprite sprite3 = new Sprite(0, 102 * ResourceManager.textScale, ResourceManager.backgroundRegions[4], vbo);
        sprite3.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.0625f, sprite3)));
        Sprite sprite4 = new Sprite(0, 102 * ResourceManager.textScale, ResourceManager.backgroundRegions[3], vbo);
        sprite4.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.125f, sprite4)));
        Sprite sprite5 = new Sprite(0, 102 * ResourceManager.textScale, ResourceManager.backgroundRegions[2], vbo);
        sprite5.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.25f, sprite5)));
        Sprite sprite6 = new Sprite(0, 100 * ResourceManager.textScale, ResourceManager.backgroundRegions[1], vbo);
        sprite6.d(0, 0);
        backgroundSequence.addStep((new SequenceStep(-0.5f, sprite6)));
        backgroundSequence.setOffset(backgroundY);
    }

    /**
     * Frames 0,1,2,1,0 at 100 ms each make a 500 ms loop. The sprite is listed so the next reset
     * removes it.
     */
    private void createPortal() {
        AnimatedSprite sprite = new AnimatedSprite(portalX, portalY, ResourceManager.portalRegion, ResourceManager.getVertexBufferObjectManager());
        sprite.j(0f);
        sprite.a(new long[]{100, 100, 100, 100, 100}, new int[]{0, 1, 2, 1, 0});
        sprite.a(new org.andengine.c.a.t(1.0f, 0.0f, 1.0f, new TeleportListener(this)));
        b(sprite);
        sceneEntities.add(sprite);
        GameLog.logInfo("Attached portal to scene");
    }

    /**
     * Writes the score before reading the total back, so the total includes this level. The level
     * then becomes that total and the selected level follows it. gameOver caps its score at 99, so
     * only this path stores 100.
     */
    private void saveProgress() {
        GamePrefs.setMaxScore(ResourceManager.getContext(), 100, GameProgress.getInstance().getLevel());
        GamePrefs.setLatestScore(ResourceManager.getContext(), 100, GameProgress.getInstance().getLevel());
        GamePrefs.unlockLevel(ResourceManager.getContext(), GameProgress.getInstance().getLevel() + 1);
        GameProgress.getInstance().setLevel(GamePrefs.getTotalMaxScore(ResourceManager.getContext()));
        GameProgress.getInstance().setSelectedLevel(GameProgress.getInstance().getLevel());
    }

    private void createTopBoundary() {
        // The exit button lives in the HUD as a touch area, two exitButtonRegion.c() wide each
        // way. gameOver and restart toggle ceilingSprite with b(false) and b(true).
        Rectangle rect = new TutorialExitButton(this, 0, 0, ResourceManager.exitButtonRegion.c() * 2, ResourceManager.exitButtonRegion.c() * 2, ResourceManager.getVertexBufferObjectManager());
        rect.b(ResourceManager.buttonRegion.b(), ResourceManager.cameraHalfHeight - ResourceManager.buttonRegion.c());
        rect.b(org.andengine.g.a.c.a_2.J);
        rect.a(99);
        getHud().b(rect);
        getHud().a((ITouchArea) rect);
        ceilingSprite = new Sprite(rect.H() / 2, rect.J() / 2, ResourceManager.exitButtonRegion, ResourceManager.getVertexBufferObjectManager());
        rect.b(ceilingSprite);
    }

    private void createBottomBoundary() {
        // Level 1 never offers the ad replay and always shows the plain replay icon.
        boolean allowAdsReplay = GameProgress.getInstance().getLevel() != 1;
        floorRect = new TutorialReplayButton(this, 0, 0, ResourceManager.exitButtonRegion.c() * 2, ResourceManager.exitButtonRegion.c() * 2, ResourceManager.getVertexBufferObjectManager(), allowAdsReplay);
        floorRect.b(ResourceManager.cameraWidth - ResourceManager.buttonRegion.b(), ResourceManager.cameraHalfHeight - ResourceManager.buttonRegion.c());
        floorRect.b(org.andengine.g.a.c.a_2.J);
        floorRect.a(99);
        getHud().b(floorRect);
        getHud().a((ITouchArea) floorRect);
        org.andengine.opengl.c.c.d textureRegion;
        if (GameProgress.getInstance().getLevel() == 1) {
            textureRegion = ResourceManager.replayRegion;
        } else {
            textureRegion = AdsManager.getInstance().isPurchased(AdsManager.PRODUCT_ID) ? ResourceManager.replayRegion : ResourceManager.replayAdRegion;
        }
        Sprite sprite = new Sprite(floorRect.H() / 2, floorRect.J() / 2, textureRegion, ResourceManager.getVertexBufferObjectManager());
        floorRect.b(sprite);
    }

    /**
     * The player shares the entry portal's position and gets the derived jump and speed values.
     */
    private void createPlayer() {
        Rectangle rect = new Rectangle(portalX, portalY, ResourceManager.playerRegion.b(), ResourceManager.playerRegion.c(), ResourceManager.getVertexBufferObjectManager());
        bodyFactory.loadShapes(ResourceManager.getActivity(), "player_body_shape.xml");
        Body body = bodyFactory.createBody("body_template_image", rect, physicsWorld);
        body.c(true);
        rect.a(body);
        body.a("player");
        player = new Player(rect, body, physicsWorld, this, jumpImpulse, moveSpeed, runSpeed);
        rect.j(0f);
        b(rect);
        rect.a(15);
        player.init();
        rect.a(new org.andengine.c.a.t(0.32f, 0.2f, 1.0f));
    }

    /**
     * Needs the player to exist, because the meter is attached to the player's entity. Advance is
     * enabled on level 1 or after the purchase, matching the two store callbacks.
     */
    private void createJumpMeter() {
        jumpMeter = new PlayerSprite(600, ResourceManager.jumpMeterRegion.b(), player.getScene().J() / 2.0f + 15.0f, ResourceManager.jumpMeterRegion, ResourceManager.getVertexBufferObjectManager());
        jumpMeter.j(0.8f);
        BlendModes.enablePremultipliedBlend(jumpMeter);
        jumpMeter.k(0f);
        player.getScene().b(jumpMeter);
        if (GameProgress.getInstance().getLevel() == 1 || AdsManager.getInstance().isPurchased(AdsManager.PRODUCT_ID)) {
            jumpMeter.enableAdvance();
        } else {
            jumpMeter.disableAdvance();
        }
    }

    /**
     * isJumping is set before the runnable is posted, so contacts that arrive first already see a
     * jump in progress.
     */
    protected void jump(long duration) {
        isJumping = true;
        engine.a(new SeekRunnable(this, duration));
    }

    /**
     * Leaving the ground (B group 0) from an A fixture in group 7 while not jumping starts a free
     * fall.
     */
    protected void onContactEnd(Contact contact) {
        if (!gameOver) {
            GameLog.logInfo("endContact " + contact.a().d().k() + " " + contact.b().d().k() + " groupB " + contact.b().c().c + " groupA " + contact.a().c().c);
            if (contact.b().c().c == 0 && contact.a().c().c == 7) {
                if (!isJumping) {
                    GameLog.logInfo("startFreeFall");
                    if (!player.isRolling()) {
                        player.markPrepared();
                    } else {
                        player.setPrepared();
                    }
                }
            }
        }
    }

    @Override
    public void onGroupEvent(ProductEvent event) {
        if (event.matchesProduct(AdsManager.PRODUCT_ID)) {
            // A purchase event can arrive before the meter is created.
            if (jumpMeter != null) {
                jumpMeter.enableAdvance();
            }
        }
    }

    @Override
    public void onNamedEvent(StoreEvent event) {
        if (event == null) {
            return;
        }
        if (event.getProductId().equals(AdsManager.PRODUCT_ID)) {
            if (jumpMeter != null) {
                jumpMeter.enableAdvance();
            }
        }
    }

    @Override
    public void onHoldStarted(HoldDetector pHoldDetector, int x, float pHoldX, float pHoldY) {
        GameLog.logInfo("onHoldStarted");
        if (!gameOver && hasLanded) {
            holdTime = 0;
            if (!isJumping && !player.isRolling() && !player.isPrepared() && holdAllowed) {
                player.animateJumpPreparation();
            } else {
                holdAllowed = false;
            }
        }
    }

    @Override
    public void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pX, float pHoldX, float pHoldY) {
        if (!gameOver && hasLanded && !player.isRolling()) {
            holdTime = pHoldTimeMilliseconds;
            if (holdTime >= maxHoldTime) {
                holdTime = maxHoldTime;
                resetPlayer();
                jumpMeter.updateMeter(holdTime);
                jumpMeter.hideMeter();
            } else {
                if (!isJumping && holdAllowed) {
                    jumpMeter.showMeter();
                    jumpMeter.updateMeter(pHoldTimeMilliseconds);
                }
            }
        }
    }

    @Override
    public boolean onSceneTouchEvent(Scene pSceneTouchEvent, TouchEvent pSceneAreaTouchEvent) {
        holdDetector.b(pSceneAreaTouchEvent);
        return true;
    }

    protected void onUpdate(float pSecondsElapsed) {
    }

    public GameScene() {
    }

    /**
     * Contact rules in the order tested: a B fixture in group 1, or in group 3 while the player is
     * not rolling, ends the game unless the player is jumping and A is group 7. Otherwise a ground
     * contact (group 0 on either side) is a landing, and any other contact only matters when B is
     * group 8, which finishes the level. Because the wall test comes first, group 1 can never
     * reach finishLevel.
     */
    protected void onContactBegin(Contact contact) {
        if (!gameOver) {
            GameLog.logInfo("beginContact " + contact.a().d().k() + " " + contact.b().d().k() + " groupB " + contact.b().c().c + " groupA " + contact.a().c().c);
            // Filter groups: 0 ground, 1 wall behind the exit teleport, 8 exit teleport sensor
            if (!(contact.b().c().c == 1 || (contact.b().c().c == 3 && !player.isRolling()))) {
                if (contact.a().c().c == 0 || contact.b().c().c == 0) {
                    if (!contact.a().b()) {
                        if (isJumping || player.isPrepared()) {
                            GameLog.logInfo("Landing");
                            // hasLanded gates all hold input, and it only turns true on a ground
                            // contact while jumping or prepared.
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
                        GameLog.logInfo("Player linear velocity: " + player.getBody().d().a);
                        isJumping = false;
                        // A hold still in progress at touchdown began in the air, so its release
                        // must not jump; onHoldFinished sets holdAllowed back to true.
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
                    GameLog.logInfo("Ignoring legs and top obstacle contact");
                } else {
                    gameOver();
                }
            }
        }
    }

    @Override
    public void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pX, float pHoldX, float pHoldY) {
        GameLog.logInfo("onHoldFinished: " + pHoldTimeMilliseconds);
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
            jumpMeter.hideMeter();
        }
    }

    @Override
    public void createScene() {
        super.createScene();
        camera = (GameCamera) engine.e();
        resetScene();
        bodyFactory = ResourceManager.bodyFactory;
        obstacleLayout = ResourceManager.obstacleLoader;
        physicsWorld = new PhysicsWorld(new Vector2(0.0f, gravity), true);
        g(true);
        createBackground();
        createGround();
        a(physicsWorld);
        registerUpdateHandler();
        createTouchDetector();
        registerGameLoops();
        createTopBoundary();
        createBottomBoundary();
        camera.a(new ScrollListener(this));
        if (hasTrail) {
            ghostTrail = new GhostTrail(physicsWorld, ResourceManager.getVertexBufferObjectManager());
            b(ghostTrail);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        ResourceManager.getEngine().a(new DeferredInitRunnable(this), true);
    }

    @Override
    public void onHide() {
        gameOver = true;
        super.onHide();
    }

    @Override
    public void releaseResources() {
        // Same as onHide: callbacks stop before resources go.
        gameOver = true;
        super.releaseResources();
    }

    protected void registerUpdateHandler() {
        PlayerContactListener listener = new PlayerContactListener(this);
        physicsWorld.a(listener);
    }

    protected void createTouchDetector() {
        // AndEngine arguments: hold triggers after 10 ms, is dropped after moving 10 px, and
        // reports every 0.01 s. It needs the update-handler registration to tick.
        holdDetector = new ContinuousHoldDetector(10, 10f, 0.01f, this);
        a((IUpdateHandler) holdDetector);
        a((IOnSceneTouchListener) this);
    }

    protected void resetPlayer() {
        player.reachMaxCharge();
    }

    /**
     * Each body is passed to physicsWorld.a before the lists are cleared, and the player's body
     * before detach and release. The flags and stored scores are then reloaded for the current
     * level.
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
            player.release();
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
        // Only a gameWidth of exactly 475 shifts the ground, by -3.
        float groundOffset = ResourceManager.gameWidth == 475 ? -3f : 0f;
        // Width is levelWidth + 1.5 * cameraWidth. Example: 5000 and 800 give 6200, centred at
        // 2500.
        ResourceManager.backgroundRegions[0].a(GameProgress.getInstance().getLevelWidth() + (ResourceManager.cameraWidth * 3) / 2);
        groundSprite = new Sprite(GameProgress.getInstance().getLevelWidth() / 2, groundOffset, ResourceManager.backgroundRegions[0], ResourceManager.getVertexBufferObjectManager());
        groundSprite.f(GameProgress.getInstance().getLevelWidth() + (ResourceManager.cameraWidth * 3) / 2);
        groundSprite.g(0f);
        FixtureDef fixtureDef = PhysicsFactory.a(0, 0, 0.5f);
        // Group 0 is what the contact callbacks treat as ground.
        fixtureDef.f.c = 0;
        groundBody = PhysicsFactory.a(physicsWorld, groundSprite, BodyType.StaticBody, fixtureDef);
        groundBody.a("ground");
        b(groundSprite);
    }

    protected void registerGameLoops() {
        GameLog.logInfo("Registered game loops");
        a(new UpdateListener(this));
    }

    /**
     * Stops as soon as gameOver is set, for example by onHide, and then no exit teleport is built.
     * mode -1 switches to the alt coordinates on the wrapOffsetX origin. Example: y 10 at
     * textScale 1.5 gives 1.5 * (10 - 2) = 12.
     */
    protected void createObstacles() {
        BehaviourRegistry behaviours = new BehaviourRegistry();
        for (SlidePoint obstacle : obstacleLayout.getPoints()) {
            if (gameOver) {
                GameLog.logInfo("Game has ended");
                return;
            }
            Sprite sprite;
            if (obstacle.mode == -1f) {
                sprite = new Sprite(
                        wrapOffsetX + obstacle.altX * ResourceManager.textScale, ResourceManager.textScale * (obstacle.altY - 2.0f),
                        ResourceManager.obstacleRegions.get(obstacle.name), engine.g());
            } else {
                sprite = new Sprite(
                        baseOriginX + obstacle.x * ResourceManager.textScale, ResourceManager.textScale * (obstacle.y - 2.0f),
                        ResourceManager.obstacleRegions.get(obstacle.name), engine.g());
            }
            sprite.c(true);
            Body obstacleBody = bodyFactory.createBody(obstacle.name, sprite, physicsWorld);
            obstacleBody.a(true);
            obstacleBody.b(false);
            physicsWorld.a(new PhysicsConnector(sprite, obstacleBody, true, true));
            behaviours.apply(obstacleBody, obstacle.behaviour);
            b(sprite);
            sceneEntities.add(sprite);
            bodies.add(obstacleBody);
            obstacleBody.a(topObstacleTag);
        }
        createExitTeleport();
        if (hasTrail) {
            ghostTrail.a(110);
        }
        U();
    }

    protected void createExitTeleport() {
        // The teleport is placed 900*textScale past whichever entity was added to sceneEntities
        // last, so every obstacle must be added before this call. With an empty list, get(size -
        // 1) throws.
        float portalLeft = sceneEntities.get(sceneEntities.size() - 1).F() + 900 * ResourceManager.textScale;
        exitPortal = new AnimatedSprite(portalLeft, portalY, ResourceManager.exitPortalRegion, ResourceManager.getVertexBufferObjectManager());
        exitPortal.a(new long[]{100, 100, 100, 100, 100}, new int[]{0, 1, 2, 1, 0});
        exitPortal.h(180);

        b(exitPortal);

        exitPortal.c(true);

        // Fixture to detect whether the player arrives on the teleport
        Rectangle portalShape = new Rectangle(exitPortal.F(), exitPortal.G(), exitPortal.H() / 2.7f, exitPortal.J() / 2, engine.g());
        FixtureDef portalFixtureDef = PhysicsFactory.a(1, 0, 0);
        // Group 8 is what onContactBegin maps to finishLevel.
        portalFixtureDef.f.c = 8;
        portalFixtureDef.e = true;
        Body portalBody = PhysicsFactory.a(physicsWorld, portalShape, BodyType.StaticBody, portalFixtureDef);

        physicsWorld.a(new PhysicsConnector(exitPortal, portalBody, true, false));
        portalBody.a(true);
        portalBody.b(false);
        portalBody.a(exitTeleportTag);

        bodies.add(portalBody);
        sceneEntities.add(exitPortal);
        exitPortal.a(portalBody);

        // FIXTURE to stop the player advancing beyond the teleport
        FixtureDef portalFixtureGroundDef = PhysicsFactory.a(1, 0, 0);
        // Group 1 is the wall test in onContactBegin, so touching this ends the game. It stands
        // 300*textScale beyond the teleport.
        portalFixtureGroundDef.f.c = 1;
        Rectangle portalShapeGround = new Rectangle(exitPortal.F() + 300 * ResourceManager.textScale, exitPortal.G(), 10, ResourceManager.cameraHalfHeight * 2, engine.g());
        Body portalGroundBody = PhysicsFactory.a(physicsWorld, portalShapeGround, BodyType.StaticBody, portalFixtureGroundDef);
        portalShapeGround.b(org.andengine.g.a.c.a_2.J);
        physicsWorld.a(new PhysicsConnector(portalShapeGround, portalBody, false, false));
        portalGroundBody.a(true);
        portalGroundBody.b(false);

        bodies.add(portalGroundBody);
        b(portalShapeGround);
        sceneEntities.add(portalShapeGround);
    }

    protected void configureCamera() {
        camera.a(true);
        camera.a(0, 0, GameProgress.getInstance().getLevelWidth() + ResourceManager.cameraWidth / 2, ResourceManager.cameraHalfHeight * 2 - 35 * ResourceManager.textScale);
        camera.b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);
    }

    protected void gameOver() {
        // The flag makes this run once and also silences the contact and hold callbacks.
        if (!gameOver) {
            GameLog.logInfo("Gameover");
            backgroundSequence.stop();
            ceilingSprite.b(false);
            floorRect.b(false);
            camera.a((IEntity) null);
            gameOver = true;
            float distance = player.getDistance();
            int level = GameProgress.getInstance().getLevel();
            jumpMeter.b(false);
            freezePlayer();
            // Example: distance 2450 on a 5000-wide level gives 49. Any distance at or past the
            // width is stored as 99, keeping 100 for a finished level.
            int completePercentage = (int) (distance / GameProgress.getInstance().getLevelWidth() * 100f);
            if (completePercentage >= 100) {
                completePercentage = 99;
            }
            GameProgress.getInstance().onGameOver();
            GamePrefs.setLatestScore(ResourceManager.getContext(), completePercentage, level);
            float oldBest = GamePrefs.getMaxScoreXPos(ResourceManager.getContext(), level);
            // The best distance is only written when it beats the stored one, and it is stored
            // truncated to int.
            if (oldBest < player.getDistance()) {
                bestDistance = distance;
                GamePrefs.setMaxScoreXPos(ResourceManager.getContext(), (int) bestDistance, level);
            }
            AudioManager.getInstance().stopMusic("WorldMusic");
            SceneManager.getInstance().showDefaultLayer();
            ScreenTracker.getInstance().trackScreen("Game Over");
        }
    }

    /**
     * The marker is listed so resetScene removes it.
     */
    protected void addBestMarker() {
        Sprite marker = SpriteFactory.createSpriteAt(bestDistance, ResourceManager.cameraHalfHeight, ResourceManager.bestMarkerRegion);
        marker.a(12);
        b(marker);
        sceneEntities.add(marker);
        U();
    }

    /**
     * Reuses the same physicsWorld and groundBody. resetScene runs first, then the registrations
     * from createScene are repeated, and the entry portal is added again.
     */
    public void restart() {
        resetScene();
        groundBody.i().get(0).a(false);
        a(physicsWorld);
        registerUpdateHandler();
        createTouchDetector();
        registerGameLoops();
        backgroundSequence.reset();
        backgroundSequence.start();
        ceilingSprite.b(true);
        floorRect.b(true);
        createPortal();
        SceneManager.getInstance().hideLayer();
    }

    protected void finishLevel() {
        if (!gameOver) {
            gameOver = true;
            camera.a((IEntity) null);
            player.getEntity().a(new org.andengine.c.a.n(new org.andengine.c.a.t(0.2f, 1.0f, 0.0f, new ZoomListener(this)), new org.andengine.c.a.g(0.18f)));
            saveProgress();
            Answers.c().a(new LevelEndEvent().a("Level " + GameProgress.getInstance().getLevel()).a(true));
        }
    }

    protected void createTransitionSprites() {
        Sprite logoSprite = SpriteFactory.createSpriteAt(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.logoRegion);
        Sprite logoShadowSprite = SpriteFactory.createSpriteAt(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.logoShadowRegion);
        BlendModes.enablePremultipliedBlend(logoSprite);
        BlendModes.enablePremultipliedBlend(logoShadowSprite);
        logoSprite.k(0);
        logoShadowSprite.k(0);
        // The shadow is attached first so the logo is drawn over it. Only the shadow's fade
        // carries the listener, and both fades last 0.25 s.
        transitionLayer.b(logoShadowSprite);
        transitionLayer.b(logoSprite);
        logoSprite.a(new org.andengine.c.a.a_2(0.25f, 0.0f, 1.0f));
        logoShadowSprite.a(new org.andengine.c.a.a_2(0.25f, 0.0f, 1.0f, new FadeOutListener(this)));
    }
}
