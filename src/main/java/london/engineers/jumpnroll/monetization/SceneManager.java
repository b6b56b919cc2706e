/*
 * Decides whether interstitial ads show, reacting to billing events and logging Chartboost events.
 * The singleton registers itself with AdsManager as a GameListener when created. Ads start
 * disabled, are enabled by an inventory that lacks the remove-ads SKU, and are disabled once that
 * SKU is owned or bought. Each change is pushed to the SceneListeners. As the Chartboost delegate
 * it logs events, and its five should-methods each return true.
 */
package london.engineers.jumpnroll.monetization;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.ArrayList;
import java.util.List;

import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;

public class SceneManager extends ChartboostDelegate implements GameListener
{
	/**
	 * Public and iterated directly, so a listener must not add or remove itself inside
	 * onAdsVisibilityChanged or the loop throws ConcurrentModificationException.
	 */
	public List<SceneListener> listeners = new ArrayList<SceneListener>();
	private static SceneManager instance = new SceneManager();
	/**
	 * Stays false until enableAds runs, which onInventoryUpdated does only for an inventory
	 * without the remove-ads SKU.
	 */
	private boolean adsEnabled = false;

	public static SceneManager getInstance()
	{
		return instance;
	}

	/**
	 * A request with no cached ad only caches one and shows nothing; availability and caching
	 * always use the "Game Over" location, while the show call uses the caller's tag.
	 */
	private void showInterstitial( String tag )
	{
		if ( !hasInterstitial() )
		{
			cacheInterstitial();
		} else
		{
			Chartboost.showInterstitial( tag );
		}
	}

	private void cacheInterstitial()
	{
		Chartboost.cacheInterstitial( "Game Over" );
	}

	private boolean hasInterstitial()
	{
		return Chartboost.hasInterstitial( "Game Over" );
	}

	private SceneManager()
	{
		// Registration happens when the class is first initialised, and it lasts until unregister
		// runs or AdsManager.dispose clears its listeners.
		AdsManager.getInstance().addListener(this);
	}

	/**
	 * With ads disabled the request is dropped without caching anything.
	 */
	public void showInterstitialIfEnabled( String tag )
	{
		if ( adsEnabled )
		{
			this.showInterstitial( tag );
		}
	}

	public void addListener( SceneListener listener )
	{
		if ( !listeners.contains( listener ) )
		{
			listeners.add( listener );
		}
	}
	
	public void unregister()
	{
		AdsManager.getInstance().removeListener(this);
	}

	public void removeListener( SceneListener listener )
	{
		listeners.remove( listener );
	}

	public void enableAds()
	{
		adsEnabled = true;
		// Listeners are notified on every call, even when the flag does not change.
		for ( SceneListener listener : listeners )
		{
			listener.onAdsVisibilityChanged( adsEnabled );
		}
	}

	public void disableAds()
	{
		adsEnabled = false;
		for ( SceneListener listener : listeners )
		{
			listener.onAdsVisibilityChanged( adsEnabled );
		}
	}

	@Override
	public void didCacheInterstitial( String location )
	{
		// The delegate callbacks below only log, writing a null location as the text null.
		Log.i( "EyeJump AdsManager", "DID CACHE INTERSTITIAL "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didCacheMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "DID CACHE MORE APPS: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didCacheRewardedVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID CACHE REWARDED VIDEO: '%s'",
				location == null ? "null" : location ) );
	}

	@Override
	public void didClickInterstitial( String location )
	{
		Log.i( "EyeJump AdsManager", "DID CLICK INTERSTITIAL: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didClickMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "DID CLICK MORE APPS: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didClickRewardedVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID CLICK REWARDED VIDEO '%s'",
				location == null ? "null" : location ) );

	}

	@Override
	public void didCloseInterstitial( String location )
	{
		Log.i( "EyeJump AdsManager", "DID CLOSE INTERSTITIAL: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didCloseMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "DID CLOSE MORE APPS: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didCloseRewardedVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID CLOSE REWARDED VIDEO '%s'",
				location == null ? "null" : location ) );

	}

	/**
	 * The reward is only logged; nothing is granted here.
	 */
	@Override
	public void didCompleteRewardedVideo( String location, int reward )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
				location == null ? "null" : location, reward ) );

	}

	@Override
	public void didDismissInterstitial( String location )
	{
		Log.i( "EyeJump AdsManager", "DID DISMISS INTERSTITIAL: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didDismissMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "DID DISMISS MORE APPS "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didDismissRewardedVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID DISMISS REWARDED VIDEO '%s'",
				location == null ? "null" : location ) );
	}

	@Override
	public void didDisplayInterstitial( String location )
	{
		Log.i( "EyeJump AdsManager", "DID DISPLAY INTERSTITIAL: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didDisplayMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "DID DISPLAY MORE APPS: "
				+ ( location == null ? "null" : location ) );
	}

	@Override
	public void didDisplayRewardedVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID DISPLAY REWARDED VIDEO '%s' FOR REWARD",
				location ) );
	}

	@Override
	public void didFailToLoadInterstitial( String location, CBImpressionError error )
	{
		Log.i( "EyeJump AdsManager", "DID FAIL TO LOAD INTERSTITIAL "
				+ ( location == null ? "null" : location ) + " Error: " + error.name() );
	}

	@Override
	public void didFailToLoadMoreApps( String location, CBImpressionError error )
	{
		Log.i( "EyeJump AdsManager", "DID FAIL TO LOAD MOREAPPS "
				+ ( location == null ? "null" : location ) + " Error: " + error.name() );
	}

	@Override
	public void didFailToLoadRewardedVideo( String location, CBImpressionError error )
	{
		Log.i( "EyeJump AdsManager", String.format( "DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
				location == null ? "null" : location, error.name() ) );
	}

	@Override
	public void didFailToRecordClick( String location, CBClickError error )
	{
		Log.i( "EyeJump AdsManager", "DID FAILED TO RECORD CLICK "
				+ ( location == null ? "null" : location ) + ", error: " + error.name() );
	}

	@Override
	public boolean shouldDisplayInterstitial( String location )
	{
		// Returning true lets Chartboost display the interstitial at any location.
		Log.i( "EyeJump AdsManager", "SHOULD DISPLAY INTERSTITIAL "
				+ ( location == null ? "null" : location ) );

		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "SHOULD DISPLAY MORE APPS: "
				+ ( location == null ? "null" : location ) );

		return true;
	}

	@Override
	public boolean shouldDisplayRewardedVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "SHOULD DISPLAY REWARDED VIDEO: '%s'",
				location == null ? "null" : location ) );

		return true;
	}

	@Override
	public boolean shouldRequestInterstitial( String location )
	{
		// Returning true lets Chartboost request an interstitial at any location.
		Log.i( "EyeJump AdsManager", "SHOULD REQUEST INTERSTITIAL "
				+ ( location == null ? "null" : location ) );

		return true;
	}

	@Override
	public boolean shouldRequestMoreApps( String location )
	{
		Log.i( "EyeJump AdsManager", "SHOULD REQUEST MORE APPS: "
				+ ( location == null ? "null" : location ) );

		return true;
	}

	@Override
	public void willDisplayVideo( String location )
	{
		Log.i( "EyeJump AdsManager", String.format( "WILL DISPLAY VIDEO '%s", location ) );

	}

	@Override
	public void onInventoryUpdated( ProductEvent event)
	{
		// A null inventory leaves the setting as it is; otherwise owning remove_ads hides ads and
		// its absence shows them.
		if (event != null)
		{
			if (event.hasPurchase( AdsManager.removeAdsSku ) )
			{
				disableAds();
			}
			else
			{
				enableAds();
			}
		}
		
	}

	@Override
	public void onPurchased( StoreEvent event)
	{
		// Only a remove_ads purchase changes the setting here; ads come back only through a later
		// inventory without that SKU or a direct enableAds call.
		if (event != null
				&& event.getSku().equals(
				        AdsManager.removeAdsSku))
		{
		
			disableAds();
		}
		
	}
}
