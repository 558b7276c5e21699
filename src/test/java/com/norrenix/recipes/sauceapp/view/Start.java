/*
 * Launches MainActivity with the package's launch intent under Robolectric and waits for its
 * 44-row list. It then prints the toolbar title in brackets, followed by each recipe on its own
 * indented line. It reuses MainActivityTest's list helper, so it fails if the list never reaches
 * 44 rows.
 */
package com.norrenix.recipes.sauceapp.view;

import android.app.Application;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.norrenix.recipes.sauceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host, Robolectric, and prints the main screen. The start, not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ListView list = MainActivityTest.list(activity, 44);
        System.out.println("[" + ((Toolbar) activity.findViewById(R.id.action_bar)).getTitle() + "]");
        for (int i = 0; i < list.getCount(); i++) {
            // Each row prints through the recipe's toString, which is its title.
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
