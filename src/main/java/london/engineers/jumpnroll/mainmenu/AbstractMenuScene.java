/*
 * Base for menu scenes built on ManagedScene: both constructors forward to ManagedScene, and
 * createScene runs three calls on the camera from ResourceManager.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenebase.ManagedScene;
import org.andengine.c.c_2;

public abstract class AbstractMenuScene extends ManagedScene {

    public AbstractMenuScene() {
        super();
    }

    public AbstractMenuScene(float transitionLength) {
        super(transitionLength);
    }

    /**
     * MainMenuScene calls this first from its own createScene, so these three camera calls run
     * before any menu content is built.
     */
    @Override
    public void createScene() {
        ResourceManager.getCamera().a((c_2) null);
        ResourceManager.getCamera().a(false);
        ResourceManager.getCamera().b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);
    }


}
