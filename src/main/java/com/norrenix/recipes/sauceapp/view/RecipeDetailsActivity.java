/*
 * Shows one recipe, passed as the serializable intent extra "rec", in a vertical column built in
 * code: its image resource first, then title, serving text and description.
 */
package com.norrenix.recipes.sauceapp.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import model.Recipe;

public class RecipeDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required; without it recipe is null and the next use of it throws.
        Recipe recipe = (Recipe) getIntent().getSerializableExtra("rec");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(this);
        picture.setImageResource(recipe.getImage());
        layout.addView(picture);
        // Each string gets its own TextView in this order, so the title sits directly under the
        // picture.
        for (String text : new String[]{recipe.getTitle(), recipe.getServes(), recipe.getDescription()}) {
            TextView view = new TextView(this);
            view.setText(text);
            layout.addView(view);
        }
        setContentView(layout);
    }
}
