/*
 * Runnable that creates com.c.a.a_2 for the ResourceManager activity, calls b(0) and a(15) on it,
 * then calls a().
 */
package london.engineers.jumpnroll.util;

import london.engineers.jumpnroll.palette.ResourceManager;

final class RatePromptTask implements Runnable {
    @Override
    public void run() {
        new com.c.a.a_2(ResourceManager.getActivity()).b(0L).a(15L).a();
    }
}
