/*
 * Wraps one progress dialog per activity. show sets its message and displays it, dismiss hides it,
 * and the same dialog can be shown again.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialog {

    private final ProgressDialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        // Back cannot cancel it, so only dismiss() ends it.
        dialog.setCancelable(false);
    }

    public void show(String message, Activity activity) {
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
