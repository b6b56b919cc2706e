/*
 * Receives the outcome of the BillingHelper setup started by AdsManager.init and, on success,
 * starts the first inventory query through the shared queryListener.
 */
package london.engineers.jumpnroll.monetization;

import london.engineers.jumpnroll.billing.BillingResult;
import london.engineers.jumpnroll.billing.BillingSetupListener;
import london.engineers.jumpnroll.log.Logger;

class BillingSetupCallback implements BillingSetupListener
{
   final AdsManager owner;
   
	BillingSetupCallback(AdsManager owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSetupFinished( BillingResult result )
	{
		Logger.logInfo( "Setup finished." );

		// On failure no inventory query runs and inventory stays null, so isPurchased returns
		// false and getPrice returns an empty string.
		if ( !result.isSuccess() )
		{
			this.owner.reportError( "Problem setting up in-app billing: " + result );
			return;
		}

		// Have we been disposed of in the meantime? If so, quit.
		if ( this.owner.billingHelper == null )
		{
			return;
		}

		// Setup done; query the owned items.
		Logger.logInfo( "Setup successful. Querying inventory." );
		this.owner.billingHelper.queryInventoryAsync( 
                                this.owner.queryListener );
	}
}
