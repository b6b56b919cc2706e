/*
 * Called on the main looper; BillingHelper itself always passes an OK result and a non-null
 * inventory.
 */
package london.engineers.jumpnroll.billing;

/** Told when BillingHelper.queryInventoryAsync has finished; the inventory is null on failure. */
public interface InventoryQueryListener {
    void onQueryInventoryFinished(BillingResult result, ProductEvent inventory);
}
