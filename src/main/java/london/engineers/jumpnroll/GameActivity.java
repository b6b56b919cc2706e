/*
 * Sets up the game in onCreate in a fixed order: the game size from the screen, then the camera,
 * the engine, ResourceManager and the engine view, then preload resources, ads and the
 * game-progress client, then the main menu, and only then starts the engine. Back presses are
 * routed by SceneManager's current layer and scene. Activity results reach AdsManager first.
 * onDestroy stops the engine before it releases ads and resources.
 */
package london.engineers.jumpnroll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.common.api.n;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.BaseScene;
import london.engineers.jumpnroll.scenes.SettingsScene;
import london.engineers.jumpnroll.scenes.ResultScene;
import london.engineers.jumpnroll.scenes.PauseScene;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.tutorial.GameScene;
import london.engineers.jumpnroll.util.GamePrefs;

/**
 * The game's Activity: sizes the game to the screen, creates the camera, the engine and its
 * view, and starts the services and the main menu.
 */
public class GameActivity extends Activity {
    private org.andengine.b.a_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer side is always passed first and the shorter second, whatever the orientation,
        // so a 1080x1920 portrait display gives 1920 and 1080.
        ResourceManager.setSurfaceSize(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
        // Built after setSurfaceSize because it reads ResourceManager's game size.
        GameCamera camera = new GameCamera(0, 0, ResourceManager.gameHeight, ResourceManager.gameWidth);
        engine = new org.andengine.b.a_2(camera);
        // init needs the engine, so it runs before the view is made; the view is stored on
        // ResourceManager before it becomes the content view.
        ResourceManager.getInstance().init(engine, this, getApplicationContext());
        org.andengine.opengl.e.i view = new org.andengine.opengl.e.i(this, engine);
        ResourceManager.getInstance().engineSurface = view;
        setContentView(view);
        ResourceManager.loadPreloadingResources();
        // Runs on every launch, so level 1 is unlocked even on a first start.
        GamePrefs.unlockLevel(this, 1);

        // The delegate is the monetization package's SceneManager, not the scenes2 SceneManager
        // used for navigation.
        Chartboost.setDelegate(london.engineers.jumpnroll.monetization.SceneManager.getInstance());
        AdsManager.getInstance().init(this);
        // The Runnable forwards to GameProgress.onConnected; client.b() is called below only when
        // GamePrefs allows auto login.
        n client = new n(this, new Runnable() {
            @Override
            public void run() {
                GameProgress.getInstance().onConnected();
            }
        });
        GameProgress.getInstance().setApiClient(client);
        if (GamePrefs.isGameCenterAutoLogin(this)) {
            client.b();
        }
        SceneManager.getInstance().showMainMenu();
        engine.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AdsManager sees the result first; only results it does not claim reach the Activity's
        // default handling.
        if (!AdsManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        SceneManager scenes = SceneManager.getInstance();
        BaseScene layer = scenes.currentLayer;
        if (scenes.layerVisible) {
            // a blocking layer restores itself; the others leave as their home, back or resume button does
            if (layer.isBlocking()) {
                return;
            }
            // Back from results goes to the main menu. Back from settings clears the layer and,
            // while a GameScene is current, reopens the pause layer. Any other layer is hidden,
            // and hiding the pause layer also resumes WorldMusic.
            if (layer instanceof ResultScene) {
                scenes.showMainMenu();
            } else if (layer instanceof SettingsScene) {
                scenes.clearLayer();
                if (scenes.currentScene instanceof GameScene) {
                    scenes.showPauseLayer();
                }
            } else {
                scenes.hideLayer();
                if (layer instanceof PauseScene) {
                    AudioManager.getInstance().resumeMusic("WorldMusic");
                }
            }
        } else if (scenes.currentScene instanceof GameScene) {
            // With no layer showing, back during a GameScene opens the pause layer; on any other
            // scene it finishes the Activity.
            scenes.showPauseLayer();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        engine.stop();
        AdsManager.getInstance().dispose();
        ResourceManager.unloadAllResources();
        super.onDestroy();
    }
}
