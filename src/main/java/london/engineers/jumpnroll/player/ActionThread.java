package london.engineers.jumpnroll.player;

class ActionThread extends Thread {
    final org.andengine.a.c.a_2 action;
    final Player player;

    public ActionThread(Player player, org.andengine.a.c.a_2 action) {
        this.player = player;
        this.action = action;
    }

    @Override
    public void run() {
        action.e();
    }
}
