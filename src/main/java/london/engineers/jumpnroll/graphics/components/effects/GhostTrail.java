/*
 * Keeps the physics world passed to the constructor in a final package-visible field; the
 * constructor does nothing else.
 */
package london.engineers.jumpnroll.graphics.components.effects;

/**
 * An entity for a fading trail behind the player; it holds the world it would follow.
 */
public class GhostTrail extends org.andengine.c.c_2 {
    final org.andengine.d.a.a.d physicsWorld;

    public GhostTrail(org.andengine.d.a.a.d physicsWorld, org.andengine.opengl.d.e vertexBufferObjectManager) {
        this.physicsWorld = physicsWorld;
    }
}
