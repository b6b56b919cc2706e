/*
 * Checks that RegularPolygon and StrokedPolygon write their vertex positions into the floats a()
 * returns. This holds both when they are built and after updateVertices replaces the x and y
 * arrays.
 */
package london.engineers.jumpnroll.services;

import org.andengine.opengl.d.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.shape.RegularPolygon;
import london.engineers.jumpnroll.shape.StrokedPolygon;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest {
    /** Checks x, y of each vertex (3 floats a vertex: x, y, colour). */
    static void assertXY(float[] xy, float[] buffer) {
        assertEquals(xy.length / 2 * 3, buffer.length);
        for (int i = 0; i < xy.length; i++) {
            // Vertex i/2 starts at float (i/2)*3, and i%2 picks x or y. So xy[3], the second
            // vertex's y, is read from buffer[4].
            assertEquals(xy[i], buffer[i / 2 * 3 + i % 2], 1e-4f);
        }
    }

    @Test
    public void polygonsBuildAndUpdateTheirVertexBuffers() {
        RegularPolygon diamond = new RegularPolygon(10, 20, 4, 2, 3, 4, new e());
        // The expected corners leave out the 10, 20 passed first, so the buffer holds positions
        // relative to the shape.
        assertXY(new float[]{4, 0, 0, 2, -4, 0, 0, -2}, diamond.a());
        diamond.updateVertices(new float[]{1, 2, 3, 4}, new float[]{5, 6, 7, 8});
        assertXY(new float[]{1, 5, 2, 6, 3, 7, 4, 8}, diamond.a());

        StrokedPolygon triangle = new StrokedPolygon(0, 0, new float[]{1, 2, 3}, new float[]{4, 5, 6}, new e());
        assertXY(new float[]{1, 4, 2, 5, 3, 6}, triangle.a());
        triangle.updateVertices(new float[]{7, 8, 9}, new float[]{0, 1, 2});
        assertXY(new float[]{7, 0, 8, 1, 9, 2}, triangle.a());
    }
}
