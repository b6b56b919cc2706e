package london.engineers.jumpnroll.scenes;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import london.engineers.jumpnroll.log.Logger;

class SceneTouchListener implements org.andengine.c.c.c {
    final ResultScene owner;

    /**
     * Instantiates a new scene touch listener.
     *
     * @param resultScene the result scene
     */
    SceneTouchListener(ResultScene resultScene) {
        owner = resultScene;
    }

    @Override
    public boolean a(org.andengine.c.c.e pScene, org.andengine.e.b.a_2 pSceneTouchEvent) {
        // Every event reaches the gesture detector first, including those the switch below
        // ignores.
        owner.gestureDetector.a(pSceneTouchEvent);
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                Logger.logInfo("ActionDown");
                owner.scroller.d();
                // A new tracker is obtained on each down. ACTION_UP or ACTION_CANCEL recycles it, so
                // the move case relies on a down having come first.
                owner.velocityTracker = VelocityTracker.obtain();
                // falls through so the down event is tracked as well
            case MotionEvent.ACTION_MOVE:
                owner.scrollDetector.b(pSceneTouchEvent);
                owner.velocityTracker.addMovement(pSceneTouchEvent.j());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.logInfo("ActionUp");
                owner.velocityTracker.recycle();
                break;
        }

        return true;
    }
}
