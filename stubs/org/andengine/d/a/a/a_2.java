// Stand-in for AndEngine box2d extension: PhysicsConnector (copies a body's position and rotation to an entity, 32 px per metre).
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.c.c_2;

public class a_2 {
    private final c_2 entity;
    private final Body body;
    private final boolean updatePosition, updateRotation;

    public a_2(c_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        this.entity = entity;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    /**
     * Package-private here and not an update handler. AndEngine's PhysicsConnector implements
     * IUpdateHandler.
     */
    void update() {
        if (updatePosition) {
            Vector2 p = body.getPosition();
            entity.b(p.x * c.PIXELS_PER_METRE, p.y * c.PIXELS_PER_METRE);
        }
        if (updateRotation) entity.h((float) -Math.toDegrees(body.getAngle()));
    }
}
