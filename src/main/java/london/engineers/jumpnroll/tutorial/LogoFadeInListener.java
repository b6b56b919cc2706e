/*
 * Modifier listener that casts the entity to c_2 and forwards b to startFadeIn and a to
 * finishFadeIn. Only finishFadeIn acts: it registers on the world a new b handler with 1.2f, false
 * as its second argument, and a TransitionCallback that holds this listener.
 */
package london.engineers.jumpnroll.tutorial;

import org.andengine.c.a.i;
import org.andengine.c.c_2;
import org.andengine.g.g.g;

/**
 * On finish, it registers a handler built with 1.2f and TransitionCallback on the world.
 */
class LogoFadeInListener implements i {
	
	/**
	 * Scene that receives the handler in finishFadeIn.
	 */
	final GameScene world;
	
	LogoFadeInListener(GameScene world) {
		this.world = world;
	}
	
	@Override
	public void a(final g aPageMoveModifier,
			final Object aItemEntity) {
		// The unchecked cast throws ClassCastException if the entity is not a c_2.
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		finishFadeIn(aPageMoveModifier, iEntity);
	}

	@Override
	public void b(final g aPageMoveModifier,
			final Object aItemEntity) {
		@SuppressWarnings("unchecked")
		c_2 iEntity = (c_2) aItemEntity;
		startFadeIn(aPageMoveModifier, iEntity);
	}	
	
	/**
	 * This hook is empty, so nothing happens when the modifier starts.
	 */
	public void startFadeIn(final g<c_2> aPageMoveModifier,
			final c_2 aItemEntity) {		
	}
	
	public void finishFadeIn(g<c_2> aOnClickEntityModifier, c_2 aItemEntity) {
		// A new handler is built on every call, so each finish registers another one.
		world.a(new org.andengine.b.b.b.b(1.2f, false, new TransitionCallback(this)));
	}
}
