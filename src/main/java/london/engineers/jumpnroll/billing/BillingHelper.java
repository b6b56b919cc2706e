/*
 * Runs the billing lifecycle over Store. startSetup must run, and its callback must arrive, before
 * any query or purchase, because setupDone is set only inside the posted callback. A query reads
 * Store.ownedSkus when its callback runs; a purchase calls Store.buy at once on the caller's
 * thread but reports through the same posted path. After dispose every call throws
 * IllegalStateException, and callbacks still queued are dropped.
 */
package london.engineers.jumpnroll.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.Store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-app billing helper: sets up the store connection, queries the inventory and runs purchase
 * flows. Every result reaches its listener posted on the main looper, and none after dispose.
 */
public class BillingHelper {
    private static final String TAG = "BillingHelper";

    private final Context context;
    /** Would verify purchase signatures; the store stand-in signs nothing, so it is only kept. */
    private final String publicKey;
    /**
     * Bound to the main looper, so every listener runs on the UI thread whatever thread made the
     * call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    /**
     * setupStarted makes startSetup single-use even after dispose. setupDone turns true only when
     * the setup callback runs, and disposed is never cleared.
     */
    private boolean setupStarted;
    private boolean setupDone;
    private boolean disposed;

    public BillingHelper(Context context, String base64PublicKey) {
        // Keeps the application context when there is one, else the context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.publicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(BillingSetupListener listener) {
        if (disposed || setupStarted) {
            throw new IllegalStateException("Billing helper is already set up or disposed.");
        }
        setupStarted = true;
        logDebug("Starting in-app billing setup for " + context.getPackageName() + ".");
        deliver(new Runnable() {
            @Override
            public void run() {
                // If dispose runs before this callback, deliver skips it: setupDone stays false
                // and the listener never hears back.
                setupDone = true;
                listener.onSetupFinished(new BillingResult(Store.OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(InventoryQueryListener listener) {
        checkSetupDone("queryInventory");
        logDebug("Querying owned items.");
        deliver(new Runnable() {
            @Override
            public void run() {
                // The LinkedHashMap keeps owned SKUs in the order Store.ownedSkus returns them; a
                // repeated SKU keeps a single entry.
                Map<String, StoreEvent> purchases = new LinkedHashMap<>();
                for (String sku : Store.ownedSkus()) {
                    purchases.put(sku, new StoreEvent(sku));
                }
                // The store lists no items, so there are no details (prices).
                ProductEvent inventory = new ProductEvent(purchases, new LinkedHashMap<>());
                listener.onQueryInventoryFinished(new BillingResult(Store.OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    /** The result arrives as the real helper's would after the store screen returns: posted later. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
            String extraData) {
        checkSetupDone("launchPurchaseFlow");
        logDebug("Buying " + sku + " (request " + requestCode + ", payload " + extraData + ").");
        // Store.buy runs now, on the calling thread; only the listener call is deferred. activity
        // and requestCode are only logged.
        int response = Store.buy(sku);
        BillingResult result;
        StoreEvent purchase = null;
        if (response == Store.OK) {
            result = new BillingResult(Store.OK, "Success");
            purchase = new StoreEvent(sku);
        } else {
            result = new BillingResult(response, "Unable to buy item");
            Log.w(TAG, "Purchase of " + sku + " failed: " + result);
        }
        // Copied to an effectively final local so the anonymous Runnable can capture it; it stays
        // null when the purchase failed.
        StoreEvent finalPurchase = purchase;
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(result, finalPurchase);
            }
        });
    }

    /** The store stand-in answers without opening a screen, so no activity result is ever the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        logDebug("Activity result " + requestCode + "/" + resultCode + " is not a billing result.");
        return false;
    }

    public void dispose() {
        logDebug("Disposing.");
        disposed = true;
        setupDone = false;
    }

    private void checkSetupDone(String operation) {
        if (disposed) {
            throw new IllegalStateException("Billing helper was disposed of; can't perform " + operation + ".");
        }
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up; can't perform " + operation + ".");
        }
    }

    /**
     * disposed is read when the posted Runnable runs, not when it is posted, so dispose cancels
     * every callback still queued.
     */
    private void deliver(Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    callback.run();
                }
            }
        });
    }

    /**
     * Only debug lines are gated; the failed-purchase warning is always logged.
     */
    private void logDebug(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }
}
