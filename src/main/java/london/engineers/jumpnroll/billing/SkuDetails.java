/*
 * Immutable holder of one price string, created only inside the billing package.
 */
package london.engineers.jumpnroll.billing;

/** The store's listing of one item: its formatted price. */
public class SkuDetails {
    private final String price;

    SkuDetails(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
