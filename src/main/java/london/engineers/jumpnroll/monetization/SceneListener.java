/*
 * Told the new ads flag on each enableAds or disableAds call of the monetization SceneManager.
 */
package london.engineers.jumpnroll.monetization;

public interface SceneListener
{
	void onAdsVisibilityChanged( boolean visible );
	
}
