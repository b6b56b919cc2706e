/*
 * Abstract base for popups built on BaseScene. onCreateScene builds the layout, then showButtons
 * starts the opening modifiers. While entered, the popup is registered with AdsManager as a
 * GameListener. attachTo unregisters it and starts reverse modifiers, and CloseListener reports
 * the close to the SceneCallback. Subclasses supply finish(), which ConfirmButton calls.
 */
package london.engineers.jumpnroll.scenes.popups;

import london.engineers.jumpnroll.sprites.SpriteFactory;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.GameListener;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.BaseScene;
import london.engineers.jumpnroll.scenes.SceneCallback;
import london.engineers.jumpnroll.util.BlendModes;

import org.andengine.c.a.f;
import org.andengine.c.a.g;
import org.andengine.c.b.c;
import org.andengine.c.e.h;
import org.andengine.c.f.b_2;
import org.andengine.opengl.c.c.d;

public abstract class PopupScene extends BaseScene implements GameListener {

	protected h okButton, cancelButton, closeButton;
	protected b_2 titleText, descriptionText;

	protected org.andengine.c.d.b background;

	/**
	 * Set once by the constructor and read in createLayout, where description goes into titleText
	 * and title goes into descriptionText.
	 */
	private String title, description;
	private d texture;

	public PopupScene(String title, String text, d texture) {
		this.title = title;
		this.description = text;
		this.texture = texture;
	}

	@Override
	protected void onCreateScene() {
		// Must come before showButtons, which uses the background, button and text fields that
		// createLayout assigns; called earlier, those fields would still be null.
		createLayout();
		showButtons();
	}

	@Override
	protected void attachTo(SceneCallback scene) {
		// Unregisters from AdsManager before the closing modifiers start, even if onLeave has not
		// run yet.
		AdsManager.getInstance().removeListener(this);
		// Arguments run from 0.6 to 0, the reverse of the 0 to 0.6 used in showButtons. The
		// attached CloseListener is what calls onSceneClosed on the scene.
		background.a(new org.andengine.c.a.a_2(0.15f, 0.6f, 0,
				new CloseListener(this, scene)));
		cancelButton.a(new g(0.15f));
		closeButton.a(new g(0.15f));
		titleText.b(false);
		okButton.b(false);
	}

	@Override
	public void enter() {
		// Resets the inherited created flag before BaseScene.enter runs, so every entry starts
		// with it false.
		created = false;
		super.enter();
	}

	@Override
	protected void onEnter() {
		AdsManager.getInstance().addListener(this);
	}

	@Override
	protected void onLeave() {
		AdsManager.getInstance().removeListener(this);
	}

	@Override
	protected void onFinish() {
		
	}

	protected abstract void finish();

	protected void showButtons() {
		background.a(new org.andengine.c.a.a_2(0.15f, 0, 0.6f));
		cancelButton.a(new f(0.15f));
		closeButton.a(new f(0.15f));
		titleText.b(true);
		okButton.b(true);
	}

	protected void createLayout() {
		// Centred at half gameHeight and half gameWidth and sized gameHeight by gameWidth + 10;
		// the first coordinate uses height values, as in the other placements here.
		background = new c(ResourceManager.gameHeight / 2,
				ResourceManager.gameWidth / 2, ResourceManager.gameHeight,
				ResourceManager.gameWidth + 10, ResourceManager.getVertexBufferManager());
		background.a(new org.andengine.g.a.c.a_2(0, 0, 0, 0));
		b(background);

		closeButton = SpriteFactory.createSpriteAtOrigin(texture);
		// The second coordinate is gameWidth minus the button's own J().
		closeButton.b(ResourceManager.halfScreenHeight,
				ResourceManager.gameWidth - closeButton.J());
		closeButton.k(0.0f);

		titleText = new b_2(
				ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth,
				ResourceManager.font52, description,
				ResourceManager.getVertexBufferManager());
		titleText.a(org.andengine.g.a.a.a_2.CENTER);
		titleText.b(false);

		okButton = new ConfirmButton(this, 0, 0, ResourceManager.blackButton, ResourceManager.getVertexBufferManager());
		okButton.b(ResourceManager.halfScreenHeight, okButton.J() * 2);
		okButton.b(false);

		cancelButton = new CancelButton(this, 0, 0, ResourceManager.back, ResourceManager.getVertexBufferManager());

		cancelButton.b(cancelButton.H(), ResourceManager.gameWidth - cancelButton.J());

		// Positioned from okButton's H and J halves, plus 10 * textScale on the second coordinate,
		// because it is added as okButton's child below.
		descriptionText = new b_2(
				okButton.H() / 2, okButton.J()/ 2 + 10 * ResourceManager.textScale,
				ResourceManager.font68, title,
				ResourceManager.getVertexBufferManager());
		descriptionText.a(org.andengine.g.a.a.a_2.CENTER);

		b(cancelButton);
		b(closeButton);
		b(titleText);
		b(okButton);
		okButton.b(descriptionText);

		// Only cancelButton and okButton are passed to a; closeButton and both texts are not.
		a((org.andengine.c.c.d) cancelButton);

		a((org.andengine.c.c.d) okButton);

		BlendModes.enableStraightAlphaBlend(cancelButton);
		BlendModes.enableStraightAlphaBlend(closeButton);
	}
}
