/*
 * Handles the end of a purchase flow started by AdsManager.purchase, either reporting the error or
 * applying the purchase.
 */
package london.engineers.jumpnroll.monetization;

import android.util.Log;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.billing.BillingResult;
import london.engineers.jumpnroll.billing.PurchaseListener;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.palette.ResourceManager;

class PurchaseCallback implements PurchaseListener
{
   final AdsManager owner;

	PurchaseCallback(AdsManager owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPurchaseFinished( BillingResult result, StoreEvent purchase )
	{
		Log.d( "EyeJump BillingManager", "Purchase finished: " + result + ", purchase: "
				+ purchase );

		// if we were disposed of in the meantime, quit.
		if ( this.owner.billingHelper == null )
		{
			return;
		}

		if ( result.isFailure() )
		{
		   // response -1005 is not reported to the user
		   if (result.getResponse() != -1005)
		   {
		      this.owner.reportError( "Error purchasing: " + result );
		   }
		   return;
		}
		

		Log.d( "EyeJump BillingManager", "Purchase successful." );

		// On success the thank-you dialog is queued first and handlePurchase unlocks and notifies
		// listeners. The inventory is then queried again, so AdsManager.inventory and isPurchased
		// include the new SKU and listeners get onInventoryUpdated.
		this.owner.showMessage( ResourceManager.getString( R.string.thank_your_for_purchase ) );

		this.owner.handlePurchase(purchase);

		this.owner.billingHelper.queryInventoryAsync( 
                                this.owner.queryListener );
	}
}
