/*
 * Lists recipes in a plain ListView bound to the activity-scoped RecipeViewModel. The list is
 * refilled each time the LiveData from recipes() emits. A tap writes the tapped recipe into the
 * shared selected-recipe value for the activity to act on. Subclasses change the source by
 * overriding recipes().
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import model.Recipe;
import viewmodel.RecipeViewModel;

public class MainFragment extends Fragment {

    RecipeViewModel recipeViewModel;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Called once per view creation, after recipeViewModel is set; overriding it swaps the data
     * source without touching the list wiring.
     */
    LiveData<List<Recipe>> recipes() {
        return recipeViewModel.getRecipes();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No factory is passed, so the view model must already be in the activity's store, created
        // there with one.
        recipeViewModel = ViewModelProviders.of(requireActivity()).get(RecipeViewModel.class);
        ArrayAdapter<Recipe> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                recipeViewModel.getSelectedRecipe().setValue(adapter.getItem(position)));
        // Clearing first replaces the rows instead of appending. The view lifecycle owner stops
        // updates once this view is destroyed.
        recipes().observe(getViewLifecycleOwner(), recipes -> {
            adapter.clear();
            adapter.addAll(recipes);
        });
        return list;
    }
}
