package london.engineers.jumpnroll.scenes;

/**
 * Base scene with entry and exit callbacks
 */
public abstract class BaseScene extends org.andengine.b.a.a.a_2 {

    private SceneCallback parentCallback;
    /**
     * The Created.
     */
    public boolean created = false;
    /**
     * The Finish on leave.
     */
    public boolean finishOnLeave;

    /**
     * Instantiates a new Base scene.
     */
    public BaseScene() {
        this(false);
    }

    /**
     * Instantiates a new Base scene.
     * @param finishOnLeave should the scene finish when the exit operation is called
     */
    public BaseScene(boolean finishOnLeave) {
        this.finishOnLeave = finishOnLeave;
        f(false);
    }

    /**
     * onFinish runs only when finishOnLeave is set. The callback is notified at most once, because
     * it is cleared afterwards.
     */
    private void finish() {
        if (finishOnLeave) {
            onFinish();
        }
        if (parentCallback != null)
            parentCallback.onSceneClosed(this);
        parentCallback = null;
    }

    /**
     * On create scene.
     */
    protected abstract void onCreateScene();

    /**
     * Attach to.
     *
     * @param callback the callback
     */
    protected abstract void attachTo(SceneCallback callback);

    /**
     * Enter.
     */
    public void enter() {
        // onCreateScene runs only on the first enter unless a subclass resets created. onEnter
        // runs on every call.
        if (!created) {
            created = true;
            onCreateScene();
        }
        d(false);
        onEnter();
    }

    /**
     * Enter with.
     *
     * @param callback the callback
     */
    public void enterWith(SceneCallback callback) {
        // The stored callback is the one finish() will notify, unless leave replaces it first.
        parentCallback = callback;
        attachTo(callback);
    }

    /**
     * On enter.
     */
    protected abstract void onEnter();

    /**
     * Leave.
     *
     * @param callback the callback
     */
    public void leave(SceneCallback callback) {
        // The callback given here replaces any stored by enterWith. It is notified only after
        // onLeave has run.
        parentCallback = callback;
        d(true);
        onLeave();
        finish();
    }

    /**
     * On leave.
     */
    protected abstract void onLeave();

    /**
     * On finish.
     */
    protected abstract void onFinish();

    /**
     * Is blocking.
     *
     * @return always false
     */
    public boolean isBlocking() {
        return false;
    }
}
