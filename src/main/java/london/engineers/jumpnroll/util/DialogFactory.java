/*
 * Builds an AlertDialog with a message and one neutral button, without showing it.
 */
package london.engineers.jumpnroll.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogFactory {
    public static AlertDialog createMessageDialog(Context context, String message, String okButtonText) {
        // With a null listener, the neutral button just dismisses the dialog, which is
        // AlertDialog's default.
        return new AlertDialog.Builder(context)
            .setMessage(message)
            .setNeutralButton(okButtonText, null)
            .create();
    }
}
