/*
 * Reuses MainFragment's list and tap handling but feeds the list from a one-off search. The list
 * is wrapped in a vertical layout so the optional field can sit above it.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.Recipe;

/**
 * Lists the recipes whose title contains the query. With showField "YES" a search field stands
 * above the list, and a submitted query becomes the view model's search query.
 */
public class SearchFragment extends MainFragment {

    /**
     * Both strings travel in the argument bundle, so they survive the fragment being recreated.
     * showField is matched against "YES" exactly, and any other value, null included, hides the
     * field.
     */
    public static SearchFragment newInstance(String query, String showField) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("query", query);
        args.putString("showField", showField);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    LiveData<List<Recipe>> recipes() {
        // Each view creation starts a fresh database search. requireArguments throws for a
        // fragment built without arguments, so instances must come from newInstance.
        return recipeViewModel.searchRecipes(requireArguments().getString("query"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The list is built first but added last, so the field, when present, ends up above it as
        // the layout's first child.
        View list = super.onCreateView(inflater, container, savedInstanceState);
        if ("YES".equals(requireArguments().getString("showField"))) {
            SearchView field = new SearchView(requireContext());
            field.setIconifiedByDefault(false);
            field.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Only stores the query in the shared view model; this fragment's list stays
                    // bound to the search it was created with.
                    recipeViewModel.getSearchQuery().setValue(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves typing to the SearchView's default handling, so
                    // nothing is filtered while the user types.
                    return false;
                }
            });
            layout.addView(field);
        }
        layout.addView(list);
        return layout;
    }
}
