/*
 * Finishes each inventory query, whether started after setup or after a purchase. It stores the
 * result on AdsManager and hands it to handleInventory.
 */
package london.engineers.jumpnroll.monetization;

import london.engineers.jumpnroll.billing.BillingResult;
import london.engineers.jumpnroll.billing.InventoryQueryListener;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.log.Logger;

class InventoryQueryCallback implements InventoryQueryListener
{
   final AdsManager owner;
   
	InventoryQueryCallback(AdsManager owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onQueryInventoryFinished( BillingResult result, ProductEvent inventory )
	{

		Logger.logInfo( "Query inventory finished." );

		// Have we been disposed of in the meantime? If so, quit.
		if ( this.owner.billingHelper == null )
		{
			return;
		}

		// Is it a failure?
		if ( result.isFailure() )
		{
			this.owner.reportError( "Failed to query user inventory: " + result );
			return;
		}

		Logger.logInfo( "Query inventory was successful." );

		// Stored before handleInventory so that listeners calling isPurchased or getPrice see the
		// new data; a failed query keeps the previous inventory.
		this.owner.inventory = inventory;

		this.owner.handleInventory(inventory);
		

		Logger.logInfo( "Initial inventory query finished; enabling main UI." );
	}
}
