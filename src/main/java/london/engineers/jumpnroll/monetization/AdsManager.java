/*
 * Runs in-app billing as a singleton. init builds a BillingHelper and starts setup, after which
 * BillingSetupCallback queries the inventory and InventoryQueryCallback stores it and calls
 * handleInventory. purchase launches a flow whose result reaches PurchaseCallback, which calls
 * handlePurchase and queries the inventory again. Both handlers apply the level-two unlock and
 * forward the event to the registered GameListeners. The callbacks read billingHelper and
 * inventory directly, and a null billingHelper after dispose makes them return early.
 */
package london.engineers.jumpnroll.monetization;

import android.app.Activity;
import android.content.Intent;

import com.a.a.a.v;

import java.util.ArrayList;
import java.util.List;

import london.engineers.jumpnroll.billing.BillingHelper;
import london.engineers.jumpnroll.billing.InventoryQueryListener;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.PurchaseListener;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

public class AdsManager
{
   BillingHelper billingHelper;
   ProductEvent inventory;
   /**
    * Request code handed to launchPurchaseFlow; activity results come back through
    * handleActivityResult.
    */
   public static int requestCode = 8001;

   /**
    * Product IDs compared with the SKUs in inventory and purchase events.
    */
   public static String removeAdsSku = "remove_ads";
   public static String levelRevealSku = "level_reveal";
   public static String levelTwoSku = "level_two";
   public static String jumpIndicatorSku = "jump_indicator";

   private List<GameListener> listeners = new ArrayList<GameListener>();

   private static AdsManager instance = new AdsManager();
   private Activity activity;

   public static AdsManager getInstance()
   {
      return instance;
   }

   /**
    * Package-visible so the callbacks can start new inventory queries with this same listener.
    */
   InventoryQueryListener queryListener = new InventoryQueryCallback(this);
   private PurchaseListener purchaseListener = new PurchaseCallback(this);

   private AdsManager()
   {
      listeners = new ArrayList<GameListener>();

   }

   /**
    * Owning the level-two SKU reapplies its unlock and achievements on every inventory load, not
    * only at purchase time.
    */
   void handleInventory( ProductEvent inventory)
   {

      // check for level two purchase
      if (  inventory.hasPurchase( levelTwoSku ) )
      {
            applyPurchase(inventory.getPurchase(levelTwoSku));
      }

      // Listeners must not add or remove themselves inside these callbacks, because changing the
      // ArrayList while iterating throws ConcurrentModificationException.
      for ( GameListener listener : listeners )
      {
         if ( listener == null || inventory == null )
         {
            continue;
         }
         listener.onInventoryUpdated( inventory);
      }

   }
   
   void handlePurchase( StoreEvent event)
   {

      applyPurchase(event);


      for ( GameListener listener : listeners )
      {
         if ( listener == null || event == null )
         {
            continue;
         }
         listener.onPurchased( event);
      }

   }


   public void addListener( GameListener listener )
   {
      if ( !listeners.contains( listener ) )
      {
         listeners.add( listener );
      }

   }

   /**
    * Returns an empty string until an inventory query has succeeded, or when the tag has no SKU
    * details.
    */
   public String getPrice( String tag )
   {
         if ( inventory != null && inventory.hasDetails( tag ) )
         {
            return inventory.getSkuDetails( tag ).getPrice();
         }

      return "";
   }

   public void init( Activity activity )
   {
      this.activity = activity;
      String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

      billingHelper = new BillingHelper( activity, base64EncodedPublicKey );

      // debug logging off
      billingHelper.enableDebugLogging( false );

      // Start setup; the listener is called once setup completes.
      billingHelper
            .startSetup( new BillingSetupCallback(this) );
   }

   /**
    * Requires that init has run and dispose has not, since billingHelper is used without a check.
    */
   public boolean handleActivityResult( int requestCode, int resultCode, Intent data )
   {
      return billingHelper.handleActivityResult( requestCode, resultCode, data );
   }

   public void dispose()
   {
      try
      {
         // Nulling billingHelper is what makes in-flight setup, query and purchase callbacks
         // return early; clearing listeners also drops the monetization SceneManager's
         // registration.
         if ( billingHelper != null )
         {
            billingHelper.dispose();
            billingHelper = null;
         }
         listeners.clear();
      }
      catch ( Exception ex )
      {
         com.a.a.a_2.a( "Disposing billing caught exception" + ex.getMessage() );
      }
   }

   public void purchase( String tag )
   {
      // Does nothing before init or after dispose; the tag is passed both as the SKU and as the
      // last launchPurchaseFlow argument.
      if ( isSetupDone() )
      {
         try
         {
            billingHelper.launchPurchaseFlow( activity, tag, requestCode, purchaseListener, tag );
         }
         catch ( Exception ex )
         {
            showMessage( "There was an error with starting your purchase. Please try again. If the problem persists try restarting the app and check your internet connection." );
            com.a.a.a_2.a( "Billing caught exception" + ex.getMessage() );
         }
      }
   }

   public void removeListener( GameListener listener )
   {
      listeners.remove( listener );
   }
   
   /**
    * True as soon as init has created the helper, even before setup has reported success.
    */
   public boolean isSetupDone()
   {
      return billingHelper != null;
   }


   public boolean isPurchased( String tag )
   {
      return inventory != null && inventory.hasPurchase( tag );
   }

   final void reportError( String message )
   {
      Logger.logInfo( "**** Error: " + message );
      showMessage( message );

   }

   /**
    * The dialog is posted to the UI thread, so callers on other threads can use this; nothing is
    * shown before init sets activity.
    */
   final void showMessage( String message )
   {
      if ( activity != null )
      {
            activity.runOnUiThread( new ErrorDialogRunnable(this, message) );
      }
   }



   private void applyPurchase( StoreEvent event)
   {
      // Level two calls unlockAchievements(1), which sends the level-two-unlocked and
      // completed-level-one achievements when apiClient.d() is true, and then unlocks level 2 in
      // GamePrefs.
      if ( event.getSku().equals(levelTwoSku) )
      {
         // unlock achievement
         GameProgress.getInstance().unlockAchievements(1);
         
            if ( ResourceManager.getContext() != null )
            {
                  // unlock level two
                  GamePrefs.unlockLevel(ResourceManager.getContext(),2);
            }

      }

      com.a.a.a.a_2.c().a( 
                                new v()
                                                            .a( event.getSku() )
                                                            .a( 
                                                                  true ) );
   }
   

}
