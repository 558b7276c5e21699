package com.norrenix.recipes.sauceapp.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.norrenix.recipes.sauceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lets the background work and the main looper run until done holds. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The list that the container's fragment shows, once it holds count recipes. */
    static ListView list(FragmentActivity activity, int count) {
        ListView[] list = new ListView[1];
        waitFor(() -> {
            View view = activity.getSupportFragmentManager().findFragmentById(R.id.emptystate_container) == null ? null
                    : activity.getSupportFragmentManager().findFragmentById(R.id.emptystate_container).getView();
            list[0] = view instanceof ViewGroup && !(view instanceof ListView)
                    ? (ListView) ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1) : (ListView) view;
            return list[0] != null && list[0].getCount() == count;
        });
        return list[0];
    }

    @Test
    public void startSeedsTheRecipesOnceAndListsThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(activity, 44);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgressBar).getVisibility());
        list(Robolectric.buildActivity(MainActivity.class).setup().get(), 44);
    }
}
