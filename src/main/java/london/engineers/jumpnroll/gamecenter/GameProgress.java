/*
 * Holds the single shared game state (current level, level length and scale, attempt count) and
 * wraps the games API client for scores, achievements and sign-in. setLevel recomputes the level
 * parameters. signIn, onConnected and setApiClient share the connectPending and active flags. A
 * sign-in made while apiClient.d() is false is remembered and replayed by onConnected, which also
 * starts the achievement and leaderboard loads whose callbacks write into GamePrefs.
 */
package london.engineers.jumpnroll.gamecenter;

import android.widget.Toast;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.util.GamePrefs;
import london.engineers.jumpnroll.util.ToastHelper;

public class GameProgress
{

	   private int level = 1;
	   /**
	    * This is an unscaled starting value; getLength returns it until setLevel is called with
	    * level 1, 2 or 3, which replaces it with a value scaled by ResourceManager.textScale.
	    */
	   private int levelLength = 49550;
	   private float scale = 1f;
	   private int attempts = 0;
	   /**
	    * Cleared by onConnected and set again when signIn has to call apiClient.b(); read through
	    * isActive.
	    */
	   private boolean active = true;
	   private n apiClient;
	   /**
	    * Set when signIn runs while apiClient.d() is false, so that onConnected calls signIn
	    * again; setApiClient and signIn clear it.
	    */
	   private boolean connectPending = false;
	   private static final GameProgress instance = new GameProgress();

	   public int getAttempts()
	   {
	      return attempts;
	   }

	   public int getLevel()
	   {
	      return level;
	   }

	   public void submitScore( int score )
	   {
	      // Scores go out only when a client exists and apiClient.d() returns true; otherwise the
	      // score is logged and dropped.
	      if ( apiClient != null && apiClient.d() )
	      {
	            Logger.logInfo( "Submitting score to Game Center" );
	            c_2.j.a( apiClient, ResourceManager.getString( R.string.leaderboard_id ), score );
	      } 
	      else
	      {
		         Logger.logInfo( "Player not signed in to Game Center" );
	      }
	   }

	   public void reportCurrentLevel()
	   {
	      // Passes the engine surface to the current scene's screenshot capture; this SceneManager
	      // is the scenes2 one, not the monetization one.
	      SceneManager.getInstance().currentScene.captureScreenshot( ResourceManager.getInstance().engineSurface );
	   }

	   public void unlockAchievements( int level )
	   {
	      if ( apiClient != null && apiClient.d() )
	      {
	            String nextLevelAchievement = null;
	            String completedLevel = null;
	            // Level 1 yields the level-two-unlocked and completed-level-one IDs, level 2 the
	            // level-three-unlocked and completed-level-two IDs, and level 3 only
	            // completed-level-three; any other value leaves both null so nothing is sent.
	            switch ( level )
	            {
	               case 1:
	                  nextLevelAchievement = ResourceManager.getString( R.string.achievement_level_two_unlocked );
	                  completedLevel = ResourceManager.getString( R.string.achievement_completed_level_one );
	                  break;
	               case 2:
	                  nextLevelAchievement = ResourceManager.getString( R.string.achievement_level_three_unlocked );
	                  completedLevel = ResourceManager.getString( R.string.achievement_completed_level_two );
	                  break;
	               case 3:
	                  // No unlocks
	                  completedLevel = ResourceManager.getString( R.string.achievement_completed_level_three );
	                  break;
	            }

	            // Achievement for the next unlocked level
	            if ( nextLevelAchievement != null )
	            {

	               c_2.g.a( apiClient, nextLevelAchievement );
	            }

	            // Achievement for the completed level
	            if ( completedLevel != null )
	            {

	               c_2.g.a( apiClient, completedLevel );
	            }
	      } 
	   }

	   public int getLength()
	   {
	      return levelLength;
	   }

	   public float getScale()
	   {
	      return scale;
	   }

	   public void incrementAttempts()
	   {
	      attempts++ ;
	   }

	   public static synchronized GameProgress getInstance()
	   {
	      return instance;
	   }

	   private GameProgress()
	   {
	      attempts = 0;
	   }

	   public void setLevel( int level )
	   {
	      this.level = level;

	      // Update level params
	      updateLevelParams();
	   }

	   /**
	    * A new client drops any sign-in left pending for the previous one.
	    */
	   public void setApiClient( n apiClient )
	   {
	      this.apiClient = apiClient;
	      connectPending = false;
	   }

	   private void updateLevelParams()
	   {
	      // Set level length and scale based on level
	      switch ( level )
	      {
	         case 1:
	            // Example: with textScale 1.5 and gameHeight 800, level 1 gives 49550 * 1.5 + 800
	            // = 75125, truncated to int; levels outside 1 to 3 keep the previous length and
	            // scale.
	            levelLength = ( int )( 49550 * ResourceManager.textScale + ResourceManager.gameHeight );
	            scale = 1f;
	            break;

	         case 2:
	            levelLength = ( int )( 46080 * ResourceManager.textScale + ResourceManager.gameHeight );
	            scale = 1f;
	            break;

	         case 3:
	            levelLength = ( int )( 46080 * ResourceManager.textScale + ResourceManager.gameHeight );
	            scale = 1f;
	            break;
	      }
	   }

	   public void onConnected()
	   {
	      active = false;
	      // A sign-in requested earlier is replayed here, before the two loads run.
	      if ( connectPending )
	      {
	            signIn();
	      }
	      loadAchievements();
	      loadLeaderboard();
	   }

	   public void loadAchievements()
	   {
	      if (ResourceManager.getActivity() != null)
	      {
	         if ( !GamePrefs.areAchievementsLoaded( ResourceManager.getActivity() ) )
	         {

	            if ( apiClient != null && apiClient.d() )
	            {
	 
	               c_2.g
	                     .a( apiClient, true )
	                     .a( new AchievementLoadCallback(this) );
	            }
	         }
	      }
	   }

	   public void loadLeaderboard()
	   {
	      if (ResourceManager.getActivity() != null)
	      {
	         // This reads the same achievements-loaded flag as loadAchievements, so once
	         // AchievementLoadCallback has set it, this query is skipped too.
	         if ( !GamePrefs.areAchievementsLoaded( ResourceManager.getActivity() ) )
	         {

	            if ( apiClient != null && apiClient.d() )
	            {

	               c_2.j
	                     .b( apiClient, ResourceManager.getString( R.string.leaderboard_id ),
	                           2,
	                           0 )
	                     .a( new ScoreLoadCallback(this) );
	            }
	         }
	      }
	   }

	   public void signIn()
	   {
	      connectPending = false;
	      // No client shows an error toast. If apiClient.d() is true, the Intent from c_2.j.a for
	      // the leaderboard is launched with request code 3421. Otherwise the request is marked
	      // pending, active is set and apiClient.b() is called, so a later onConnected retries
	      // this method.
	      if ( apiClient == null )
	      {
	            Toast.makeText( ResourceManager.getActivity(), R.string.game_center_unavailable_error,
	                  Toast.LENGTH_LONG ).show();
	      } 
	      else if ( apiClient.d() )
	      {
	            ResourceManager.getActivity().startActivityForResult(
	                  c_2.j.a( apiClient, ResourceManager.getString( R.string.leaderboard_id ) ),
	                  3421 );
	      } 
	      else
	      {
	            connectPending = true;
	            ToastHelper.showToast( ResourceManager.getActivity(), R.string.connecting_to_game_service );
	            active = true;
	            apiClient.b();
	      }
	   }

	   public boolean isActive()
	   {
	      return active;
	   }
	
}
