// Stand-in for AndEngine: AnimatedSprite.IAnimationListener (animation started, frame changed, loop done, finished).
package org.andengine.c.e;

public interface b {
    /** onAnimationStarted. */
    void a(a_2 sprite, int initialLoopCount);

    /** onAnimationFrameChanged. */
    void a(a_2 sprite, int oldFrameIndex, int newFrameIndex);

    /** onAnimationLoopFinished. */
    void b(a_2 sprite, int remainingLoopCount, int initialLoopCount);

    /** onAnimationFinished. */
    void a(a_2 sprite);
}
