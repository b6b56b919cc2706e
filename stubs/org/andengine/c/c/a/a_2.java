// Stand-in for AndEngine: Background (a scene's clear colour; updated each step and drawn before the scene).
package org.andengine.c.c.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.opengl.util.GLState;

public class a_2 implements org.andengine.b.b.c {
    /** The background whose onDraw is running; entities drawn meanwhile record themselves in it. */
    public static a_2 drawing;

    private float red, green, blue;
    private final List<c_2> drawn = new ArrayList<>();
    // where each was drawn: a parallax step may draw one sprite several times at different x
    private final List<float[]> drawnAt = new ArrayList<>();

    /**
     * Alpha is dropped here, and onDraw below is empty; AndEngine's Background keeps alpha and
     * clears the surface with this colour when drawing.
     */
    public a_2(org.andengine.g.a.c.a_2 color) {
        this(color.getRed(), color.getGreen(), color.getBlue());
    }

    public a_2(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** onDraw. */
    public void a(GLState gl, org.andengine.b.a.b camera) {
    }

    /** onUpdate. */
    @Override
    public void c(float secondsElapsed) {
    }

    public float[] getColor() {
        return new float[] {red, green, blue};
    }

    public void beginDraw() {
        drawn.clear();
        drawnAt.clear();
    }

    public void recordDrawn(c_2 entity) {
        drawn.add(entity);
        drawnAt.add(new float[] {entity.F(), entity.G()});
    }

    /** The position the i-th drawn entity had when it was drawn. */
    public float[] getDrawnPosition(int i) {
        return drawnAt.get(i);
    }

    /** Entities drawn by the last onDraw (e.g. parallax layers). */
    public List<c_2> getDrawnEntities() {
        return Collections.unmodifiableList(drawn);
    }
}
