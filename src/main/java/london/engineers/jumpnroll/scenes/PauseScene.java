/*
 * Pause overlay kept as a single shared object. onCreateScene pauses WorldMusic and builds a
 * translucent backdrop, the paused text and its shadow, and three buttons: ResumeGameButton,
 * BackButton and PlayButton. It registers the buttons and gives every child a 0.1f-duration
 * modifier. attachTo and onLeave start the reverse modifiers, and attachTo passes its scene
 * callback through a LoadListener on the backdrop. onLeave instead queues a RefreshTask on the
 * engine. All view fields are written by onCreateScene and read by the other methods, so it has to
 * run before them.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.BlendModes;

import org.andengine.c.a.f;
import org.andengine.c.a.g;
import org.andengine.c.b.c;
import org.andengine.c.e.h;

/**
 * Single shared instance, returned by getInstance(). Every view field is assigned in onCreateScene, so
 * none may be used before it has run.
 */
public class PauseScene extends BaseScene {

	/**
	 * Built when the class loads and reused for every pause. Each onCreateScene run therefore
	 * overwrites the fields left by the previous one.
	 */
	private static final PauseScene INSTANCE = new PauseScene();

	private c background;

	private h musicIcon, soundIcon;
	private h playButton, helpButton, backButton;

	private boolean loaded = false;

	public static PauseScene getInstance() {
		return INSTANCE;
	}

	@Override
	public void onCreateScene() {
		// WorldMusic is paused while this overlay is built. ResumeGameButton hides the layer and
		// resumes it.
		AudioManager.getInstance().pauseMusic("WorldMusic");
		// Positions here pass the height-based value first and the width-based one second. The +10
		// makes the backdrop's last size argument 10 larger than screenWidth; for example, 480
		// becomes 490.
		background = new c(ResourceManager.halfScreenHeight,
				ResourceManager.halfScreenWidth, ResourceManager.screenHeight,
				ResourceManager.screenWidth + 10, ResourceManager.getVertexBufferManager());
		background.a(new org.andengine.g.a.c.a_2(0, 0, 0, 0.6f));
		
		// musicIcon and soundIcon hold the paused text and its shadow, not music or sound
		// controls; the field names stay as they are.
		musicIcon = SpriteFactory.createSpriteAt(ResourceManager.halfScreenHeight,
				ResourceManager.halfScreenWidth, ResourceManager.pausedText);
		soundIcon = SpriteFactory.createSpriteAt(ResourceManager.halfScreenHeight,
				ResourceManager.halfScreenWidth, ResourceManager.pausedTextShadow);
		// Built at the centre and moved on the next statement. That move reads musicIcon.J(), so
		// musicIcon must be built before this.
		playButton = new ResumeGameButton(this, ResourceManager.halfScreenHeight,
				ResourceManager.halfScreenWidth,
				ResourceManager.resumeButton,
				ResourceManager.getVertexBufferManager());

		// Offsets the play button by its own value minus musicIcon.J() and half its own J(). For
		// example, 400 - 60 - 50/2 = 315.
		playButton.e(playButton.G() - musicIcon.J() - playButton.J() / 2);
		a((org.andengine.c.c.d) playButton);

		// The helpButton field holds a BackButton and backButton holds a PlayButton. Both are
		// placed at gameWidth minus their own J().
		helpButton = new BackButton(this, 0, 0, ResourceManager.back,
				ResourceManager.getVertexBufferManager());

		// Built at 0,0 and placed afterwards, because the position needs the button's own H() and
		// J(). For example, a gameWidth of 800 and a J() of 64 give 736.
		helpButton.b(helpButton.H(), ResourceManager.gameWidth - helpButton.J());
		a((org.andengine.c.c.d) helpButton);
		
		backButton = new PlayButton(this, 0, 0, ResourceManager.settingsButtonGame,
				ResourceManager.getVertexBufferManager());
		
		// Put at the opposite end from helpButton on the first axis: gameHeight minus its H(), so
		// 480 - 64 = 416 for those values.
		backButton.b(ResourceManager.gameHeight - backButton.H(), ResourceManager.gameWidth - backButton.J());
		a((org.andengine.c.c.d) backButton);


		BlendModes.enableStraightAlphaBlend(background);
		BlendModes.enableStraightAlphaBlend(helpButton);
		BlendModes.enableStraightAlphaBlend(playButton);
		BlendModes.enableStraightAlphaBlend(musicIcon);
		BlendModes.enableStraightAlphaBlend(backButton);
		// soundIcon alone gets alpha blending; every other child uses premultiplied blending.
		BlendModes.enableMultiplyBlend(soundIcon);

		// The backdrop's modifier here goes from 0 to 0.6f, and attachTo and onLeave run it back
		// from 0.6f to 0. The two directions have to keep the same 0.6f value.
		background.a(new org.andengine.c.a.a_2(0.1f, 0, 0.6f));
		playButton
				.a(new f(0.1f));
		backButton.a(new f(0.1f));
		helpButton.a(new f(0.1f));
		musicIcon.a(new f(0.1f));
		// soundIcon gets no modifier. It is switched by b(true) here and b(false) in onLeave.
		soundIcon.b(true);

		// Children are passed to b(...) after all modifiers are set, starting with the background.
		// Only the three buttons were also passed to a(...) above.
		b(background);
		b(helpButton);
		b(playButton);
		b(soundIcon);
		b(musicIcon);
		b(backButton);
	}

	/**
	 * Uses the same reverse modifiers as onLeave, but also covers backButton and gives soundIcon a
	 * modifier. Only here does a callback ride on the backdrop's modifier.
	 */
	@Override
	protected void attachTo(SceneCallback scene) {
		// Only the background modifier carries the LoadListener with the scene callback. The other
		// children use the same 0.1f duration.
		background.a(new org.andengine.c.a.a_2(0.1f, 0.6f, 0,
				new LoadListener(this, scene)));
		playButton
				.a(new g(0.1f));
		helpButton.a(new g(0.1f));
		soundIcon.a(new g(0.1f));
		musicIcon.a(new g(0.1f));
		backButton.a(new g(0.1f));
	}

	@Override
	public void enter() {
		// created must already be false when BaseScene.enter() runs, so it is cleared before the
		// super call.
		created = false;
		super.enter();
	}

	@Override
	public void onEnter() {
	}

	@Override
	public void onLeave() {
		// The same reverse backdrop modifier as in attachTo, but without a LoadListener, so no
		// SceneCallback is told anything from this path.
		background.a(new org.andengine.c.a.a_2(0.1f, 0.6f, 0));
		playButton
				.a(new g(0.1f));
		helpButton.a(new g(0.1f));
		// backButton gets no modifier on this path; soundIcon is switched with b(false), undoing
		// the b(true) from onCreateScene.
		soundIcon.b(false);
		musicIcon.a(new g(0.1f));

        // RefreshTask is handed to the engine after the leave modifiers are started, rather than
        // run here.
        ResourceManager.getEngine().a(new RefreshTask(this));
	}

	@Override
	public void onFinish() {

	}
}
