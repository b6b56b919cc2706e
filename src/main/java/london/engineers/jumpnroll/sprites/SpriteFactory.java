/*
 * Static helpers that build d and h objects from a texture region b, each passing
 * ResourceManager's vertex buffer manager.
 */
package london.engineers.jumpnroll.sprites;

import org.andengine.c.e.d;
import org.andengine.c.e.h;
import org.andengine.opengl.c.c.b;

import london.engineers.jumpnroll.palette.ResourceManager;

public class SpriteFactory {
    public static d createSprite(b region){
        // Always placed at 0,0; no variant here positions a d.
        return new d(0,0,region, ResourceManager.getVertexBufferManager());
    }

    public static h createSpriteAt(float x, float y, b region){
        return new h(x,y,region,ResourceManager.getVertexBufferManager());
    }

    public static h createSpriteAtOrigin(b region){
        return createSpriteAt(0,0,region);
    }
}
