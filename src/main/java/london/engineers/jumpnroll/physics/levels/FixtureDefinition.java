package london.engineers.jumpnroll.physics.levels;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

/**
 * Pairs one FixtureDef's settings with the polygon shapes that BodyFactory attaches using those
 * settings.
 */
class FixtureDefinition{

    public FixtureDef fixture;
    public ShapeDefinition[] shapes;

    public void setShapes(ArrayList<ShapeDefinition> shapeList){
        this.shapes = shapeList.toArray(new ShapeDefinition[shapeList.size()]);
    }
};
