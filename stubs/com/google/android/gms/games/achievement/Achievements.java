// Stand-in for Google Play Games: Achievements API (unlocks are kept for the process and loaded back).
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.n;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Achievements {
    private static final Set<String> unlocked = new LinkedHashSet<>();

    /** unlock */
    public void a(n client, String id) {
        synchronized (unlocked) {
            unlocked.add(id);
        }
    }

    /** load: every achievement unlocked so far, state 0. */
    public PendingResult<d> a(n client, boolean forceReload) {
        // Only unlocked ids come back here, while Play Games loads every achievement of the game,
        // locked ones too.
        List<Achievement> list = new ArrayList<>();
        for (String id : getUnlocked()) {
            list.add(new Achievement() {
                public String b() {
                    return id;
                }

                public int m() {
                    return STATE_UNLOCKED;
                }
            });
        }
        return new PendingResult<>(new d(list));
    }

    /** The ids unlocked so far, in unlock order. */
    public static Set<String> getUnlocked() {
        synchronized (unlocked) {
            return new LinkedHashSet<>(unlocked);
        }
    }

    /** Test only: forget every unlock. */
    public static void reset() {
        synchronized (unlocked) {
            unlocked.clear();
        }
    }
}
