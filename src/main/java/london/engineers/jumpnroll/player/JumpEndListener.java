/*
 * Callback attached only by Player.animateFall; three of its methods are empty. The
 * single-argument a calls player.fall(), which clears all three movement flags, starts the run
 * animation and calls body.a with zero as its second argument.
 */
package london.engineers.jumpnroll.player;

class JumpEndListener implements org.andengine.c.e.b {
    final Player player;

    JumpEndListener(Player player) {
        this.player = player;
    }

    @Override
    public void a(org.andengine.c.e.a_2 pAnimatedSprite, int pInitialLoopCount) {
    }

    @Override
    public void a(org.andengine.c.e.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void b(org.andengine.c.e.a_2 pAnimatedSprite, int pOldLoopCount, int pNewLoopCount) {
    }

    @Override
    public void a(org.andengine.c.e.a_2 pAnimatedSprite) {
        player.fall();
    }
}
