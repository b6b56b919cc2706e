/*
 * Called on the main looper, never after BillingHelper.dispose.
 */
package london.engineers.jumpnroll.billing;

/** Told when a purchase flow has ended; the purchase is null on failure. */
public interface PurchaseListener {
    void onPurchaseFinished(BillingResult result, StoreEvent purchase);
}
