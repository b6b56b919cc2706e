// Stand-in for AndEngine: IEntityModifier.IEntityModifierListener (told when a modifier starts and finishes).
package org.andengine.c.a;

@SuppressWarnings("rawtypes")
public interface i {
    /** onModifierFinished. */
    void a(org.andengine.g.g.g modifier, Object item);

    /** onModifierStarted. */
    void b(org.andengine.g.g.g modifier, Object item);
}
