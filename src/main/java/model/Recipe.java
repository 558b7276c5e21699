/*
 * Room entity for the recipes table. It is also Serializable, so a whole recipe can travel as an
 * intent extra. Its text form is the title, which is what the list rows display.
 */
package model;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The unique index on recipeId turns a second insert with the same recipeId into a conflict, which
 * the DAO's IGNORE strategy skips.
 */
@Entity(tableName = "recipes", indices = @Index(value = "recipeId", unique = true))
public class Recipe implements Serializable {

    /**
     * Boxed so a null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    Integer id;
    String title;
    String url;
    int recipeId;
    String imageUrl;
    String serves;
    int image;
    String category;
    boolean favorite;
    String description;
    boolean featured;

    public Recipe(Integer id, String title, String url, int recipeId, String imageUrl, String serves, int image,
                  String category, boolean favorite, String description, boolean featured) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.recipeId = recipeId;
        this.imageUrl = imageUrl;
        this.serves = serves;
        this.image = image;
        this.category = category;
        this.favorite = favorite;
        this.description = description;
        this.featured = featured;
    }

    public String getTitle() {
        return title;
    }

    public String getServes() {
        return serves;
    }

    public int getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return title;
    }
}
