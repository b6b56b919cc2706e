// Stand-in for AndEngine: AnimatedSprite (a tiled sprite stepping through frames with given durations).
package org.andengine.c.e;

public class a_2 extends TiledSprite {
    private long[] durations;
    private int[] frames;
    private long totalMillis;
    private boolean loop, running, started;
    private b listener;
    private float elapsedMillis;
    private int frameIndex, loopsDone;

    public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    /** animate(durations, frames), looping. */
    public void a(long[] durations, int[] frames) {
        a(durations, frames, true, null);
    }

    /** animate(durations, frames, loop). */
    public void a(long[] durations, int[] frames, boolean loop) {
        a(durations, frames, loop, null);
    }

    /** animate(durations, frames, loop, listener). */
    public void a(long[] durations, int[] frames, boolean loop, b listener) {
        // No lengths are checked here. AndEngine rejects durations whose count differs from the
        // frame count.
        this.durations = durations.clone();
        this.frames = frames.clone();
        this.loop = loop;
        this.listener = listener;
        totalMillis = 0;
        for (long d : durations) totalMillis += d;
        elapsedMillis = 0;
        frameIndex = 0;
        loopsDone = 0;
        started = false;
        running = true;
        if (frames.length > 0) d(frames[0]);
    }

    /** stopAnimation(frame). */
    public void c(int tileIndex) {
        running = false;
        d(tileIndex);
    }

    /** stopAnimation. */
    public void e() {
        running = false;
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (running) animate(secondsElapsed);
    }

    private void animate(float secondsElapsed) {
        b l = listener;
        if (!started) {
            started = true;
            if (l != null) l.a(this, loop ? -1 : 0);
        }
        if (totalMillis <= 0 || frames.length == 0) {
            finish(l);
            return;
        }
        elapsedMillis += secondsElapsed * 1000f;
        if (!loop && elapsedMillis >= totalMillis) {
            showFrame(frames.length - 1, l);
            finish(l);
            return;
        }
        int loops = (int) (elapsedMillis / totalMillis);
        while (loopsDone < loops) {
            loopsDone++;
            if (l != null) l.b(this, -1, -1);
        }
        float t = elapsedMillis % totalMillis;
        int index = 0;
        long acc = durations[0];
        while (t >= acc && index < frames.length - 1) {
            index++;
            acc += durations[index];
        }
        showFrame(index, l);
    }

    private void showFrame(int index, b l) {
        if (index != frameIndex) {
            int old = frameIndex;
            frameIndex = index;
            d(frames[index]);
            if (l != null && running) l.a(this, old, index);
        }
    }

    private void finish(b l) {
        running = false;
        if (l != null) l.a(this);
    }

    @Override
    protected String kind() {
        return "AnimatedSprite";
    }
}
