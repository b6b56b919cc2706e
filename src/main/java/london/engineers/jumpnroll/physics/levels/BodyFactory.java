/*
 * Loads named body definitions from an XML asset and builds physics bodies from them.
 * loadDefinitions must run before createBody, because createBody looks the name up in the map that
 * the SAX handler is given. Each definition becomes a body typed from its flags and placed at the
 * connector position converted to meters. Each shape in each fixture is then added as one polygon
 * fixture.
 */
package london.engineers.jumpnroll.physics.levels;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import london.engineers.jumpnroll.log.Logger;

public class BodyFactory {

    /**
     * Set to 32 in the constructor, so 320 pixels become 10 meters.
     */
    private float pixelsPerMeter;

    private HashMap<String, BodyDefinition> definitions = new HashMap<String, BodyDefinition>();

    private void parseDefinitions(Context context, String file, float pixelsPerMeter){
        //Create a new SAXParserFactory
        SAXParserFactory fm = SAXParserFactory.newInstance();

        try {
            //Try to create a new SAXParser
            SAXParser sp = fm.newSAXParser();
            BodyDefinitionHandler handler = new BodyDefinitionHandler(definitions, pixelsPerMeter);

            InputStream in = context.getAssets().open(file);
            try {
                sp.parse(in, handler);
            } finally {
                // The stream is closed even if parsing throws.
                in.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses as an int and then narrows, so out-of-range values wrap: "70000" gives 70000 − 65536
     * = 4464. Text that is not a number throws NumberFormatException.
     */
    static short parseShort(String s){
        return (short) Integer.parseInt(s);   // Might throw format exception
    }

    public BodyFactory(){
        super();
        pixelsPerMeter = 32;
    }

    public Body createBody(String name, org.andengine.c.d.a_2 connector, org.andengine.d.a.a.d physicsWorld){
        BodyDef bodyDef = null;
        Body body = null;
        // name must be a key that loadDefinitions added. Otherwise definition is null and the type
        // check below throws NullPointerException.
        BodyDefinition definition = definitions.get(name);

        Logger.logInfo("Create body: " + name);

        bodyDef = new BodyDef();
        if (definition.dynamic)
            bodyDef.type = BodyDef.BodyType.DynamicBody;
        else if (definition.kinematic)
            bodyDef.type = BodyDef.BodyType.KinematicBody;
        else
            bodyDef.type = BodyDef.BodyType.StaticBody;

        float[] connectorPosition = connector.X();
        // The first two entries of the connector's array are taken as pixel x and y and divided
        // into meters.
        bodyDef.position.x = connectorPosition[0] / pixelsPerMeter;
        bodyDef.position.y = connectorPosition[1] / pixelsPerMeter;

        body = physicsWorld.a(bodyDef);

        // One fixture is created per shape, so a fixture definition with three shapes adds three
        // fixtures that share its FixtureDef settings.
        for(FixtureDefinition fixture: definition.fixtures){
            for(int j = 0; j < fixture.shapes.length; j++){
                PolygonShape shape = new PolygonShape();
                FixtureDef fixtureDef = fixture.fixture;

                shape.set(fixture.shapes[j].vertices);
                fixtureDef.shape = shape;
                body.createFixture(fixtureDef);

                // The body is given the shape during createFixture, so the native shape can be
                // freed straight after.
                shape.dispose();
            }
        }

        return body;
    }

    public HashMap<String, BodyDefinition> getDefinitions() {
        return definitions;
    }

    public void loadDefinitions(Context context, String file){
        parseDefinitions(context, file, pixelsPerMeter);
    }

}
