/*
 * BillingHelper calls it once, on the main looper, and never after dispose.
 */
package london.engineers.jumpnroll.billing;

/** Told once BillingHelper.startSetup has finished. */
public interface BillingSetupListener {
    void onSetupFinished(BillingResult result);
}
