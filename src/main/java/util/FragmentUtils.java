/*
 * Puts a new fragment in place of whatever fills a container, in one transaction. It can record
 * the change on the back stack so back restores the previous fragment.
 */
package util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit() is carried out later on the main thread, so the new fragment is not yet in
        // place when this returns.
        transaction.commit();
    }
}
