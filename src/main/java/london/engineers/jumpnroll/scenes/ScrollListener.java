/*
 * Scroll listener for ResultScene that moves its scroller on each scroll step and only logs when a
 * scroll starts or finishes.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.log.Logger;

class ScrollListener implements org.andengine.e.b.b.g {
    final ResultScene owner;

    /**
     * Instantiates a new Scroll listener.
     *
     * @param resultScene the result scene
     */
    ScrollListener(ResultScene resultScene) {
        owner = resultScene;
    }

    @Override
    public void a(org.andengine.e.b.b.f detector, int pPointerID, float pDistanceX, float pDistanceY) {
        Logger.logInfo("onScrollStarted");

    }

    @Override
    public void b(org.andengine.e.b.b.f detector, int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float currentX = owner.scroller.n();
        final float currentY = owner.scroller.o();
        // X moves against the drag and Y moves with it: with n() 100, o() 50 and distances 10 and
        // 5, a receives (90, 55).
        owner.scroller.a(currentX - pDistanceX, currentY + pDistanceY);
    }

    @Override
    public void c(org.andengine.e.b.b.f detector, int pPointerID, float pDistanceX, float pDistanceY) {
        Logger.logInfo("onScrollFinished");

    }

}
