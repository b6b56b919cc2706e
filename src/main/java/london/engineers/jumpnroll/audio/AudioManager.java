/*
 * Singleton that holds the sound and music on/off flags and drives the sound and music objects
 * kept as static fields of ResourceManager. applySettings reads both flags from GamePrefs, passes
 * them through setMusicEnabled and setSoundEnabled, then applies per-sound values and looping. The
 * play, resume, pause and stop methods look up a track by name in ResourceManager.musicByName.
 * playMusic and resumeMusic call pauseAllMusic before acting on the named track. The toggle
 * methods flip a flag through its setter and return the new value.
 */
package london.engineers.jumpnroll.audio;

import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

public class AudioManager {

	/**
	 * Created eagerly at class load and never reassigned, so getInstance needs no locking.
	 */
	private static AudioManager instance = new AudioManager();
	private boolean soundEnabled=true;
	private boolean musicEnabled=true;

	private AudioManager(){
	}

	public static AudioManager getInstance(){
		return instance;
	}

	public static void playClickSound() {
		ResourceManager.clickSound.e();
	}

	/**
	 * Passes fixed values to four named sounds. Each sound is null-checked, so a sound that was
	 * not loaded is skipped. It runs from applySettings and again whenever sound is switched on.
	 */
	private void applySoundVolumes() {
		/*adjust volume for certain sounds*/
		if (ResourceManager.teleportInSound != null){
			ResourceManager.teleportInSound.a(0.5f);
		}
		if (ResourceManager.teleportSound!= null){
			ResourceManager.teleportSound.a(0.8f);
		}

		if (ResourceManager.gameOverSound != null){
			ResourceManager.gameOverSound.a(0.9f);
		}

		if (ResourceManager.fastAirRollSound != null){
			ResourceManager.fastAirRollSound.a(1.4f);
		}


	}

	private void applyMusicLooping() {
		if (ResourceManager.musicByName != null){
			// Only tracks whose a() is false get a(true). A null musicByName skips the loop, so
			// calling this before music exists does nothing.
			for (org.andengine.a.b.a_2 music : ResourceManager.musicByName.values()){
				if (!music.a()){
					music.a(true); // to loop
				}
				
			}
		}
	}

	/**
	 * An unknown name leaves everything paused and starts nothing. A known name gets a(0) and then
	 * e().
	 */
	public void playMusic(String musicName) {
		pauseAllMusic();
		if (ResourceManager.musicByName.get(musicName)!= null){
			Logger.logInfo("AudioManager PlayMusic " +musicName);
			ResourceManager.musicByName.get(musicName).a(0);
			ResourceManager.musicByName.get(musicName).e();
		}
	}

	//for settings sound screen
	public void setMusicEnabled(boolean isOn){

		musicEnabled=isOn;

		if (ResourceManager.musicByName!=null){

			// With musicByName still null only the flag changes. Switching off pauses the tracks
			// before passing 0 to the engine's k().a().
			if (isOn==true){
				ResourceManager.getEngine().k().a(1);

			}else{
				pauseAllMusic();
				ResourceManager.getEngine().k().a(0);
			}


		}
	}

	/**
	 * Flags are set first. applySoundVolumes also runs here whatever the sound flag is, so
	 * per-sound values are set even while sound is off.
	 */
	public void applySettings(){
		setMusicEnabled(GamePrefs.isMusicOn(ResourceManager.getContext()));
		setSoundEnabled(GamePrefs.isVolumeOn(ResourceManager.getContext()));
		applySoundVolumes();
		applyMusicLooping();

	}

	public void resumeMusic(String musicName) {
		pauseAllMusic();
		Logger.logInfo("AudioManager resumeMusic " +musicName);
		if (ResourceManager.musicByName.get(musicName)!=null ){
			// g() is called only when both a() and k() are false for that track. Otherwise the
			// track stays as pauseAllMusic left it.
			if ((!ResourceManager.musicByName.get(musicName).a())
					&& (!ResourceManager.musicByName.get(musicName).k())){
				ResourceManager.musicByName.get(musicName).g();
			}
		}

	}

	/**
	 * The flag is stored even when soundsByName is null, but engine calls wait until sounds exist.
	 * On: e() then a(1) on getEngine().j(), and the per-sound values are reapplied. Off: d() then
	 * a(0).
	 */
	public void setSoundEnabled(boolean isOn) {
		soundEnabled=isOn;
		if (ResourceManager.soundsByName!=null){

			if (isOn==true){
				ResourceManager.getEngine().j().e();
				ResourceManager.getEngine().j().a(1);

				applySoundVolumes();


			}else{
				ResourceManager.getEngine().j().d();
				ResourceManager.getEngine().j().a(0);
			}
		}

	}

	/**
	 *
	 * @return sound on? after toggle
	 */
	public boolean  toggleSoundEnabled() {
		// If soundEnabled is true, this calls setSoundEnabled(false) and returns false.
		setSoundEnabled(!soundEnabled);
		return soundEnabled;
	}

	/**
	 * f() is called only when the track's a() is false. Unlike stopMusic, there is no a(0)
	 * afterwards.
	 */
	public void pauseMusic(String musicName) {
		Logger.logInfo("AudioManager pauseMusic "+musicName);
		if (ResourceManager.musicByName.get(musicName)!=null ){
			if (!ResourceManager.musicByName.get(musicName).a()){
				ResourceManager.musicByName.get(musicName).f();
			}
		}
	}

	/**
	 *
	 * @return music on? after toggle
	 */
	public boolean toggleMusicEnabled(){

		setMusicEnabled(!musicEnabled);
		return musicEnabled;

	}

	/**
	 * Same guards as pauseMusic, but f() is followed by a(0), the same call playMusic makes before
	 * e().
	 */
	public void stopMusic(String musicName) {
		Logger.logInfo("AudioManager pauseMusicAndRewindToStart "+musicName);
		if (ResourceManager.musicByName.get(musicName)!=null ){
			if (!ResourceManager.musicByName.get(musicName).a()){
				ResourceManager.musicByName.get(musicName).f();
				ResourceManager.musicByName.get(musicName).a(0);
			}
		}

	}

	public boolean isSoundEnabled(){
		return soundEnabled;
	}

	public boolean isMusicEnabled() {
		return musicEnabled;
	}

	/**
	 * musicByName is read without a null check, so music must be loaded first. f() is called only
	 * on tracks where a() is false and k() is true.
	 */
	public void pauseAllMusic(){
		Logger.logInfo("AudioManager pauseAllMusic "  );
		for (org.andengine.a.b.a_2 music : ResourceManager.musicByName.values()){
			if (!music.a()){
				if (music.k()){
					music.f();
				}


			}

		}

	}

}
