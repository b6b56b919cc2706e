// Stand-in for the Google Play Store in-app billing service: Store (answers unpaid: nothing owned, every purchase refused).
package com.android.vending.billing;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The store the project's billing helper talks to. It lists no items (so no prices) and takes no
 * payment: a purchase is refused with ITEM_UNAVAILABLE, or ITEM_ALREADY_OWNED for an owned item.
 * Only a test may mark an item owned (markOwned); the state lasts for the process.
 */
public final class Store {
    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_ALREADY_OWNED = 7;

    private static final Set<String> owned = new LinkedHashSet<>();

    private Store() {
    }

    /** The SKUs the user owns, in the order they were marked. */
    public static synchronized Set<String> ownedSkus() {
        return new LinkedHashSet<>(owned);
    }

    /** Asks to buy an item; returns the store's response code (never OK: the stand-in takes no payment). */
    public static synchronized int buy(String sku) {
        return owned.contains(sku) ? ITEM_ALREADY_OWNED : ITEM_UNAVAILABLE;
    }

    /** Test only: the user owns this item from now on. */
    public static synchronized void markOwned(String sku) {
        owned.add(sku);
    }

    /** Test only: the user owns nothing again. */
    public static synchronized void reset() {
        owned.clear();
    }
}
