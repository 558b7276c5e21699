/*
 * Turns each recipe posted to the selected-recipe LiveData into a visit to RecipeDetailsActivity
 * under the "rec" extra. When at least 120000 ms have passed since AdPrefs' stored time, a
 * LoadingDialog is shown, and 1500 ms later on the main thread AdManager.showInterstitial receives
 * a DetailsLauncher holding this observer, the dialog and the recipe. Otherwise the details screen
 * opens at once.
 */
package com.norrenix.recipes.sauceapp.view;

import ads.AdManager;
import ads.AdPrefs;
import ads.LoadingDialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import model.Recipe;

class RecipeClickObserver implements Observer<Recipe> {

    final MainActivity activity;

    RecipeClickObserver(MainActivity activity) {
        this.activity = activity;
    }

    private void showAdThenOpen(LoadingDialog pd, Recipe r) {
        AdManager.INSTANCE.showInterstitial(activity,
                new DetailsLauncher(this, pd, r));
    }

    public void onRecipeClicked(@Nullable Recipe recipe) {
        // Example: a stored time of 100000 and a current time of 219999 give 119999, so details
        // open directly; at 220000 the ad path runs.
        if (System.currentTimeMillis() - AdPrefs.getLastAdTime() >= 120_000L) { // 2 minuten
            LoadingDialog pd = new LoadingDialog(activity);

            pd.show("Ad is loading...", activity);

            new Handler(Looper.getMainLooper()).postDelayed(() -> showAdThenOpen(pd, recipe),
                    1500);
        } else {
            Intent intent = new Intent(activity, RecipeDetailsActivity.class);
            intent.putExtra("rec", recipe);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onChanged(Recipe recipe) {
        onRecipeClicked(recipe);
    }

}
