/*
 * Room queries over the recipe and ingredient tables.
 */
package model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecipeDao {

    /**
     * Returns one row id per recipe in argument order, with -1 for each recipe skipped by a
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long[] insert(Recipe... recipes);

    @Query("SELECT * FROM recipes")
    List<Recipe> getRecipes();

    @Query("SELECT * FROM recipe_ingredients")
    List<RecipeIngredient> getRecipeIngredients();

    @Query("SELECT * FROM recipes WHERE recipeId IN (:recipeIds)")
    List<Recipe> getRecipesByIds(int[] recipeIds);

    /**
     * Substring match on title. SQLite's LIKE ignores ASCII case, so "salsa" also finds "Salsa
     * Verde".
     */
    @Query("SELECT * FROM recipes WHERE title LIKE '%' || :query || '%'")
    List<Recipe> search(String query);
}
