/*
 * Closing callback for a PopupScene background modifier: its a method reports the popup to the
 * SceneCallback through onSceneClosed, and its b method does nothing.
 */
package london.engineers.jumpnroll.scenes.popups;

import london.engineers.jumpnroll.scenes.SceneCallback;

import org.andengine.c.a.i;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

class CloseListener implements i {
	final PopupScene parent;
	final SceneCallback scene;

	CloseListener(PopupScene parent, SceneCallback scene) {
		this.parent = parent;
		this.scene = scene;
	}

	@Override
	public void b(g pModifier, Object pItem) {

	}

	@Override
	public void a(g pModifier, Object pItem) {
		scene.onSceneClosed(parent);
	}

}
