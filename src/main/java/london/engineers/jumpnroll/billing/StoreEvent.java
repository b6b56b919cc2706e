/*
 * Immutable record of one owned SKU, created only inside the billing package; toString gives, for
 * example, Purchase(sku: coins).
 */
package london.engineers.jumpnroll.billing;

/** One purchase: the item (SKU) that is owned. */
public class StoreEvent {
    private final String sku;

    StoreEvent(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(sku: " + sku + ")";
    }
}
