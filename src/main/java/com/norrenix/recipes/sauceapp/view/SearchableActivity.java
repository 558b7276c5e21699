/*
 * Handles the system search intent. It gets the activity-scoped RecipeViewModel through the
 * injected factory and opens RecipeDetailsActivity with the recipe each time a selection is
 * posted. For ACTION_SEARCH it shows a SearchFragment for the query with no search field.
 */
package com.norrenix.recipes.sauceapp.view;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;
import fragment.SearchFragment;
import util.FragmentUtils;
import viewmodel.RecipeViewModel;
import viewmodel.ViewModelFactory;

public class SearchableActivity extends DaggerAppCompatActivity {

    @Inject
    ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created here with the factory first, so the fragment's own lookup,
        // which passes no factory, finds this same instance in the activity's store.
        RecipeViewModel recipeViewModel = ViewModelProviders.of(this, viewModelFactory).get(RecipeViewModel.class);
        recipeViewModel.getSelectedRecipe().observe(this, recipe -> {
            Intent intent = new Intent(this, RecipeDetailsActivity.class);
            intent.putExtra("rec", recipe);
            startActivity(intent);
        });
        // Any other action sets up only the observer and shows no list.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            String query = getIntent().getStringExtra(SearchManager.QUERY);
            // Kept off the back stack, so back leaves the activity instead of returning to an
            // empty screen.
            FragmentUtils.replaceFragment(this, SearchFragment.newInstance(query, "NO"), android.R.id.content, false);
        }
    }
}
