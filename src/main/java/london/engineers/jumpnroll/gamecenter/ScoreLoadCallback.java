/*
 * Takes the result of the leaderboard query started by GameProgress.loadLeaderboard. It writes the
 * value from leadResult.c().e() into GamePrefs as both max and latest score, split into indexed
 * chunks.
 */
package london.engineers.jumpnroll.gamecenter;

import com.google.android.gms.common.api.z;
import com.google.android.gms.games.c.o;

import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

class ScoreLoadCallback implements z<o>
{

   final GameProgress owner;
   
	ScoreLoadCallback(GameProgress owner)
	{
		this.owner = owner;
	}

	@Override
	public void a( o leadResult )
	{
		if ( leadResult != null && leadResult.c() != null )
		{

			int latestScore = ( int )leadResult.c().e();
			int index = 0;
			// Store the score in chunks of at most 100, one per index
			while ( latestScore > 0 )
			{
				index++ ;
				if ( latestScore >= 100 )
				{
					GamePrefs.setMaxScore( ResourceManager.getActivity(), 100, index );
					GamePrefs.setLatestScore( ResourceManager.getActivity(), 100, index );
				} 
				else
				{
					GamePrefs.setMaxScore( ResourceManager.getActivity(), latestScore % 100,
							index );
					GamePrefs.setLatestScore( ResourceManager.getActivity(), latestScore % 100,
							index );
				}

				latestScore = latestScore - 100;
			}
		}
	}

}
