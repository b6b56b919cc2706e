/*
 * SAX handler that builds one body at a time in its fields. A body tag opens a BodyDefinition and
 * a fixtures list, a fixture tag opens a FixtureDef and a shapes list, and a polygon tag opens a
 * vertex list. Each closing tag hands the finished list to its parent, and a finished body goes
 * into the map the caller passed in. Tags match case-insensitively, and others such as bodydef,
 * bodies and fixtures are ignored.
 */
package london.engineers.jumpnroll.physics.levels;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a body library (bodydef / bodies / body / fixtures / fixture / polygon / vertex) into
 * BodyDefinitions keyed by name. Vertices are given in pixels and stored in metres.
 */
class BodyDefinitionHandler extends DefaultHandler {
    private final HashMap<String, BodyDefinition> definitions;
    private final float pixelsPerMeter;
    private BodyDefinition body;
    private ArrayList<FixtureDefinition> fixtures;
    private FixtureDefinition fixture;
    private ArrayList<ShapeDefinition> shapes;
    private ArrayList<Vector2> vertices;

    BodyDefinitionHandler(HashMap<String, BodyDefinition> definitions, float pixelsPerMeter) {
        this.definitions = definitions;
        this.pixelsPerMeter = pixelsPerMeter;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = qName.toLowerCase();
        if (name.equals("body")) {
            body = new BodyDefinition();
            body.name = attributes.getValue("name");
            // dynamic is true unless the attribute is "false" in any case, so a missing attribute
            // means dynamic; kinematic is true only for "true".
            body.dynamic = !"false".equalsIgnoreCase(attributes.getValue("dynamic"));
            body.kinematic = "true".equalsIgnoreCase(attributes.getValue("kinematic"));
            fixtures = new ArrayList<>();
        } else if (name.equals("fixture")) {
            FixtureDef def = new FixtureDef();
            // A missing numeric attribute becomes 0; a malformed one makes Float.parseFloat throw
            // NumberFormatException, which ends the parse.
            def.density = parseFloat(attributes.getValue("density"));
            def.friction = parseFloat(attributes.getValue("friction"));
            def.restitution = parseFloat(attributes.getValue("restitution"));
            def.e = "true".equalsIgnoreCase(attributes.getValue("isSensor"));
            String category = attributes.getValue("filter_categoryBits");
            String mask = attributes.getValue("filter_maskBits");
            String group = attributes.getValue("filter_groupIndex");
            // Filter fields are written only when present, so absent ones keep the FixtureDef
            // defaults.
            if (category != null) {
                def.f.a = BodyFactory.parseShort(category);
            }
            if (mask != null) {
                def.f.b = BodyFactory.parseShort(mask);
            }
            if (group != null) {
                def.f.c = BodyFactory.parseShort(group);
            }
            fixture = new FixtureDefinition();
            fixture.fixture = def;
            shapes = new ArrayList<>();
        } else if (name.equals("polygon")) {
            vertices = new ArrayList<>();
        } else if (name.equals("vertex")) {
            // Converted to metres on reading: with 32 pixels per metre, x="64" becomes 2.0.
            vertices.add(new Vector2(parseFloat(attributes.getValue("x")) / pixelsPerMeter,
                    parseFloat(attributes.getValue("y")) / pixelsPerMeter));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = qName.toLowerCase();
        if (name.equals("polygon")) {
            shapes.add(new ShapeDefinition(vertices));
        } else if (name.equals("fixture")) {
            fixture.setShapes(shapes);
            fixtures.add(fixture);
        } else if (name.equals("body")) {
            body.setFixtures(fixtures);
            // A later body with the same name replaces the earlier one in the map.
            definitions.put(body.name, body);
        }
    }

    private static float parseFloat(String value) {
        return value == null ? 0f : Float.parseFloat(value);
    }
}
