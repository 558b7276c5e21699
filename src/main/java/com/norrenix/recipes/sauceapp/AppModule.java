/*
 * Supplies one Room database stored in the file recipes.db and the DAO drawn from it. It also
 * registers MainActivity and SearchableActivity for member injection. Both providers are
 * singletons, so every injected RecipeDao comes from the same database instance.
 */
package com.norrenix.recipes.sauceapp;

import androidx.room.Room;

import com.norrenix.recipes.sauceapp.view.MainActivity;
import com.norrenix.recipes.sauceapp.view.SearchableActivity;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import model.RecipeDao;
import model.RecipeDatabase;

@Module
abstract class AppModule {

    @Provides
    @Singleton
    static RecipeDatabase provideDatabase(SauceApp app) {
        return Room.databaseBuilder(app, RecipeDatabase.class, "recipes.db").build();
    }

    @Provides
    @Singleton
    static RecipeDao provideRecipeDao(RecipeDatabase database) {
        return database.recipeDao();
    }

    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    @ContributesAndroidInjector
    abstract SearchableActivity searchableActivity();
}
