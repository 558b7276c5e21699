/*
 * Drives MainActivity under Robolectric against its Room database and checks the user flows. These
 * cover the seeded list of 44 recipes, tapping through to details behind an ad, drawer and toolbar
 * search, drawer links, and back handling. The helpers poll the main looper until the view model's
 * background queries have posted, because that work runs off the main thread. AdPrefs keeps its
 * time in a static field, so tests that depend on ad timing set it first.
 */
package com.norrenix.recipes.sauceapp.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.navigation.NavigationView;
import com.norrenix.recipes.sauceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import ads.AdPrefs;
import fragment.MainFragment;
import viewmodel.RecipeViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Polls up to 500 rounds, each running queued main-thread tasks and sleeping 10 ms. That gives
     * the condition about five seconds to come true before the final assertion fails.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            // The sleep gives the executor thread time to finish its query and post the result.
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first fragment's ListView once it shows exactly count rows. A SearchFragment's
     * view is a LinearLayout whose last child is the list, so that child is taken; a
     * MainFragment's view is the list itself.
     */
    static ListView list(FragmentActivity activity, int count) {
        // A one-element array lets the lambda pass the found list back out.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
            View view = shown.isEmpty() ? null : shown.get(0).getView();
            list[0] = (ListView) (view instanceof LinearLayout ? ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1) : view);
            return list[0] != null && list[0].getCount() == count;
        });
        return list[0];
    }

    static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for all 44 seeded recipes means every test starts from a filled list.
        list(activity, 44);
        return activity;
    }

    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Consumes the next started intent, so each call checks a later one. It requires the intent to
     * target RecipeDetailsActivity and returns the recipe's toString, which is its title.
     */
    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getSerializableExtra("rec").toString();
    }

    /** Runs the drawer's closing slide to its end, as the frames that draw it would. */
    static void assertClosed(DrawerLayout drawer) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void startSeedsTheRecipesOnceAndListsThem() {
        // The progress bar is hidden once the list is filled. A second launch must still show
        // exactly 44 rows, so starting again adds no duplicates.
        assertEquals(View.GONE, launch().findViewById(R.id.loadingProgressBar).getVisibility());
        MainActivity activity = launch();
        // A non-empty recipe-ingredient list fetches its recipes by id.
        SQLiteDatabase.openDatabase(activity.getDatabasePath("recipes.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)
                .execSQL("INSERT INTO recipe_ingredients (recipeId) VALUES (?)", new Object[]{3});
        // The reload posts the ingredient list too; its one row narrows the list to recipe 3,
        // Alfredo Sauce.
        ViewModelProviders.of(activity).get(RecipeViewModel.class).loadRecipes();
        assertEquals("Alfredo Sauce", list(activity, 1).getItemAtPosition(0).toString());
    }

    @Test
    public void aTapOpensTheDetailsBehindAnAdAtMostEveryTwoMinutes() {
        MainActivity activity = launch();
        // A last-ad time of 0 lies far in the past, so the next tap goes through an ad.
        AdPrefs.setLastAdTime(0);
        list(activity, 44).performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The details wait behind a loading dialog instead of opening at once.
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "Ad is loading..."));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After 1.5 seconds of queued delays, the dialog is gone and the details have opened.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());
        assertEquals("Marinara Sauce", opened(activity));
        // Showing the ad records its time, so the next tap falls inside the gap.
        assertTrue(AdPrefs.getLastAdTime() > 0);
        list(activity, 44).performItemClick(null, 1, 0);
        // peek leaves the intent queued for opened() to consume and keeps a reference for
        // launching the details screen.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("Bolognese Sauce", opened(activity));
        // The latest dialog is unchanged, so the second tap showed no new loading dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Launching the details from that intent checks that the title and serving text reach the
        // views.
        View screen = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(shows(screen, "Bolognese Sauce") && shows(screen, "Serves 6"));
    }

    @Test
    public void drawerSearchListsTheMatchesOnTheBackStack() {
        MainActivity activity = launch();
        ((NavigationView) activity.findViewById(R.id.nav_main)).getMenu().performIdentifierAction(R.id.nav_search, 0);
        // The search item shows a search fragment whose field sits above the full list of 44,
        // which is the layout's first child.
        shadowOf(getMainLooper()).idle();
        ((SearchView) ((ViewGroup) list(activity, 44).getParent()).getChildAt(0)).setQuery("salsa", true);
        // A last-ad time of now keeps the tap inside the gap, so the details open without a
        // dialog.
        AdPrefs.setLastAdTime(System.currentTimeMillis());
        // Three titles match "salsa", and the second of them is Salsa Verde.
        list(activity, 3).performItemClick(null, 1, 0);
        assertEquals("Salsa Verde", opened(activity));
        // Back pops the search entry and brings back the full list with an empty back stack.
        activity.onBackPressed();
        list(activity, 44);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void toolbarSearchReachesSearchableActivity() {
        MainActivity activity = launch();
        Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
        // The toolbar's search item carries a SearchView as its action view.
        assertTrue(menu.findItem(R.id.menu_search).getActionView() instanceof SearchView);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_search)));
        // A search intent built by hand and handed straight to SearchableActivity, with the extra
        // its system search delivery reads.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "salsa");
        SearchableActivity searchable = Robolectric.buildActivity(SearchableActivity.class, search).setup().get();
        // Its results use the same list helper; the first of the three matches is Fresh Tomato
        // Salsa.
        list(searchable, 3).performItemClick(null, 0, 0);
        assertEquals("Fresh Tomato Salsa", opened(searchable));
    }

    @Test
    public void drawerLinksOpenTheirPagesAndCloseTheDrawer() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_main)).getMenu();
        // Shared suffix of the store page, used for the share text and the web fallback.
        String store = "play.google.com/store/apps/details?id=com.norrenix.recipes.sauceapp";
        // Only the first three items open pages; search, help and share also run through the loop,
        // but without a page check.
        int[] items = {R.id.nav_rate, R.id.nav_other_apps, R.id.nav_privacy_pol, R.id.nav_search, R.id.nav_help, R.id.nav_share};
        String[] pages = {"market://details?id=com.norrenix.recipes.sauceapp",
                "https://play.google.com/store/apps/developer?id=ExampleDeveloper", "https://policy.example/privacy.html"};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation each round, so every item starts with the drawer fully
            // open.
            drawer.openDrawer(GravityCompat.START, false);
            menu.performIdentifierAction(items[i], 0);
            // Every item must also close the drawer.
            assertClosed(drawer);
            if (i < pages.length) {
                assertEquals(pages[i], shadowOf(activity).getNextStartedActivity().getDataString());
            }
        }
        // After all six items, the first listed fragment is still a MainFragment.
        assertSame(MainFragment.class, activity.getSupportFragmentManager().getFragments().get(0).getClass());
        // Share shows a toast and starts a chooser whose wrapped intent carries the store page as
        // its text.
        assertEquals("Share app", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://" + store, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // With no store app, rating falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves throws, so only the
        // web intent registered here can start.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + store));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back only closes the open drawer and shows no dialog.
        activity.onBackPressed();
        assertClosed(drawer);
        assertNull(ShadowDialog.getLatestDialog());
        // With the drawer closed, the second back shows the exit dialog.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler, so the looper must run before the
        // activity is finishing.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
