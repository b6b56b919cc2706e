/*
 * Pairs a response code with a readable message built at construction; only code 0 counts as
 * success, and every other code, negative ones included, is a failure.
 */
package london.engineers.jumpnroll.billing;

/**
 * Outcome of a billing operation: 0 OK, the store's codes 4 (item unavailable) and 7 (already
 * owned), negative codes the helper's (-1005 user cancelled).
 */
public class BillingResult {
    private final int response;
    private final String message;

    BillingResult(int response, String message) {
        this.response = response;
        // A null or empty message becomes the code's description; otherwise it gets a suffix, so
        // (4, "Unable to buy item") reads "Unable to buy item (response: 4:Item unavailable)".
        this.message = message == null || message.isEmpty()
                ? describe(response) : message + " (response: " + describe(response) + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public int getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }

    static String describe(int code) {
        switch (code) {
            case 0: return "0:OK";
            case 4: return "4:Item unavailable";
            case 7: return "7:Item Already Owned";
            default: return code + ":Unknown";
        }
    }
}
