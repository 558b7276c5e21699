/*
 * Declares the singleton-scoped Dagger graph built from AppModule and Android support injection.
 * Its factory takes the SauceApp instance, which becomes a binding in the graph.
 */
package com.norrenix.recipes.sauceapp;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
interface AppComponent extends AndroidInjector<SauceApp> {

    @Component.Factory
    interface Factory extends AndroidInjector.Factory<SauceApp> {
    }
}
