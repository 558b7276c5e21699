/*
 * Runs the main recipe screen. onCreate sets the layout, starts the ads SDK and the banner, wires
 * up the toolbar, drawer and navigation listener, registers observers on RecipeViewModel, and then
 * submits the 44 built-in recipes for insertion. From then on the view model's LiveData drives the
 * screen. An insert result or an empty ingredient list hides the progress bar and shows
 * MainFragment in emptystate_container. Ingredient entries trigger fetchRecipes, search queries
 * swap in SearchFragment, and a selected recipe goes to RecipeClickObserver. Drawer entries either
 * replace the fragment in that same container or launch outside intents, and back closes the
 * drawer, pops the fragment back stack, or shows ExitDialog, in that order.
 */
package com.norrenix.recipes.sauceapp.view;

import viewmodel.DetailsViewModel;
import viewmodel.RecipeViewModel;
import viewmodel.ViewModelFactory;

import ads.AdManager;
import dialog.ExitDialog;
import fragment.MainFragment;
import fragment.SearchFragment;
import model.Recipe;
import model.RecipeIngredient;
import util.FragmentUtils;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrenix.recipes.sauceapp.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends dagger.android.support.DaggerAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the dagger.android injection that DaggerAppCompatActivity performs inside
     * super.onCreate, so it is ready when initViewModels reads it later in onCreate.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Null until initViewModels assigns it, and loadRecipeData and every observe method
     * dereference it, so they must run after that assignment.
     */
    private RecipeViewModel recipeViewModel;
    private DetailsViewModel detailsViewModel;
    /**
     * Made visible in setupViews and hidden again only by the insert-result observer or by an
     * empty ingredient list.
     */
    private ProgressBar progressBar;
    private AdView adView;
    /**
     * Assigned in onCreateOptionsMenu, so it stays null until the options menu has been created.
     */
    private SearchView searchView;
    /**
     * Assigned in setupDrawer, and onNavigationItemSelected and onBackPressed read it, which
     * relies on setupViews having run during onCreate.
     */
    private DrawerLayout drawerLayout;

    /**
     * Every value posted to getFirstInsert is logged and answered with a recipe reload; the value
     * itself is only used in the log text.
     */
    private void observeFirstInsert() {
        recipeViewModel.getFirstInsert().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                Log.d(getClass().getSimpleName(), "first insert " + aLong.toString());
                reloadRecipes();
            }
        });
    }

    /**
     * A new RecipeClickObserver bound to this activity receives each selected recipe and decides
     * whether an interstitial comes before the details screen.
     */
    private void observeRecipeClicks() {
        recipeViewModel.getSelectedRecipe().observe(this, new RecipeClickObserver(this));
    }

    /**
     * initViewModels must come first because each observe method below reads recipeViewModel. All
     * the observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void initObservers() {
        initViewModels();
        observeFirstInsert();
        observeRecipeIngredients();
        observeInsertResult();
        observeSearchQuery();
        observeRecipeClicks();
    }

    /**
     * Opens the store listing for this app's own package, first through the market: scheme. When
     * no installed app handles that scheme, startActivity throws ActivityNotFoundException and the
     * same listing is opened as a web page instead.
     */
    private void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Asks the view model to load recipes again; the first-insert observer uses it.
     */
    private void reloadRecipes() {
        recipeViewModel.loadRecipes();
    }

    /**
     * The toggle ties the drawer to the toolbar's navigation button and, as a drawer listener,
     * moves the indicator while the drawer slides. syncState sets the indicator to match whether
     * the drawer is currently open or closed.
     */
    private void setupDrawer(Toolbar toolbar) {
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_open_drawer, R.string.navigation_close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Initializes the view models.
     */
    private void initViewModels() {
        // Both come from the same injected factory and are scoped to this activity, so after a
        // configuration change ViewModelProviders returns the existing instances instead of
        // building new ones.
        detailsViewModel =  ViewModelProviders.of(this, viewModelFactory).get(DetailsViewModel.class);
        recipeViewModel =  ViewModelProviders.of(this, viewModelFactory).get(RecipeViewModel.class);
    }

    /**
     * Initialize basic views.
     */
    private void setupViews() {
        progressBar = findViewById(R.id.loadingProgressBar);
        // The progress bar is shown and the fragment container hidden until the insert result or
        // an empty ingredient list arrives and reverses both.
        progressBar.setVisibility(View.VISIBLE);

        findViewById(R.id.emptystate_container).setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.action_bar);
        setSupportActionBar(toolbar);
        setupDrawer(toolbar);
        ((NavigationView) findViewById(R.id.nav_main)).setNavigationItemSelectedListener(this);
    }

    /**
     * Initialize recipe data
     */
    private void loadRecipeData() {
        // These resource arrays are read in parallel, so index i of titles, image URLs, serves,
        // descriptions and drawable images all describe one recipe. Each must hold at least 44
        // entries and categories at least 4, or an ArrayIndexOutOfBoundsException ends onCreate.
        String[] categories = getResources().getStringArray(R.array.categories);
        String[] recipeTitles = getResources().getStringArray(R.array.recipes_title);
        String[] imageUrls = getResources().getStringArray(R.array.recipes_image);
        String[] serves = getResources().getStringArray(R.array.recipes_servers);
        String[] recipeDescription = getResources().getStringArray(R.array.recipes_description);
        // The TypedArray stays open for every getResourceId call below and is released by recycle
        // at the end. getResourceId(i, 0) yields 0 when entry i is not a resource reference.
        TypedArray images = getResources().obtainTypedArray(R.array.recipes_drawable_images);


        // Each recipe takes entry i of every array and the number i + 1, so recipe19 uses index 18
        // and the number 19. Indices 0 to 17 get categories[0], 18 to 27 get categories[1], 28 to
        // 37 get categories[2], and 38 to 43 get categories[3]. The first argument is always null
        // and the boolean after the category is always false. The last boolean is true only for
        // recipes 4, 8, 12, 15, 19, 23, 27, 31, 35, 38, 41 and 44.
        Recipe recipe1 = new Recipe(null, recipeTitles[0], getString(R.string.recipe_url), 1, imageUrls[0], serves[0], images.getResourceId(0, 0), categories[0], false, recipeDescription[0], false);
        Recipe recipe2 = new Recipe(null, recipeTitles[1], getString(R.string.recipe_url), 2, imageUrls[1], serves[1], images.getResourceId(1, 0), categories[0], false, recipeDescription[1], false);
        Recipe recipe3 = new Recipe(null, recipeTitles[2], getString(R.string.recipe_url), 3, imageUrls[2], serves[2], images.getResourceId(2, 0), categories[0], false, recipeDescription[2], false);
        Recipe recipe4 = new Recipe(null, recipeTitles[3], getString(R.string.recipe_url), 4, imageUrls[3], serves[3], images.getResourceId(3, 0), categories[0], false, recipeDescription[3], true);
        Recipe recipe5 = new Recipe(null, recipeTitles[4], getString(R.string.recipe_url), 5, imageUrls[4], serves[4], images.getResourceId(4, 0), categories[0], false, recipeDescription[4], false);
        Recipe recipe6 = new Recipe(null, recipeTitles[5], getString(R.string.recipe_url), 6, imageUrls[5], serves[5], images.getResourceId(5, 0), categories[0], false, recipeDescription[5], false);
        Recipe recipe7 = new Recipe(null, recipeTitles[6], getString(R.string.recipe_url), 7, imageUrls[6], serves[6], images.getResourceId(6, 0), categories[0], false, recipeDescription[6], false);
        Recipe recipe8 = new Recipe(null, recipeTitles[7], getString(R.string.recipe_url), 8, imageUrls[7], serves[7], images.getResourceId(7, 0), categories[0], false, recipeDescription[7], true);
        Recipe recipe9 = new Recipe(null, recipeTitles[8], getString(R.string.recipe_url), 9, imageUrls[8], serves[8], images.getResourceId(8, 0), categories[0], false, recipeDescription[8], false);
        Recipe recipe10 = new Recipe(null, recipeTitles[9], getString(R.string.recipe_url), 10, imageUrls[9], serves[9], images.getResourceId(9, 0), categories[0], false, recipeDescription[9], false);
        Recipe recipe11 = new Recipe(null, recipeTitles[10], getString(R.string.recipe_url), 11, imageUrls[10], serves[10], images.getResourceId(10, 0), categories[0], false, recipeDescription[10], false);
        Recipe recipe12 = new Recipe(null, recipeTitles[11], getString(R.string.recipe_url), 12, imageUrls[11], serves[11], images.getResourceId(11, 0), categories[0], false, recipeDescription[11], true);
        Recipe recipe13 = new Recipe(null, recipeTitles[12], getString(R.string.recipe_url), 13, imageUrls[12], serves[12], images.getResourceId(12, 0), categories[0], false, recipeDescription[12], false);
        Recipe recipe14 = new Recipe(null, recipeTitles[13], getString(R.string.recipe_url), 14, imageUrls[13], serves[13], images.getResourceId(13, 0), categories[0], false, recipeDescription[13], false);
        Recipe recipe15 = new Recipe(null, recipeTitles[14], getString(R.string.recipe_url), 15, imageUrls[14], serves[14], images.getResourceId(14, 0), categories[0], false, recipeDescription[14], true);
        Recipe recipe16 = new Recipe(null, recipeTitles[15], getString(R.string.recipe_url), 16, imageUrls[15], serves[15], images.getResourceId(15, 0), categories[0], false, recipeDescription[15], false);
        Recipe recipe17 = new Recipe(null, recipeTitles[16], getString(R.string.recipe_url), 17, imageUrls[16], serves[16], images.getResourceId(16, 0), categories[0], false, recipeDescription[16], false);
        Recipe recipe18 = new Recipe(null, recipeTitles[17], getString(R.string.recipe_url), 18, imageUrls[17], serves[17], images.getResourceId(17, 0), categories[0], false, recipeDescription[17], false);
        Recipe recipe19 = new Recipe(null, recipeTitles[18], getString(R.string.recipe_url), 19, imageUrls[18], serves[18], images.getResourceId(18, 0), categories[1], false, recipeDescription[18], true);
        Recipe recipe20 = new Recipe(null, recipeTitles[19], getString(R.string.recipe_url), 20, imageUrls[19], serves[19], images.getResourceId(19, 0), categories[1], false, recipeDescription[19], false);
        Recipe recipe21 = new Recipe(null, recipeTitles[20], getString(R.string.recipe_url), 21, imageUrls[20], serves[20], images.getResourceId(20, 0), categories[1], false, recipeDescription[20], false);
        Recipe recipe22 = new Recipe(null, recipeTitles[21], getString(R.string.recipe_url), 22, imageUrls[21], serves[21], images.getResourceId(21, 0), categories[1], false, recipeDescription[21], false);
        Recipe recipe23 = new Recipe(null, recipeTitles[22], getString(R.string.recipe_url), 23, imageUrls[22], serves[22], images.getResourceId(22, 0), categories[1], false, recipeDescription[22], true);
        Recipe recipe24 = new Recipe(null, recipeTitles[23], getString(R.string.recipe_url), 24, imageUrls[23], serves[23], images.getResourceId(23, 0), categories[1], false, recipeDescription[23], false);
        Recipe recipe25 = new Recipe(null, recipeTitles[24], getString(R.string.recipe_url), 25, imageUrls[24], serves[24], images.getResourceId(24, 0), categories[1], false, recipeDescription[24], false);
        Recipe recipe26 = new Recipe(null, recipeTitles[25], getString(R.string.recipe_url), 26, imageUrls[25], serves[25], images.getResourceId(25, 0), categories[1], false, recipeDescription[25], false);
        Recipe recipe27 = new Recipe(null, recipeTitles[26], getString(R.string.recipe_url), 27, imageUrls[26], serves[26], images.getResourceId(26, 0), categories[1], false, recipeDescription[26], true);
        Recipe recipe28 = new Recipe(null, recipeTitles[27], getString(R.string.recipe_url), 28, imageUrls[27], serves[27], images.getResourceId(27, 0), categories[1], false, recipeDescription[27], false);
        Recipe recipe29 = new Recipe(null, recipeTitles[28], getString(R.string.recipe_url), 29, imageUrls[28], serves[28], images.getResourceId(28, 0), categories[2], false, recipeDescription[28], false);
        Recipe recipe30 = new Recipe(null, recipeTitles[29], getString(R.string.recipe_url), 30, imageUrls[29], serves[29], images.getResourceId(29, 0), categories[2], false, recipeDescription[29], false);
        Recipe recipe31 = new Recipe(null, recipeTitles[30], getString(R.string.recipe_url), 31, imageUrls[30], serves[30], images.getResourceId(30, 0), categories[2], false, recipeDescription[30], true);
        Recipe recipe32 = new Recipe(null, recipeTitles[31], getString(R.string.recipe_url), 32, imageUrls[31], serves[31], images.getResourceId(31, 0), categories[2], false, recipeDescription[31], false);
        Recipe recipe33 = new Recipe(null, recipeTitles[32], getString(R.string.recipe_url), 33, imageUrls[32], serves[32], images.getResourceId(32, 0), categories[2], false, recipeDescription[32], false);
        Recipe recipe34 = new Recipe(null, recipeTitles[33], getString(R.string.recipe_url), 34, imageUrls[33], serves[33], images.getResourceId(33, 0), categories[2], false, recipeDescription[33], false);
        Recipe recipe35 = new Recipe(null, recipeTitles[34], getString(R.string.recipe_url), 35, imageUrls[34], serves[34], images.getResourceId(34, 0), categories[2], false, recipeDescription[34], true);
        Recipe recipe36 = new Recipe(null, recipeTitles[35], getString(R.string.recipe_url), 36, imageUrls[35], serves[35], images.getResourceId(35, 0), categories[2], false, recipeDescription[35], false);
        Recipe recipe37 = new Recipe(null, recipeTitles[36], getString(R.string.recipe_url), 37, imageUrls[36], serves[36], images.getResourceId(36, 0), categories[2], false, recipeDescription[36], false);
        Recipe recipe38 = new Recipe(null, recipeTitles[37], getString(R.string.recipe_url), 38, imageUrls[37], serves[37], images.getResourceId(37, 0), categories[2], false, recipeDescription[37], true);
        Recipe recipe39 = new Recipe(null, recipeTitles[38], getString(R.string.recipe_url), 39, imageUrls[38], serves[38], images.getResourceId(38, 0), categories[3], false, recipeDescription[38], false);
        Recipe recipe40 = new Recipe(null, recipeTitles[39], getString(R.string.recipe_url), 40, imageUrls[39], serves[39], images.getResourceId(39, 0), categories[3], false, recipeDescription[39], false);
        Recipe recipe41 = new Recipe(null, recipeTitles[40], getString(R.string.recipe_url), 41, imageUrls[40], serves[40], images.getResourceId(40, 0), categories[3], false, recipeDescription[40], true);
        Recipe recipe42 = new Recipe(null, recipeTitles[41], getString(R.string.recipe_url), 42, imageUrls[41], serves[41], images.getResourceId(41, 0), categories[3], false, recipeDescription[41], false);
        Recipe recipe43 = new Recipe(null, recipeTitles[42], getString(R.string.recipe_url), 43, imageUrls[42], serves[42], images.getResourceId(42, 0), categories[3], false, recipeDescription[42], false);
        Recipe recipe44 = new Recipe(null, recipeTitles[43], getString(R.string.recipe_url), 44, imageUrls[43], serves[43], images.getResourceId(43, 0), categories[3], false, recipeDescription[43], true);

        // All 44 recipes go to the view model in one varargs call. loadRecipeData runs on every
        // onCreate, so recreating the activity submits the same 44 again, and the view model
        // decides what happens to repeats.
        recipeViewModel.insertRecipes(recipe1, recipe2, recipe3, recipe4, recipe5, recipe6, recipe7, recipe8, recipe9,
                recipe10, recipe11, recipe12, recipe13, recipe14, recipe15, recipe16, recipe17, recipe18,
                recipe19, recipe20, recipe21, recipe22, recipe23, recipe24, recipe25, recipe26, recipe27,
                recipe28, recipe29, recipe30, recipe31, recipe32, recipe33, recipe34, recipe35, recipe36,
                recipe37, recipe38, recipe39, recipe40, recipe41, recipe42, recipe43, recipe44);

        // Recycling after the last getResourceId read returns the TypedArray for reuse; reading
        // from it after this point would throw.
        images.recycle();
    }

    /**
     * Each search query replaces the container with a SearchFragment for that text, and this is
     * the only replacement here that passes true as the last argument.
     */
    private void observeSearchQuery() {
        recipeViewModel.getSearchQuery().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showSearchResults(s);
            }

            private void showSearchResults(String query) {
                // The query is paired with "NO", while the drawer's search entry opens
                // SearchFragment with an empty query and "YES".
                FragmentUtils.replaceFragment(MainActivity.this, SearchFragment.newInstance(query, "NO"), R.id.emptystate_container, true);
            }
        });
    }

    /**
     * Reacts to each ingredient list the view model posts. A non-empty list leads to fetching the
     * recipes it refers to, and an empty one reveals the start screen.
     */
    private void observeRecipeIngredients() {
        recipeViewModel.getRecipeIngredients().observe(this, new Observer<List<RecipeIngredient>>() {
            @Override
            public void onChanged(List<RecipeIngredient> recipeIngredientList) {
                if (!recipeIngredientList.isEmpty()) {
                    for (int i = 0; i < recipeIngredientList.size(); i++) {
                        // Makes one call per entry, each with a one-element array, and does not
                        // merge ids: entries with recipe ids 5, 5 and 9 make three calls, two of
                        // them for 5.
                        recipeViewModel.fetchRecipes(new int[]{recipeIngredientList.get(i).getRecipeId()});
                    }
                } else {
                    // Same three steps as the insert-result observer, so an empty ingredient list
                    // also ends the loading state with MainFragment shown.
                    progressBar.setVisibility(View.GONE);
                    findViewById(R.id.emptystate_container).setVisibility(View.VISIBLE);
                    FragmentUtils.replaceFragment(MainActivity.this, MainFragment.newInstance(), R.id.emptystate_container, false);
                }
            }
        });
    }

    private void observeInsertResult() {
        // Whatever value is posted, including zero or a negative number, ends the loading state
        // the same way, because the Long is never read.
        recipeViewModel.getInsertResult().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                progressBar.setVisibility(View.GONE);
                findViewById(R.id.emptystate_container).setVisibility(View.VISIBLE);
                FragmentUtils.replaceFragment(MainActivity.this, MainFragment.newInstance(), R.id.emptystate_container, false);
            }
        });
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each drawer entry is matched by id. An id with no branch does nothing, but the drawer
        // still closes and the method still returns true.
        int id = menuItem.getItemId();
        if (id == R.id.nav_help) {
            // Replaces the container with a fresh MainFragment without touching the back stack.
            FragmentUtils.replaceFragment(this, MainFragment.newInstance(), R.id.emptystate_container, false);

        } else if (id == R.id.nav_search) {
            // popBackStack is asynchronous: it enqueues undoing the top back stack entry, if there
            // is one, and does nothing when the stack is empty.
            getSupportFragmentManager().popBackStack();

            FragmentUtils.replaceFragment(this, SearchFragment.newInstance("", "YES"), R.id.emptystate_container, false);

        } else if (id == R.id.nav_rate) {
            openPlayStore();

        } else if (id == R.id.nav_share) {
            // The toast is only feedback. The share sheet comes from createChooser, which always
            // asks the user to pick a target app for the plain-text store link, even when a
            // default is set.
            Toast.makeText(this, "Share app", Toast.LENGTH_SHORT).show();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norrenix.recipes.sauceapp");
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Send To"));

        } else if (id == R.id.nav_other_apps) {
            // ACTION_VIEW with an https URI lets the system pick a browser or a matching app to
            // show the page.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
            startActivity(i);

        } else if (id == R.id.nav_privacy_pol) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://policy.example/privacy.html"));
            startActivity(i);

        }
        // Returning true marks the selection as handled, which lets NavigationView show the item
        // as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. An open drawer closes first, then fragment back
        // stack entries are popped one per press, and ExitDialog.show runs only once both are
        // cleared.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            ExitDialog.show(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. setContentView precedes every findViewById, setupViews precedes the
        // observers that touch progressBar and drawerLayout, and initObservers precedes
        // loadRecipeData because initObservers is what assigns recipeViewModel.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MobileAds.initialize returns at once, so the interstitial is requested only from the
        // completion callback, after the SDK reports that it is initialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdManager.INSTANCE.loadInterstitial(MainActivity.this);
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.ad_unit_id));
        adView = findViewById(R.id.main_ad_view);
        // The request carries no extra options and is loaded into the banner taken from the layout
        // under main_ad_view.
        adView.loadAd(adRequest);

        setupViews();

        initObservers();

        loadRecipeData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu and hands its SearchView the searchable configuration of
        // SearchableActivity. A submitted query therefore goes through the system search framework
        // to that activity rather than being handled here. getSearchableInfo yields null when that
        // activity declares no searchable metadata.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSubmitButtonEnabled(true);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        ComponentName compName = new ComponentName(this, SearchableActivity.class);
        SearchableInfo searchInfo = searchManager.getSearchableInfo(compName);
        searchView.setSearchableInfo(searchInfo);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_search:
                // onSearchRequested starts the system search for this activity and its boolean
                // result is ignored; returning true consumes the tap.
                onSearchRequested();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
