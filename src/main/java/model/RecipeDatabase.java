/*
 * Room database over the recipes and recipe_ingredients tables at schema version 1, reached
 * through recipeDao.
 */
package model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Recipe.class, RecipeIngredient.class}, version = 1, exportSchema = false)
public abstract class RecipeDatabase extends RoomDatabase {

    public abstract RecipeDao recipeDao();
}
