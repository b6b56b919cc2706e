/*
 * Callback attached only by Player.animateJump; three of its methods are empty. The
 * single-argument a calls c(9) on the player's sprite, the same call markPrepared makes with
 * IDLE_FRAME, and 9 is the last index in the jump sequence.
 */
package london.engineers.jumpnroll.player;

class IdleListener implements org.andengine.c.e.b {
    final Player player;

    IdleListener(Player player) {
        this.player = player;
    }

    @Override
    public void a(org.andengine.c.e.a_2 pAnimatedSprite, int pInitialLoopCount) {
    }

    @Override
    public void a(org.andengine.c.e.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void a(org.andengine.c.e.a_2 pAnimatedSprite) {
        player.sprite.c(9);
    }

    @Override
    public void b(org.andengine.c.e.a_2 pAnimatedSprite, int pOldLoopCount, int pNewLoopCount) {
    }
}
