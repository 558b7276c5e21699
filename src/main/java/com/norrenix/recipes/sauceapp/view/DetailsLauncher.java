/*
 * Closes the LoadingDialog, records the current time as AdPrefs' last ad time so that clicks
 * inside RecipeClickObserver's cooldown skip the ad, and starts RecipeDetailsActivity from the
 * observer's activity with the recipe under the "rec" extra. RecipeClickObserver hands it to
 * AdManager.showInterstitial as the callback.
 */
package com.norrenix.recipes.sauceapp.view;

import ads.AdPrefs;
import ads.LoadingDialog;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.Recipe;

class DetailsLauncher implements Function0<Unit> {

    final RecipeClickObserver observer;
    final LoadingDialog dialog;
    final Recipe recipe;

    DetailsLauncher(RecipeClickObserver observer, LoadingDialog dialog, Recipe recipe) {
        this.observer = observer;
        this.dialog = dialog;
        this.recipe = recipe;
    }

    @Override
    public Unit invoke() {
        dialog.dismiss();

        AdPrefs.setLastAdTime(System.currentTimeMillis());

        Intent intent = new Intent(observer.activity, RecipeDetailsActivity.class);
        intent.putExtra("rec", recipe);
        observer.activity.startActivity(intent);
        return null;
    }
}
