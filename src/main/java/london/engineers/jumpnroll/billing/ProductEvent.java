/*
 * Wraps the two maps its constructor receives, keeping the same map objects, and answers lookups
 * by SKU; an unknown SKU gives false from the has methods and null from the getters.
 */
package london.engineers.jumpnroll.billing;

import java.util.Map;

/** The inventory: the items owned and the store's details (price) of the items it lists. */
public class ProductEvent {
    private final Map<String, StoreEvent> purchases;
    private final Map<String, SkuDetails> details;

    ProductEvent(Map<String, StoreEvent> purchases, Map<String, SkuDetails> details) {
        this.purchases = purchases;
        this.details = details;
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public StoreEvent getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasDetails(String sku) {
        return details.containsKey(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return details.get(sku);
    }
}
