/*
 * Creates the view models by exact class and hands the injected DAO to RecipeViewModel; any other
 * class, subclasses included, gets an IllegalArgumentException. Dagger builds it through the
 * @Inject constructor, so it uses the singleton DAO.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import model.RecipeDao;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final RecipeDao recipeDao;

    @Inject
    public ViewModelFactory(RecipeDao recipeDao) {
        this.recipeDao = recipeDao;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass == RecipeViewModel.class) {
            // The unchecked cast holds because modelClass was just matched exactly.
            return (T) new RecipeViewModel(recipeDao);
        }
        if (modelClass == DetailsViewModel.class) {
            return (T) new DetailsViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
