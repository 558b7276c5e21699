/*
 * Room entity for the recipe_ingredients table; its recipeId is the key used to look recipes up by
 * their recipeId column.
 */
package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "recipe_ingredients")
public class RecipeIngredient {

    @PrimaryKey(autoGenerate = true)
    int id;
    int recipeId;

    public int getRecipeId() {
        return recipeId;
    }
}
