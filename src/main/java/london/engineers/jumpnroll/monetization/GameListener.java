/*
 * Callbacks that AdsManager fires after each successful inventory query and each successful
 * purchase.
 */
package london.engineers.jumpnroll.monetization;

import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;

public interface GameListener
{
	void onInventoryUpdated( ProductEvent event);
	void onPurchased( StoreEvent event);
	
}
