/*
 * Application class that builds the generated Dagger component with itself as the bound instance,
 * which lets the registered activities receive injection.
 */
package com.norrenix.recipes.sauceapp;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class SauceApp extends DaggerApplication {

    @Override
    protected AndroidInjector<SauceApp> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
