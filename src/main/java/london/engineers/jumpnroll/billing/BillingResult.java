package london.engineers.jumpnroll.billing;

/**
 * Outcome of a billing operation. Codes follow the in-app billing helper convention: 0 OK, 1..8 the
 * store's own codes, negative codes the helper's (-1005 user cancelled).
 */
public class BillingResult {
    private final int response;
    private final String message;

    BillingResult(int response, String message) {
        this.response = response;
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
            case 1: return "1:User Canceled";
            case 3: return "3:Billing Unavailable";
            case 4: return "4:Item unavailable";
            case 6: return "6:Error";
            case 7: return "7:Item Already Owned";
            default: return code + ":Unknown";
        }
    }
}
