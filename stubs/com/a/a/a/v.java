// Stand-in for Crashlytics Answers: PurchaseEvent (item and success, printed by toString).
package com.a.a.a;

public class v {
    private String itemId;
    private Boolean success;

    /** putItemId */
    public v a(String itemId) {
        this.itemId = itemId;
        return this;
    }

    /** putSuccess */
    public v a(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "PurchaseEvent{itemId=" + itemId + ", success=" + success + "}";
    }
}
