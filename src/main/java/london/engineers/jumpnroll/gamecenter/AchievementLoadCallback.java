/*
 * Handles the result of the achievement load that GameProgress.loadAchievements requests. It
 * records in GamePrefs that achievements were loaded, and it mirrors a matching level-two
 * achievement into the local level unlock.
 */
package london.engineers.jumpnroll.gamecenter;

import com.google.android.gms.common.api.z;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.d;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

class AchievementLoadCallback implements z<d>
{
   final GameProgress owner;
   
	AchievementLoadCallback(GameProgress owner)
	{
		this.owner = owner;
	}

	@Override
	public void a( d achievements )
	{
		if ( achievements != null && achievements.c() != null )
		{
			// The loaded flag is set before the scan, so it is stored even when nothing matches,
			// and loadAchievements then skips later requests.
			GamePrefs.setAchievementsLoaded( ResourceManager.getActivity() );
			for ( Achievement achievement : achievements.c() )
			{
				// Entries are matched by comparing achievement.b() with the same string resources
				// that GameProgress.unlockAchievements sends.
				if ( achievement.b().equals(
						ResourceManager
								.getString( R.string.achievement_level_two_unlocked ) ) )
				{
					// An unlocked (state 0) level two achievement unlocks level two locally
					if ( achievement.m() == 0 )
					{
						GamePrefs.unlockLevel( ResourceManager.getContext(), 2 );
					}
				} 
				else if ( achievement.b().equals(
						ResourceManager
								.getString( R.string.achievement_level_three_unlocked ) ) )
				{
					if ( achievement.m() == 0 )
					{
					}
				}
			}
		}
	}

}
