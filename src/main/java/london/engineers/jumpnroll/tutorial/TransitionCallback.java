package london.engineers.jumpnroll.tutorial;

import london.engineers.jumpnroll.scenes2.SceneManager;

class TransitionCallback implements org.andengine.b.b.b.a_2 {
	
	final LogoFadeInListener parent;
	
	TransitionCallback(LogoFadeInListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(org.andengine.b.b.b.b transition) {
		// The main menu is requested before the level menu; keep this order.
		SceneManager.getInstance().showMainMenu();
		SceneManager.getInstance().showLevelMenu();
	}
}
