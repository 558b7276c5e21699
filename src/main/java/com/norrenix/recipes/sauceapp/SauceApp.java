package com.norrenix.recipes.sauceapp;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application named in the manifest; it builds the Dagger graph that injects the activities.
 */
public class SauceApp extends DaggerApplication {

    @Override
    protected AndroidInjector<SauceApp> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
