// Stand-in for AndEngine: IEntityModifier (a modifier of an entity, registered on it and run each step).
package org.andengine.c.a;

import org.andengine.c.c_2;

public interface IEntityModifier extends org.andengine.g.g.g<c_2> {
    void addModifierListener(i listener);
}
