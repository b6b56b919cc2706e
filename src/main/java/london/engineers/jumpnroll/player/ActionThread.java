/*
 * Thread that calls e() on the given sound once when started, so Player.playInBackground returns
 * without waiting for that call.
 */
package london.engineers.jumpnroll.player;

class ActionThread extends Thread {
    final org.andengine.a.c.a_2 sound;
    final Player player;

    public ActionThread(Player player, org.andengine.a.c.a_2 sound) {
        this.player = player;
        this.sound = sound;
    }

    @Override
    public void run() {
        sound.e();
    }
}
