/*
 * Holds the game's textures, fonts, sounds, music, screen metrics and per-world physics data in
 * one eagerly built singleton whose fields are mostly static. init must supply the engine,
 * activity and context before anything loads. setSurfaceSize must also run before any load,
 * because it picks assetPath and textureSize. The public static load and unload entry points fan
 * out to private loaders. These group images into atlases (sharedAtlas, menuAtlas, generalAtlas
 * and one per obstacle set) or load single files, and choose per-world assets from GameProgress's
 * current level 1 to 3. Many loaders skip work while their field is set, so the matching unload
 * methods null those fields so that a later load rebuilds them.
 */
package london.engineers.jumpnroll.palette;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.physics.levels.BodyFactory;
import london.engineers.jumpnroll.physics.levels.PointLoader;
import london.engineers.jumpnroll.graphics.components.camera.GameCamera;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.c.e;
import org.andengine.opengl.c.g;
import org.andengine.opengl.e.i;

public class ResourceManager {
	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * gameWidth and gameHeight start at 1080x1920, and the screen fields copy them at class
	 * initialisation (halves 540 and 960). setSurfaceSize overwrites all six from the device
	 * surface.
	 */
	public static int gameWidth = 1080;
	public static int gameHeight = 1920;
	public static int screenWidth = gameWidth;
	public static int screenHeight = gameHeight;
	public static int halfScreenHeight = screenHeight / 2;
	public static int halfScreenWidth = screenWidth / 2;

	/**
	 * Width and height of every atlas built here. updateScreenMetrics sets it to 2048 in both
	 * branches; as an int field it is 0 until then.
	 */
	public int textureSize;

	public i engineSurface;
	/**
	 * Each of these static handles stays null until the loader that assigns it has run.
	 */
	public static f playerTextures;
	public static d redLine;
	public static d sceneRevealControl;
	public static d eyeIcon;
	public static d pauseButton;
	public static d resumeButton;
	public static d replayButton;
	public static d gameoverHighscore;
	public static d gameoverHighscoreShadow;
	public static d gameoverNoHighscore;
	public static d gameoverNoHighscoreShadow;
	public static d levelCompleted;
	public static d levelCompletedShadow;
	public static d cup;
	public static d eye;
	public static d eyeShadow;
	public static f equalizer;
	public static d pausedText;
	public static d pausedTextShadow;
	public static d back;
	public static d closeButton;
	public static d confirmButton;
	public static d nextButton;
	public static d facebook;
	public static d twitter;
	public static d blackScoreBox;
	public static d yellowStar;
	public static d blackScoreBoxShadow;
	public static d shareButton;
	public static d preloadingTextures;
	public static d menuBackground;
	public static d optionsBackground;
	public static d eyejumpLogo;
	public static d eyejumpLogoShadow;
	public static d cloud1;
	public static d cloud2;
	public static d cloud3;
	public static d cloud4;
	public static d playButton;
	public static d playShadow;
	public static d blueCheckButton;
	public static d settingsButton;
	public static d settingsButtonGame;
	public static d creditsButton;
	public static d tutorialButton;
	public static d tutorialDialogBg;
	public static f soundToggle;
	public static f musicToggle;
	public static d helpButton;
	public static d shareButtonGame;
	public static d gameCenterButtonMenu;
	public static d gameCenterButton;
	public static d starButton;
	public static d starButtonMenu;
	public static d blackButton;
	/**
	 * Five entries, where index i holds in_game_inst_(i+1).png.
	 */
	public static d[] helpTextures;
	public static d showBuyJumpOn;
	public static d showBuyJumpOff;
	public static d loadingScreen;
	public static d buyJumpIndicatorImage;
	public static d buyEyeRevealImage;
	public static d blueButton;
	public static d redButton;
	public static d levelButton;
	public static d keyImage;
	public static d commingSoon;
	public static d levelChooser1;
	public static d levelChooser2;
	public static d levelChooser3;
	public static d levelChooser2Blured;
	public static d levelChooser3Blured;
	public static d levelOneNumber;
	public static d levelTwoNumber;
	public static d levelThreeNumber;
	public static d lockImage;
	public static d tutorialEye;
	public static d tutorialBox;
	public static d tutorialBoxShadow;
	public static d tutorialBoxArrow;
	public static d tutorialArrowShadow;
	/**
	 * Replaced on every loadPhysicsBodies call. loadObstacleSet reads its definition names, so the
	 * bodies must load before the obstacle textures.
	 */
	public static BodyFactory obstacleBodyLoader;
	public static PointLoader bodyPositionLoader;
	/**
	 * Eight layers, where index i holds file (i+1).png from the current world's folder.
	 */
	public static d[] parallaxTextures;
	public static f teleportCycleOut;
	public static f teleportCycleIn;

	// 'Static' obstacle textures
	public static LinkedHashMap<String, d> obstacleTextures = new LinkedHashMap<String, d>();

	/**
	 * Surface width divided by surface height, computed in updateScreenMetrics.
	 */
	public static float screenRatio;

	/**
	 * Multiplier for each base font size in createFonts; it is 2/3 on surfaces wider than 1024
	 * pixels.
	 */
	public static float textScale;
	public static org.andengine.opengl.a.a_2 font36;
	public static org.andengine.opengl.a.a_2 font44;
	public static org.andengine.opengl.a.a_2 font52;
	public static org.andengine.opengl.a.a_2 font68;
	public static org.andengine.opengl.a.a_2 font92;

	public static org.andengine.a.c.a_2 lowJumpSound;
	public static org.andengine.a.c.a_2 highJumpSound;
	public static org.andengine.a.c.a_2 teleportInSound;
	public static org.andengine.a.c.a_2 teleportSound;
	public static org.andengine.a.c.a_2 teleportOutSound;
	public static org.andengine.a.c.a_2 clickSound;
	public static org.andengine.a.c.a_2 congratulationsSound;
	public static org.andengine.a.c.a_2 gameOverSound;
	public static org.andengine.a.c.a_2 fastAirRollSound;

	/**
	 * Keyed by the same names as the sound fields, for example "lowJumpSound".
	 * unloadSoundsAndMusic walks its values to release every clip.
	 */
	public static Map<String, org.andengine.a.c.a_2> soundsByName = new HashMap<String, org.andengine.a.c.a_2>();
	/**
	 * Holds "MenuMusic" and, after a game load, "WorldMusic".
	 */
	public static Map<String, org.andengine.a.b.a_2> musicByName = new HashMap<String, org.andengine.a.b.a_2>();

	/**
	 * Root folder for textures, either "gfx/normal" or "gfx/low", set in updateScreenMetrics. It
	 * is null before setSurfaceSize, so any path built earlier starts with the text "null".
	 */
	public static String assetPath;

	private String pendingText = "";
	/**
	 * Makes AudioManager.applySettings run only on the first loadSoundsAndMusic after each init.
	 */
	private boolean audioSettingsApplied = false;
	/**
	 * Surface size recorded by setSurfaceSize and read only by updateScreenMetrics.
	 */
	private float surfaceWidth;
	private float surfaceHeight;

	/**
	 * Atlases
	 */
	private c sharedAtlas;
	private c menuAtlas;
	private c generalAtlas;
	/**
	 * Gets one entry per loadObstacleSet call, so unloadObstacleTextures can unload every obstacle
	 * atlas.
	 */
	private List<c> obstacleAtlases;

	/**
	 * Environment
	 */
	private org.andengine.b.a_2 engine;
	private Activity activity;
	private Context context;

	/**
	 * Places the image at pathToFile into the given atlas through the library helper, using the
	 * activity from init. Callers finish the atlas afterwards by calling a(...) and then f() once
	 * every image is placed.
	 */
	private static d loadTexture(String pathToFile,
	                             c atlas) {
		return org.andengine.opengl.c.a.a.b
				.a(atlas, getActivity(),
				                                                pathToFile);
	}

	/**
	 * Works like loadTexture with an atlas, but splits the image into columnCount by rowCount
	 * tiles; soundToggle, for example, uses 2 columns and 1 row.
	 */
	private static f loadTiledTexture(
			String pathToFile, c atlas,
			int columnCount, int rowCount) {
		return org.andengine.opengl.c.a.a.b
				.a(atlas, getActivity(),
				                                            pathToFile,
				                                            columnCount, rowCount);
	}

	/**
	 * Loads a standalone texture, outside any atlas, with the g.b options. Used for single images
	 * such as the splash screen, menu and options backgrounds, and the help screens.
	 */
	private static d loadDefaultTexture(String pathToFile2) {
		return loadTexture(pathToFile2,
				g.b);
	}

	/**
	 * Builds a source from the activity's assets with the given options, derives the texture from
	 * it, then calls f() on the source. An IOException is logged and null is returned, so callers
	 * receive null instead of an exception.
	 */
	private static d loadTexture(String pathToFile,
	                             g options) {
		e textureSource = null;

		d texture = null;
		try {
			textureSource = new org.andengine.opengl.c.b.a_2(
					getTextureManager(), getActivity()
					.getAssets(),
					pathToFile, options);
			texture = org.andengine.opengl.c.c.e
					.a(textureSource);
			textureSource.f();

		} catch (final IOException e) {
			org.andengine.g.d.a_2.a(e);
		}
		return texture;
	}

	/**
	 * Tiled counterpart of the standalone loader: the steps are the same, but the result is split
	 * into columnCount by rowCount tiles, as with the 3 by 1 teleport strips.
	 */
	private static f loadTiledTextureFile(
			String pathToFile, g options,
			int columnCount, int rowCount) {
		e textureSource = null;

		f texture = null;
		try {
			textureSource = new org.andengine.opengl.c.b.a_2(
					getTextureManager(), getActivity()
					.getAssets(),
					pathToFile, options);
			texture = org.andengine.opengl.c.c.e
					.a(textureSource, columnCount,
							rowCount);
			textureSource.f();

		} catch (final IOException e) {
			org.andengine.g.d.a_2.a(e);

		}
		return texture;
	}

	/**
	 * Private, so the INSTANCE created during class initialisation is the only instance.
	 */
	private ResourceManager() {
	}

	/**
	 * Returns the eagerly created instance; nothing is created lazily here.
	 */
	public static synchronized ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Records the surface size and lets updateScreenMetrics derive gameWidth, gameHeight,
	 * assetPath and textureSize, then copies the game size into the screen fields. For example, an
	 * 800x480 surface gives gameWidth 475 and gameHeight 791, so halfScreenWidth is 237 and
	 * halfScreenHeight is 395.
	 */
	public static void setSurfaceSize(float width,
	                                  float height) {

		getInstance().surfaceWidth = width;
		getInstance().surfaceHeight = height;

		getInstance().updateScreenMetrics();
		screenHeight = gameHeight;
		screenWidth = gameWidth;
		halfScreenHeight = screenHeight / 2;
		halfScreenWidth = screenWidth / 2;
	}

	/**
	 * Does nothing for null, and calls g() only when the atlas's c() returns true.
	 */
	private void unloadAtlas(
			final org.andengine.opengl.c.a.b.a_2 atlas) {
		if (atlas != null) {
			if (atlas.c()) {
				atlas.g();
			}
		}
	}

	/**
	 * Skips null and calls g() on the texture's a() object only when a().c() returns true. In the
	 * shown code it handles standalone textures; atlas-backed ones go through unloadAtlas instead.
	 */
	private static void unloadTexture(
			final org.andengine.opengl.c.c.b texture) {
		if (texture != null) {
			if (texture.a().c()) {
				texture.a().g();
			}
		}
	}

	/**
	 * This must run before any load, because getTextureManager and the sound loaders dereference
	 * engine and context. It resets audioSettingsApplied so applySettings runs once more after re-init.
	 */
	public void init(org.andengine.b.a_2 engine,
	                 Activity activity, Context context) {
		this.activity = activity;
		this.engine = engine;
		this.context = context;
		audioSettingsApplied = false;
	}

	/**
	 * Loads only the splash image; repeated calls do nothing once preloadingTextures is set.
	 */
	public static void loadPreloadingResources() {
		Logger.logInfo("loadPreloadingResources");
		ResourceManager.getInstance()
				.loadPreloadingTextures();
	}

	/**
	 * Loads the menu atlas and background first, then the shared atlas, sounds, music and fonts
	 * that other screens also use.
	 */
	public static void loadMenuResources() {
		Logger.logInfo("LoadingMenuResources");
		ResourceManager.getInstance()
				.loadMenuTextures();
		ResourceManager.getInstance()
				.loadSharedResources();
	}

	/**
	 * Loads the options background plus the shared resources; shared parts that are already
	 * present are skipped by their null guards.
	 */
	public static void loadOptionsResources() {
		ResourceManager.getInstance().loadOptionsTextures();
		ResourceManager.getInstance()
				.loadSharedResources();
	}

	/**
	 * Reloads the loading-screen image for the current level on every call.
	 */
	public static void loadLoadingResources() {
		Logger.logInfo("loadLoadingResources");
		ResourceManager.getInstance()
				.loadLoadingScreenTextures();
	}

	/**
	 * The order matters. loadGameTextures loads physics bodies before obstacle images.
	 * loadSharedResources sets the sound and music base folders before loadWorldSounds and
	 * loadWorldMusic build paths relative to them.
	 */
	public static void loadGameResources() {
		Logger.logInfo("loadGameResources");
		ResourceManager.getInstance().loadGameTextures();
		ResourceManager.getInstance()
				.loadSharedResources();
		ResourceManager.getInstance()
				.loadWorldSounds();
		ResourceManager.getInstance()
				.loadWorldMusic();
	}

	/**
	 * Unloads every group. The unloaders null-check or null their own fields, so groups that were
	 * never loaded are passed over.
	 */
	public static void unloadAllResources() {
		ResourceManager.unloadGameResources();
		ResourceManager.unloadMenuResources();
		ResourceManager.unloadLoadingResources();
		ResourceManager.unloadPreloadingResources();
		ResourceManager.unloadSharedResources();
		ResourceManager.unloadOptionsResources();
	}

	public static void unloadGameResources() {
		getInstance().unloadGameTextures();
	}

	public static void unloadMenuResources() {
		getInstance().unloadMenuTextures();
	}

	public static void unloadOptionsResources() {
		getInstance().unloadOptionsTextures();
	}

	/**
	 * Covers the shared atlas, every sound and music clip and all five fonts. Calling it from one
	 * screen therefore drops them for the others too, until a loader runs again.
	 */
	public static void unloadSharedResources() {
		getInstance()
				.unloadSharedTextures();
		getInstance().unloadSoundsAndMusic();
		getInstance().releaseFonts();
	}

	public static void unloadLoadingResources() {
		getInstance()
				.unloadLoadingScreenTextures();
	}

	public static void unloadPreloadingResources() {
		getInstance()
				.unloadPreloadingTextures();
	}

	/**
	 * Each step has its own guard, so calling this from several screen loaders loads each item
	 * once.
	 */
	private void loadSharedResources() {
		Logger.logInfo("loadSharedResources");
		loadSharedTextures();
		loadSoundsAndMusic();
		createFonts();
	}

	private void loadPreloadingTextures() {
		Logger.logInfo("loadPreloadingTextures");
		if (preloadingTextures == null) {
			preloadingTextures = loadDefaultTexture(assetPath
					+ "/splash_screen2.png");
		}
	}

	/**
	 * Builds sharedAtlas once from images under assetPath and its menu subfolder. Only sharedAtlas
	 * gates the rebuild, because fields such as cup are not reset when the atlas is unloaded.
	 */
	private void loadSharedTextures() {

		Logger.logInfo("loadSharedTextures");
		if (sharedAtlas == null) {
			sharedAtlas = new c(
					getTextureManager(),
					textureSize, textureSize,
					g.f);
			cup = loadTexture(assetPath + "/cup.png",
					sharedAtlas);
			eye = loadTexture(assetPath + "/eye.png",
					sharedAtlas);
			eyeShadow = loadTexture(
					assetPath + "/eyeshadow.png",
					sharedAtlas);
			back = loadTexture(assetPath + "/back.png",
					sharedAtlas);
			closeButton = loadTexture(
					assetPath + "/close_button.png",
					sharedAtlas);
			confirmButton = loadTexture(
					assetPath + "/confirm_button.png",
					sharedAtlas);
			nextButton = loadTexture(assetPath
							+ "/next_button.png",
					sharedAtlas);
			buyJumpIndicatorImage = loadTexture(
					assetPath
							+ "/buy_jump_indicator_image.png",
					sharedAtlas);

			buyEyeRevealImage = loadTexture(assetPath
							+ "/buy_eye_reveal_image.png",
					sharedAtlas);

			blueButton = loadTexture(assetPath
							+ "/blue_button.png",
					sharedAtlas);

			blackButton = loadTexture(assetPath
							+ "/black_button.png",
					sharedAtlas);

			tutorialEye = loadTexture(assetPath
							+ "/tutorial_eye.png",
					sharedAtlas);

			tutorialBox = loadTexture(assetPath
							+ "/tutorial_box.png",
					sharedAtlas);

			tutorialBoxShadow = loadTexture(
					assetPath
							+ "/tutorial_box_shadow.png",
					sharedAtlas);

			tutorialBoxArrow = loadTexture(
					assetPath
							+ "/tutorial_box_arrow.png",
					sharedAtlas);
			tutorialArrowShadow = loadTexture(
					assetPath
							+ "/tutorial_arrow_shadow.png",
					sharedAtlas);
			String menuAssetPath = assetPath + "/menu/";
			soundToggle = loadTiledTexture(menuAssetPath
							+ "sound_toggle.png",
					sharedAtlas, 2, 1);

			musicToggle = loadTiledTexture(menuAssetPath
							+ "music_toggle.png",
					sharedAtlas, 2, 1);

			helpButton = loadTexture(menuAssetPath
							+ "help.png",
					sharedAtlas);

			redButton = loadTexture(menuAssetPath
							+ "red_button.png",
					sharedAtlas);

			levelButton = loadTexture(menuAssetPath
							+ "level.png",
					sharedAtlas);

			// After every region is placed, a(...) is called with (2, 2, 2). Any exception is
			// logged, and f() still runs on the next step.
			try {
				this.sharedAtlas
						.a(new org.andengine.opengl.c.a.b.a.a_2(
								2, 2, 2));
			} catch (final Exception e) {
				org.andengine.g.d.a_2.a(e);
			}

			sharedAtlas.f();
		}

	}

	/**
	 * Follows the same pattern as the shared atlas for the menu images. menuBackground is a
	 * standalone texture with its own guard, so it is loaded even when menuAtlas already exists.
	 */
	private void loadMenuTextures() {
		Logger.logInfo("loadMenuTextures");
		String assetPathMenu = assetPath + "/menu/";
		if (menuAtlas == null) {
			menuAtlas = new c(
					getTextureManager(),
					textureSize, textureSize,
					g.f);

			eyejumpLogo = loadTexture(assetPathMenu
							+ "eyejumplogo.png",
					menuAtlas);
			eyejumpLogoShadow = loadTexture(
					assetPathMenu
							+ "eyejumplogoshadow.png",
					menuAtlas);
			cloud1 = loadTexture(assetPathMenu
					+ "cloud1.png", menuAtlas);
			cloud2 = loadTexture(assetPathMenu
					+ "cloud2.png", menuAtlas);
			cloud3 = loadTexture(assetPathMenu
					+ "cloud3.png", menuAtlas);
			cloud4 = loadTexture(assetPathMenu
					+ "cloud4.png", menuAtlas);
			playButton = loadTexture(assetPathMenu
					+ "playbutton.png", menuAtlas);
			playShadow = loadTexture(assetPathMenu
					+ "playshadow.png", menuAtlas);
			commingSoon = loadTexture(assetPathMenu
					+ "comming_soon.png", menuAtlas);

			keyImage = loadTexture(assetPathMenu
					+ "key.png", menuAtlas);

			levelChooser1 = loadTexture(assetPathMenu
							+ "level_chooser_1.png",
					menuAtlas);
			levelChooser2 = loadTexture(assetPathMenu
							+ "level_chooser_2.png",
					menuAtlas);
			levelChooser3 = loadTexture(assetPathMenu
							+ "level_chooser_3.png",
					menuAtlas);
			levelChooser2Blured = loadTexture(
					assetPathMenu
							+ "level_chooser_2_blured.png",
					menuAtlas);
			levelChooser3Blured = loadTexture(
					assetPathMenu
							+ "level_chooser_3_blured.png",
					menuAtlas);
			levelOneNumber = loadTexture(assetPathMenu
							+ "level_one_number.png",
					menuAtlas);
			levelTwoNumber = loadTexture(assetPathMenu
							+ "level_two_number.png",
					menuAtlas);
			levelThreeNumber = loadTexture(assetPathMenu
							+ "level_three_number.png",
					menuAtlas);
			lockImage = loadTexture(assetPathMenu
					+ "lock.png", menuAtlas);
			starButtonMenu = loadTexture(assetPathMenu
							+ "star_button.png",
					menuAtlas);

			blueCheckButton = loadTexture(assetPathMenu
							+ "blue_check_button.png",
					menuAtlas);

			tutorialButton = loadTexture(assetPathMenu
							+ "tutorial_button.png",
					menuAtlas);
			tutorialDialogBg = loadTexture(
					assetPathMenu
							+ "tutorial_dialog_bg.png",
					menuAtlas);

			creditsButton = loadTexture(assetPathMenu
							+ "credits_button.png",
					menuAtlas);

			shareButton = loadTexture(assetPathMenu
							+ "share_button.png",
					menuAtlas);

			gameCenterButtonMenu = loadTexture(
					assetPathMenu
							+ "game_center_button.png",
					menuAtlas);

			settingsButton = loadTexture(assetPathMenu
							+ "settings_button.png",
					menuAtlas);

			try {
				this.menuAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2,
						2, 2));
			} catch (final Exception e) {
				org.andengine.g.d.a_2.a(e);
			}

			menuAtlas.f();
		}

		if (menuBackground == null) {
			menuBackground = loadDefaultTexture(assetPathMenu
					+ "menu_background2.png");
		}

	}

	/**
	 * Loads the options background once, until unloadOptionsTextures nulls it.
	 */
	private void loadOptionsTextures() {
		if (optionsBackground == null) {
			optionsBackground = loadDefaultTexture(assetPath
					+ "/options_background.png");
		}
	}

	/**
	 * loadPhysicsBodies must run before loadWorldSpecificTextures, because the obstacle images are
	 * picked by the definition names it loads.
	 */
	private void loadGameTextures() {
		Logger.logInfo("loadGameTextures");
		loadGeneralTextures();
		loadPhysicsBodies();
		loadWorldSpecificTextures();
		loadPlayerTextures();

		loadTeleportTextures();

		loadParallaxTextures();

		loadHelpTextures();
	}

	/**
	 * Loaded once and kept: in_game_inst_1.png to in_game_inst_5.png go into indices 0 to 4.
	 */
	private void loadHelpTextures() {
		Logger.logInfo("loadInGameHelpScreenTextures");
		String assetPathHelp = assetPath + "/help/";
		if (helpTextures == null) {
			helpTextures = new d[5];
			for (int i = 0; i < helpTextures.length; i++) {
				helpTextures[i] = loadDefaultTexture(assetPathHelp + "in_game_inst_"
						+ (i + 1) + ".png");
			}
		}
	}

	/**
	 * Has no null guard, so every call builds a new sheet of 22 columns by 4 rows (88 tiles) from
	 * the player folder. On IOException, playerTextures keeps its previous value.
	 */
	private void loadPlayerTextures() {
		Logger.logInfo("loadPlayerTextures");
		e textureSource = null;

		try {
			textureSource = new org.andengine.opengl.c.b.a_2(
					getTextureManager(), activity
					.getAssets(),
					assetPath + "/player/player_spritesheet.png",
					g.f);
			playerTextures = org.andengine.opengl.c.c.e
					.a(textureSource, 22, 4);
			textureSource.f();

		} catch (final IOException e) {
			org.andengine.g.d.a_2.a(e);
		}

	}

	/**
	 * Unloads the previous image first, so a level change picks up the new world's file. For a
	 * level other than 1 to 3, sceneName stays empty and the path is just "loading_screen.png".
	 */
	private void loadLoadingScreenTextures() {
		Logger.logInfo("loadLoadingScreenTextures");
		String sceneName = "";

		// Clear previously loaded ones
		unloadLoadingScreenTextures();

		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			sceneName = assetPath + "/worldone/";
			break;
		case 2:
			sceneName = assetPath + "/worldtwo/";
			break;
		case 3:
			sceneName = assetPath + "/worldthree/";
			break;
		default:
			break;
		}

		loadingScreen = loadDefaultTexture(sceneName
				+ "loading_screen.png");
	}

	/**
	 * Levels outside 1 to 3 load nothing, which leaves obstacleTextures as it was; after an unload
	 * that is null.
	 */
	private void loadWorldSpecificTextures() {
		Logger.logInfo("loadWorldSpecificTextures");
		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			loadWorldOneObstacles();
			break;
		case 2:
			loadWorldTwoObstacles();
			break;
		case 3:
			loadWorldThreeObstacles();
			break;
		default:
			break;
		}
	}

	private void loadWorldOneObstacles() {
		Logger.logInfo("loadWorldOneObstacles");
		// Replaces the whole map. The previous set's atlas stays in obstacleAtlases until
		// unloadObstacleTextures runs.
		obstacleTextures = loadObstacleSet(assetPath
				+ "/worldone/predefined/");
	}

	private void loadWorldTwoObstacles() {
		Logger.logInfo("loadWorldTwoObstacles");
		obstacleTextures = loadObstacleSet(assetPath
				+ "/worldtwo/predefined/");

	}

	private void loadWorldThreeObstacles() {
		Logger.logInfo("loadWorldThreeObstacles");
		obstacleTextures = loadObstacleSet(assetPath
				+ "/worldthree/predefined/");
	}

	/**
	 * Rebuilt on every call. The loop counts i from 8 down to 1 and stores file i.png at index i -
	 * 1. Only 1.png uses the g.h options; the other seven use g.f.
	 */
	private void loadParallaxTextures() {
		Logger.logInfo("loadParallaxTextures");
		String sceneName = "";

		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			sceneName = assetPath + "/worldone/";
			break;
		case 2:
			sceneName = assetPath + "/worldtwo/";
			break;
		case 3:
			sceneName = assetPath + "/worldthree/";
			break;
		default:
			break;
		}

		parallaxTextures = new d[8];

		for (int i = 8; i > 0; i--) {
			if (i == 1) {
				parallaxTextures[i - 1] = loadTexture(
						sceneName + i + ".png",
						g.h);
			} else {
				parallaxTextures[i - 1] = loadTexture(
						sceneName + i + ".png",
						g.f);
			}
		}

	}

	/**
	 * Both 3-column, 1-row strips load from the level's teleport folder on each call. A failed
	 * load leaves the field null, because loadTiledTextureFile returns null.
	 */
	private void loadTeleportTextures() {
		Logger.logInfo("loadWorldTeleportTextures");
		String sceneName = "";

		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			sceneName = assetPath + "/worldone/teleport/";
			break;
		case 2:
			sceneName = assetPath + "/worldtwo/teleport/";
			break;
		case 3:
			sceneName = assetPath + "/worldthree/teleport/";
			break;
		default:
			break;
		}

		teleportCycleIn = loadTiledTextureFile(sceneName
				+ "teleport_cycle_in.png", g.f, 3, 1);
		teleportCycleOut = loadTiledTextureFile(sceneName
				+ "teleport_cycle_out.png", g.f, 3, 1);
	}

	/**
	 * The world path is computed on each call, but the atlas and redLine are built only while
	 * generalAtlas is null. After a level change, the world images therefore reload only once
	 * unloadGeneralTextures has run. Files directly under assetPath are the same for every world,
	 * and files under path vary by level.
	 */
	private void loadGeneralTextures() {
		Logger.logInfo("loadGeneralGameTextures");
		// Set paths depending on the current world

		String path = "";
		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			path = assetPath + "/worldone/";
			break;
		case 2:
			path = assetPath + "/worldtwo/";
			break;
		case 3:
			path = assetPath + "/worldthree/";
			break;
		default:
			break;
		}
		if (generalAtlas == null) {
			generalAtlas = new c(
					getTextureManager(),
					textureSize, textureSize,
					org.andengine.opengl.c.b.c.RGBA_8888,
					g.f);

			pausedText = loadTexture(path
					+ "paused_text.png", generalAtlas);
			pausedTextShadow = loadTexture(path
					+ "paused_text_shadow.png",
					generalAtlas);
			resumeButton = loadTexture(path
					+ "resume_button.png",
					generalAtlas);
			replayButton = loadTexture(path
					+ "replay_button.png",
					generalAtlas);
			gameoverHighscore = loadTexture(path
					+ "gameover_highscore.png",
					generalAtlas);
			gameoverHighscoreShadow = loadTexture(
					path
							+ "gameover_highscore_shadow.png",
					generalAtlas);
			gameoverNoHighscore = loadTexture(path
					+ "gameover_no_highscore.png",
					generalAtlas);
			gameoverNoHighscoreShadow = loadTexture(
					path
							+ "gameover_no_highscore_shadow.png",
					generalAtlas);
			levelCompleted = loadTexture(path
					+ "level_completed.png",
					generalAtlas);
			levelCompletedShadow = loadTexture(
					path
							+ "level_completed_shadow.png",
					generalAtlas);

			equalizer = loadTiledTexture(assetPath
					+ "/equalizer_spritesheet.png",
					generalAtlas, 11, 1);

			pauseButton = loadTexture(assetPath
					+ "/pause_button.png",
					generalAtlas);

			facebook = loadTexture(assetPath
					+ "/facebook.png",
					generalAtlas);
			twitter = loadTexture(assetPath
					+ "/twitter.png",
					generalAtlas);
			blackScoreBox = loadTexture(assetPath
					+ "/black_score_box.png",
					generalAtlas);
			yellowStar = loadTexture(assetPath
					+ "/yellow_star.png",
					generalAtlas);
			blackScoreBoxShadow = loadTexture(
					assetPath
							+ "/black_score_box_shadow.png",
					generalAtlas);
			eyeIcon = loadTexture(assetPath
					+ "/eye_icon.png", generalAtlas);

			sceneRevealControl = loadTexture(
					assetPath
							+ "/scene_reveal_control.png",
					generalAtlas);

			settingsButtonGame = loadTexture(
					path
							+ "settings_button.png",
					generalAtlas);

			shareButtonGame = loadTexture(path
					+ "share_button.png",
					generalAtlas);

			starButton = loadTexture(path
					+ "star_button.png",
					generalAtlas);
			gameCenterButton = loadTexture(path
					+ "game_center_button.png",
					generalAtlas);
			showBuyJumpOn = loadTexture(assetPath
					+ "/show_buy_jump_indicator_on.png",
					generalAtlas);
			showBuyJumpOff = loadTexture(assetPath
					+ "/show_buy_jump_indicator_off.png",
					generalAtlas);
			try {
				this.generalAtlas
						.a(new org.andengine.opengl.c.a.b.a.a_2(
								2, 2, 2));
			} catch (final Exception e) {
				org.andengine.g.d.a_2.a(e);
			}

			generalAtlas.f();

			// General atlas is done. Create other textures without atlas...
			redLine = loadDefaultTexture(assetPath
					+ "/red_line.png");
		}

	}

	/**
	 * Creates fresh loaders on each call and reads the level's XML from the fixed "gfx/normal"
	 * tree rather than from assetPath, so both asset qualities share the same body data. Levels
	 * outside 1 to 3 pass empty paths to both loaders.
	 */
	private void loadPhysicsBodies() {
		obstacleBodyLoader = new BodyFactory();
		bodyPositionLoader = new PointLoader(
				getContext());
		String bodyPositionsPath = "";
		String obstacleBodyLoaderPath = "";
		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			bodyPositionsPath = "gfx/normal/worldone/body_positions.xml";
			obstacleBodyLoaderPath = "gfx/normal/worldone/obstacle_bodies.xml";
			break;
		case 2:
			bodyPositionsPath = "gfx/normal/worldtwo/body_positions.xml";
			obstacleBodyLoaderPath = "gfx/normal/worldtwo/obstacle_bodies.xml";
			break;
		case 3:
			bodyPositionsPath = "gfx/normal/worldthree/body_positions.xml";
			obstacleBodyLoaderPath = "gfx/normal/worldthree/obstacle_bodies.xml";
			break;
		default:
			break;
		}

		bodyPositionLoader.loadPoints(bodyPositionsPath);
		obstacleBodyLoader.loadDefinitions(
				getActivity(),
				obstacleBodyLoaderPath);
	}

	/**
	 * Nulling sharedAtlas is what lets loadSharedTextures build it again.
	 */
	private void unloadSharedTextures() {
		unloadAtlas(sharedAtlas);
		sharedAtlas = null;
	}

	private void unloadPreloadingTextures() {
		Logger.logInfo("unloadPreloadingTextures");
		unloadTexture(preloadingTextures);
		preloadingTextures = null;
	}

	/**
	 * The teleport strips are unloaded last, after the general atlas and the red line.
	 */
	private void unloadGameTextures() {
		unloadPlayerTextures();
		unloadParallaxTextures();
		unloadObstacleTextures();

		unloadGeneralTextures();
		unloadTexture(teleportCycleIn);
		unloadTexture(teleportCycleOut);
	}

	private void unloadPlayerTextures() {
		Logger.logInfo("unloadPlayerTextures");
		unloadTexture(playerTextures);
		playerTextures = null;
	}

	private void unloadGeneralTextures() {
		Logger.logInfo("unloadGeneralGameTextures");
		unloadAtlas(generalAtlas);
		this.generalAtlas = null;

		if (redLine != null) {
			unloadTexture(redLine);
			redLine = null;
		}

	}

	/**
	 * The map is cleared and nulled, then each atlas in obstacleAtlases is unloaded and the list
	 * is dropped; the next loadObstacleSet creates a new list.
	 */
	private void unloadObstacleTextures() {
		Logger.logInfo("unloadObstacleTextures");
		// Obstacles
		if (obstacleTextures != null) {
			obstacleTextures.clear();
			obstacleTextures = null;
		}
		if (obstacleAtlases != null) {

			Iterator<c> it = obstacleAtlases
					.iterator();

			while (it.hasNext()) {
				unloadAtlas(it.next());
			}
			obstacleAtlases.clear();
			obstacleAtlases = null;
		}
	}

	/**
	 * Unloads each of the eight layers; null entries left by failed loads are skipped by
	 * unloadTexture.
	 */
	private void unloadParallaxTextures() {
		Logger.logInfo("unloadParallaxTextures");
		if (parallaxTextures != null) {
			for (d texture : parallaxTextures) {
				unloadTexture(texture);
			}
			parallaxTextures = null;
		}
	}

	/**
	 * Unloads the menu atlas and the separate background together, so the next loadMenuTextures
	 * rebuilds both.
	 */
	private void unloadMenuTextures() {
		Logger.logInfo("unloadMenuTextures");
		unloadAtlas(menuAtlas);
		menuAtlas = null;

		unloadTexture(menuBackground);
		menuBackground = null;
	}

	private void unloadOptionsTextures() {
		unloadTexture(optionsBackground);
		optionsBackground = null;

	}

	/**
	 * Setting the base folders first makes every later path, including the world ones, relative to
	 * "sounds/" and "music/". applySettings then runs after the clips exist.
	 */
	private void loadSoundsAndMusic() {
		org.andengine.a.c.b.a("sounds/");
		org.andengine.a.b.b.a("music/");

		loadSounds();
		loadMusic();

		if (!audioSettingsApplied) {
			audioSettingsApplied = true;
			AudioManager.getInstance()
					.applySettings();
		}
	}

	/**
	 * Each clip loads only while its field is null and is registered in soundsByName under its
	 * field name. A failed load stores null in both places, so the next call retries it.
	 */
	private void loadSounds() {

		Logger.logInfo("loadSounds");
		if (lowJumpSound == null) {
			lowJumpSound = loadSound("low_jump.mp3");
			soundsByName.put("lowJumpSound",
					lowJumpSound);
		}

		if (highJumpSound == null) {
			highJumpSound = loadSound("high_jump.mp3");
			soundsByName.put("highJumpSound",
					highJumpSound);
		}

		if (teleportSound == null) {
			teleportSound = loadSound("teleport.mp3");
			soundsByName.put("teleportSound",
					teleportSound);
		}
		if (teleportInSound == null) {
			teleportInSound = loadSound("teleport_in.mp3");
			soundsByName.put("teleportInSound",
					teleportInSound);
		}
		if (teleportOutSound == null) {
			teleportOutSound = loadSound("teleport_out.mp3");
			soundsByName.put("teleportOutSound",
					teleportOutSound);
		}
		if (clickSound == null) {
			clickSound = loadSound("click.mp3");
			soundsByName.put("clickSound",
					clickSound);
		}

		if (fastAirRollSound == null) {
			fastAirRollSound = loadSound("fast_air_roll.mp3");
			soundsByName.put("fastAirRollSound",
					fastAirRollSound);
		}

	}

	/**
	 * Picks the current world's subfolder. For any other level, both clips come from the root of
	 * the sounds folder.
	 */
	private void loadWorldSounds() {
		String sceneName = "";

		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			sceneName = "worldone/";
			break;
		case 2:
			sceneName = "worldtwo/";
			break;
		case 3:
			sceneName = "worldthree/";
			break;
		default:
			break;
		}

		// This is not guarded like loadSounds, so each game load reloads both clips for the
		// current world and replaces their map entries, releasing the clips it replaces. The path
		// is relative to the "sounds/" base set in loadSoundsAndMusic.
		if (congratulationsSound != null) {
			congratulationsSound.i();
		}
		if (gameOverSound != null) {
			gameOverSound.i();
		}
		congratulationsSound = loadSound(sceneName
				+ "congratulations.mp3");
		soundsByName.put("congratulationsSound",
				congratulationsSound);
		gameOverSound = loadSound(sceneName
				+ "game_over.mp3");
		soundsByName.put("gameOverSound",
				gameOverSound);
	}

	/**
	 * Picks the current world's subfolder. For any other level, the track comes from the root of
	 * the music folder.
	 */
	private void loadWorldMusic() {
		String sceneName = "";

		switch (GameProgress.getInstance().getLevel()) {
		case 1:
			sceneName = "worldone/";
			break;
		case 2:
			sceneName = "worldtwo/";
			break;
		case 3:
			sceneName = "worldthree/";
			break;
		default:
			break;
		}

		// Not guarded by a null check, so each game load puts the current world's track under
		// "WorldMusic", releasing the track it replaces.
		org.andengine.a.b.a_2 previousMusic = musicByName.put("WorldMusic",
				loadMusicFile(sceneName
						+ "world_music.mp3"));
		if (previousMusic != null) {
			previousMusic.h();
			previousMusic.i();
		}

		// We need to check if music is disabled and if so - set music volume
		// to zero
		if (!AudioManager.getInstance()
				.isMusicEnabled()) {
			// set volume to zero
			getEngine().k().a(0.0f);
		}

	}

	/**
	 * The guard is the map entry rather than a field. Because unloadSoundsAndMusic clears the map,
	 * the menu track reloads after an unload, and a null entry from a failed load is retried.
	 */
	private void loadMusic() {
		Logger.logInfo("loadMusic");
		if (musicByName.get("MenuMusic") == null) {
			musicByName.put("MenuMusic",
					loadMusicFile("menu_music.mp3"));
		}
	}

	/**
	 * Each non-null clip whose a() is false gets h() and then i(). Both maps are then emptied and
	 * every sound field is nulled, so all the loaders' null guards pass again on the next load.
	 */
	private void unloadSoundsAndMusic() {
		Logger.logInfo("unloadSoundsAndMusic");
		if (soundsByName != null) {
			Iterator<org.andengine.a.c.a_2> it = soundsByName
					.values()
					.iterator();
			org.andengine.a.c.a_2 sound;

			while (it.hasNext()) {
				sound = it.next();

				if (sound != null
						&& !sound.a()) {
					sound.h();
					sound.i();
				}
			}
		}
		soundsByName.clear();

		if (musicByName != null) {
			Iterator<org.andengine.a.b.a_2> it = musicByName
					.values()
					.iterator();
			org.andengine.a.b.a_2 music;
			while (it.hasNext()) {
				music = it.next();

				if (music != null
						&& !music.a()) {
					music.h();
					music.i();
				}
			}
		}

		musicByName.clear();

		lowJumpSound = highJumpSound = teleportInSound = teleportSound = teleportOutSound = clickSound = congratulationsSound = gameOverSound = fastAirRollSound = null;
	}

	/**
	 * Looks up a string resource through the activity passed to init.
	 */
	public static String getString(int resId) {
		return getActivity().getString(resId);
	}

	/**
	 * Creates a new atlas of textureSize by textureSize with RGBA_8888 on each call. It places
	 * setPath + name + ".png" for every definition name and keeps the atlas in obstacleAtlases.
	 * For example, a definition named "rock" with the world-one path maps "rock" to assetPath +
	 * "/worldone/predefined/rock.png". The map starts with capacity for the definition count and
	 * keeps the definitions' key order.
	 */
	private LinkedHashMap<String, d> loadObstacleSet(
			String setPath) {
		LinkedHashMap<String, d> textures = new LinkedHashMap<String, d>(
				obstacleBodyLoader
						.getDefinitions().size());

		if (obstacleAtlases == null) {
			obstacleAtlases = new ArrayList<c>();
		}

		c atlas = new c(
				getTextureManager(), textureSize,
				textureSize,
				org.andengine.opengl.c.b.c.RGBA_8888,
				g.f);
		for (String obstacleName : obstacleBodyLoader
				.getDefinitions().keySet()) {

			d texture = org.andengine.opengl.c.a.a.b
					.a(atlas,
							                                                        activity,
							                                                        setPath
									+ obstacleName
									+ ".png");

			textures.put(obstacleName, texture);

		}
		try {
			atlas.a(new org.andengine.opengl.c.a.b.a.a_2(2,
					2, 2));
		} catch (final Exception e) {
			org.andengine.g.d.a_2.a(e);
		}

		atlas.f();

		obstacleAtlases.add(atlas);

		return textures;
	}

	/**
	 * These getters read the instance fields set by init. Before init they return null, and
	 * getVertexBufferManager and getTextureManager throw NullPointerException.
	 */
	public static org.andengine.b.a_2 getEngine() {
		return getInstance().engine;
	}

	public static Activity getActivity() {
		return getInstance().activity;
	}

	public static Context getContext() {
		return getInstance().context;
	}

	public static org.andengine.opengl.d.e getVertexBufferManager() {
		return getInstance().engine.g();
	}

	public static org.andengine.opengl.c.f getTextureManager() {
		return getInstance().engine.h();
	}

	/**
	 * Passes engine.j(), the context and a path relative to the base folder set in
	 * loadSoundsAndMusic. An IOException is logged and null is returned.
	 */
	private org.andengine.a.c.a_2 loadSound(
			String pathToSound) {
		org.andengine.a.c.a_2 sound = null;

		try {
			sound = org.andengine.a.c.b
					.a(engine
							.j(), context,
							pathToSound);
		} catch (final IOException e) {
			org.andengine.g.d.a_2.a(e);
		}
		return sound;
	}

	/**
	 * Passes engine.k(), which is the same object loadWorldMusic sets to 0.0 when music is
	 * disabled. An IOException is logged and null is returned.
	 */
	private org.andengine.a.b.a_2 loadMusicFile(
			String pathToSound) {
		org.andengine.a.b.a_2 music = null;

		try {
			music = org.andengine.a.b.b
					.a(engine
							.k(), context,
							pathToSound);
		} catch (final IOException e) {
			org.andengine.g.d.a_2.a(e);
		}
		return music;
	}

	/**
	 * Surfaces wider than 1024 pixels get gameWidth 720, "gfx/normal" and textScale 2/3; narrower
	 * ones get 475 and "gfx/low". gameHeight keeps the surface aspect ratio: 1280x800 gives a
	 * ratio of 1.6 and gameHeight 1152. A zero height makes the ratio infinite, or NaN for 0x0,
	 * and the int cast then yields Integer.MAX_VALUE, or 0 for NaN.
	 */
	private void updateScreenMetrics() {
		screenRatio = surfaceWidth / surfaceHeight;

		Logger.logInfo("Device screen width: "
				+ surfaceWidth + " height: "
				+ surfaceHeight + " ratio: "
				+ screenRatio);
		if (surfaceWidth > 1024) {
			gameWidth = 720;
			assetPath = "gfx/normal";
			textScale = 2.0f / 3.0f;
			textureSize = 2048;
			Logger.logInfo("Device specs : hd res");
		} else {
			gameWidth = 475;
			assetPath = "gfx/low";
			textScale = 0.4398148f;
			textureSize = 2048;
			Logger.logInfo("Device specs : low res");
		}
		gameHeight = (int) (screenRatio * gameWidth);
	}

	/**
	 * Also called first by loadLoadingScreenTextures. Nulling loadingScreen after the unload keeps
	 * a second call from unloading the same texture again.
	 */
	public void unloadLoadingScreenTextures() {
		Logger.logInfo("unloadLoadingScreenTextures");
		unloadTexture(loadingScreen);
		loadingScreen = null;
	}

	/**
	 * Each of the five fonts is built only while its field is null, from "font.ttf" in the assets,
	 * at its base size times textScale; for example, 52 × 2/3 ≈ 34.7 on wide surfaces. font92 gets
	 * 512x512 instead of 256x256. Each new font then gets d() and a() with the digits 0 to 9 and
	 * '%'.
	 */
	private void createFonts() {
		if (font52 == null) {

			android.graphics.Typeface font = android.graphics.Typeface
					.createFromAsset(
							getContext().getAssets(),
							"font.ttf");

			font52 = org.andengine.opengl.a.b
					.a(getEngine()
							.i(),
							getEngine().h(),
							256, 256,
							g.b,
							font, 52 * textScale,
							true,
							org.andengine.g.a.c.a_2.B);
			font52.d();
			font52.a(
					'0',
					'1',
					'2',
					'3',
					'4',
					'5',
					'6',
					'7',
					'8',
					'9',
					'%');

		}

		if (font36 == null) {

			android.graphics.Typeface font = android.graphics.Typeface
					.createFromAsset(
							getContext().getAssets(),
							"font.ttf");

			font36 = org.andengine.opengl.a.b
					.a(getEngine()
							.i(),
							getEngine().h(),
							256, 256,
							g.b,
							font, 36 * textScale,
							true,
							org.andengine.g.a.c.a_2.B);
			font36.d();
			font36.a(
					'0',
					'1',
					'2',
					'3',
					'4',
					'5',
					'6',
					'7',
					'8',
					'9',
					'%');

		}

		if (font44 == null) {

			android.graphics.Typeface font = android.graphics.Typeface
					.createFromAsset(
							getContext().getAssets(),
							"font.ttf");

			font44 = org.andengine.opengl.a.b
					.a(getEngine()
							.i(),
							getEngine().h(),
							256, 256,
							g.b,
							font, 44 * textScale,
							true,
							org.andengine.g.a.c.a_2.B);
			font44.d();
			font44.a(
					'0',
					'1',
					'2',
					'3',
					'4',
					'5',
					'6',
					'7',
					'8',
					'9',
					'%');

		}

		if (font68 == null) {

			android.graphics.Typeface font = android.graphics.Typeface
					.createFromAsset(
							getContext().getAssets(),
							"font.ttf");

			font68 = org.andengine.opengl.a.b
					.a(getEngine()
							.i(),
							getEngine().h(),
							256, 256,
							g.b,
							font, 68 * textScale,
							true,
							org.andengine.g.a.c.a_2.B);
			font68.d();
			font68.a(
					'0',
					'1',
					'2',
					'3',
					'4',
					'5',
					'6',
					'7',
					'8',
					'9',
					'%');
		}

		if (font92 == null) {

			android.graphics.Typeface font = android.graphics.Typeface
					.createFromAsset(
							getContext().getAssets(),
							"font.ttf");

			font92 = org.andengine.opengl.a.b
					.a(getEngine()
							.i(),
							getEngine().h(),
							512, 512,
							g.b,
							font, 92 * textScale,
							true,
							org.andengine.g.a.c.a_2.B);
			font92.d();
			font92.a(
					'0',
					'1',
					'2',
					'3',
					'4',
					'5',
					'6',
					'7',
					'8',
					'9',
					'%');
		}

	}

	/**
	 * Calls e() on each built font and nulls it, so createFonts rebuilds all five on the next
	 * shared load.
	 */
	private void releaseFonts() {
		if (font36 != null) {
			font36.e();
			font36 = null;
		}
		if (font44 != null) {
			font44.e();
			font44 = null;
		}
		if (font52 != null) {
			font52.e();
			font52 = null;
		}
		if (font68 != null) {
			font68.e();
			font68 = null;
		}
		if (font92 != null) {
			font92.e();
			font92 = null;
		}
	}

	/**
	 * The engine's camera, which is always a GameCamera.
	 */
	public static GameCamera getCamera() {
		// Casts whatever e() on the engine from init returns.
		return (GameCamera) getEngine()
				.e();
	}

}
