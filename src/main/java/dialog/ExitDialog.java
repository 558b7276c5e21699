/*
 * Asks for confirmation before leaving. Yes finishes the given activity, and No only closes the
 * dialog.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class ExitDialog {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", (dialog, which) -> activity.finish())
                .setNegativeButton("No", null)
                .show();
    }
}
