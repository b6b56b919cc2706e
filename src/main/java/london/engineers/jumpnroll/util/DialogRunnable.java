/*
 * Runnable that stores an activity and a dialog id and passes both to DialogHelper.showDialog when
 * run, so that call can be handed to anything that runs Runnables.
 */
package london.engineers.jumpnroll.util;

import android.app.Activity;

final class DialogRunnable implements Runnable {
    final Activity activity;
    final int dialogId;

    DialogRunnable(Activity activity, int dialogId) {this.activity=activity;this.dialogId=dialogId;}

    @Override
    public void run() {
        DialogHelper.showDialog(activity, dialogId);
    }
}
