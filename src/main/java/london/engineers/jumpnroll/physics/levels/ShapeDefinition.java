/*
 * Holds one polygon's vertices as an array ready for PolygonShape.set.
 */
package london.engineers.jumpnroll.physics.levels;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

class ShapeDefinition{

    public Vector2[] vertices;

    public ShapeDefinition(ArrayList<Vector2> vertices){
        this.vertices = vertices.toArray(new Vector2[vertices.size()]);
    }

}
