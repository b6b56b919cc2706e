/*
 * Callback that CompletionSprite calls once, passing itself, the first time its end check passes.
 */
package london.engineers.jumpnroll.events;

import org.andengine.c.f.d;

public interface CompletionListener {
	void onCompleted(d text);
}
