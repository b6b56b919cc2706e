package london.engineers.jumpnroll.scenes;

/**
 * Posted to the engine by onPurchased. It hides the purchase panel, sets purchased and gameOver,
 * and then calls fadeHintOut and resumeCamera.
 */
class ResumeAction implements Runnable {

    final ResultScene scene;

    ResumeAction(ResultScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.hidePurchase();
        scene.purchased = true;
        // gameOver being true is what lets ContinueButton and isBlocking call resetState later.
        scene.gameOver = true;
        scene.fadeHintOut();
        scene.resumeCamera();
    }

}
