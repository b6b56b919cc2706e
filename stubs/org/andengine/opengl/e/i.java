// Stand-in for AndEngine: RenderSurfaceView (the game's view; draws nothing, hands its touches to the engine).
package org.andengine.opengl.e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends a plain View, unlike AndEngine's RenderSurfaceView, which is a GLSurfaceView.
 */
public class i extends View {
    private final org.andengine.b.a_2 engine;

    public i(Context context, org.andengine.b.a_2 engine) {
        super(context);
        this.engine = engine;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        engine.onTouch(event, getWidth(), getHeight());
        return true;
    }
}
