package london.engineers.jumpnroll.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.helpers.DefaultHandler;

import london.engineers.jumpnroll.physics.levels.BodyFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** BodyDefinitionHandler (package-private, reached by reflection) reading a body library for BodyFactory. */
@RunWith(RobolectricTestRunner.class)
public class BodyDefinitionHandlerTest {
    static final String XML = "<bodydef><bodies>"
            + "<body name='spinner' dynamic='false' kinematic='true'><fixtures>"
            + "<fixture density='2' friction='0.5' restitution='0.25' isSensor='true' filter_categoryBits='2' filter_maskBits='65535' filter_groupIndex='-3'>"
            + "<polygon><vertex x='-32' y='0'/><vertex x='64' y='0'/><vertex x='0' y='16'/></polygon>"
            + "<polygon><vertex x='0' y='0'/><vertex x='32' y='0'/><vertex x='32' y='32'/></polygon>"
            + "</fixture></fixtures></body>"
            + "<body name='plain'><fixtures><fixture><polygon><vertex x='0' y='0'/><vertex x='32' y='0'/><vertex x='0' y='32'/></polygon>"
            + "</fixture></fixtures></body></bodies></bodydef>";

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void readsBodiesInMetresWithTheirGroupsAndTypes() throws Exception {
        BodyFactory factory = new BodyFactory();
        HashMap<String, ?> definitions = factory.getDefinitions();
        Constructor<?> handler = Class.forName("london.engineers.jumpnroll.physics.levels.BodyDefinitionHandler")
                .getDeclaredConstructor(HashMap.class, float.class);
        handler.setAccessible(true);
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(XML.getBytes()), (DefaultHandler) handler.newInstance(definitions, 32f));

        Object spinner = definitions.get("spinner");
        assertFalse((Boolean) field(spinner, "dynamic"));
        assertTrue((Boolean) field(spinner, "kinematic"));
        Object fixture = ((Object[]) field(spinner, "fixtures"))[0];
        FixtureDef def = (FixtureDef) field(fixture, "fixture");
        assertEquals(2, def.density, 0);
        assertEquals(0.25f, def.restitution, 0);
        assertTrue(def.e);
        assertEquals(2, def.f.a);
        assertEquals(-1, def.f.b);
        assertEquals(-3, def.f.c);
        Object[] shapes = (Object[]) field(fixture, "shapes");
        Vector2 v = ((Vector2[]) field(shapes[0], "vertices"))[1];
        assertEquals(2, v.x, 0);
        assertEquals(0.5f, ((Vector2[]) field(shapes[0], "vertices"))[2].y, 0);

        Object plain = definitions.get("plain");
        assertTrue((Boolean) field(plain, "dynamic"));
        assertFalse((Boolean) field(plain, "kinematic"));
        def = (FixtureDef) field(((Object[]) field(plain, "fixtures"))[0], "fixture");
        assertEquals(0, def.f.c);
        assertEquals(-1, def.f.b);
        assertFalse(def.e);

        // one box2d fixture per polygon, each with the fixture's filter
        Body body = factory.createBody("spinner", new org.andengine.c.b.c(0, 0, 10, 10, null), new org.andengine.d.a.a.d(new Vector2(0, -10), false));
        assertEquals(2, body.i().size());
        assertEquals(-3, body.i().get(1).c().c);
        assertTrue(body.i().get(1).b());
    }
}
