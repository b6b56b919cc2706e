/*
 * Static helper that reads the message for a resource id from the context and shows a
 * DialogFactory message dialog, passing the ok string as the third argument.
 */
package london.engineers.jumpnroll.util;

import android.content.Context;

import london.engineers.jumpnroll.R;

/**
 * Shows the string with the given id in a message dialog.
 */
final class DialogHelper {
    /**
     * Private constructor, since the class has only static members.
     */
    private DialogHelper() {
    }

    static void showDialog(Context context, int id) {
        DialogFactory.createMessageDialog(context, context.getString(id), context.getString(R.string.ok)).show();
    }
}
