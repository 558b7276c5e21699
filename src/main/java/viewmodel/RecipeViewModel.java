/*
 * Runs every DAO call on one background thread and posts results back to the main thread through
 * LiveData. The shared values carry the latest state to whoever observes them, while searchRecipes
 * hands each caller its own LiveData. The executor has a single thread, so calls run in submission
 * order; a loadRecipes queued after insertRecipes sees the inserted rows.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import model.Recipe;
import model.RecipeDao;
import model.RecipeIngredient;

public class RecipeViewModel extends ViewModel {

    private final RecipeDao recipeDao;
    /**
     * Room rejects queries on the main thread by default, so all database work goes through here.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<Long> firstInsert = new MutableLiveData<>();
    private final MutableLiveData<Long> insertResult = new MutableLiveData<>();
    private final MutableLiveData<List<Recipe>> recipes = new MutableLiveData<>();
    private final MutableLiveData<List<RecipeIngredient>> recipeIngredients = new MutableLiveData<>();
    private final MutableLiveData<Recipe> selectedRecipe = new MutableLiveData<>();
    private final MutableLiveData<String> searchQuery = new MutableLiveData<>();

    public RecipeViewModel(RecipeDao recipeDao) {
        this.recipeDao = recipeDao;
    }

    /**
     * Posts the row id of the first recipe to getFirstInsert and of the last to getInsertResult,
     * -1 for a recipe that was already stored.
     */
    public void insertRecipes(Recipe... newRecipes) {
        // At least one recipe is required; with none, rowIds is empty and indexing it throws on
        // the executor thread. With three recipes where only the middle one is already stored,
        // rowIds holds -1 in the middle, and only the first and last ids are posted.
        executor.execute(() -> {
            long[] rowIds = recipeDao.insert(newRecipes);
            firstInsert.postValue(rowIds[0]);
            insertResult.postValue(rowIds[rowIds.length - 1]);
        });
    }

    public void loadRecipes() {
        executor.execute(() -> {
            // Both lists are read in one task, so no other queued DAO call runs between the two
            // reads.
            recipes.postValue(recipeDao.getRecipes());
            recipeIngredients.postValue(recipeDao.getRecipeIngredients());
        });
    }

    public void fetchRecipes(int[] recipeIds) {
        // Replaces the shared list, so observers of getRecipes now see only recipes with the given
        // ids.
        executor.execute(() -> recipes.postValue(recipeDao.getRecipesByIds(recipeIds)));
    }

    public LiveData<List<Recipe>> searchRecipes(String query) {
        // A new LiveData per call, so two searches never overwrite each other. It stays empty
        // until its query finishes.
        MutableLiveData<List<Recipe>> result = new MutableLiveData<>();
        executor.execute(() -> result.postValue(recipeDao.search(query)));
        return result;
    }

    public LiveData<Long> getFirstInsert() {
        return firstInsert;
    }

    public LiveData<Long> getInsertResult() {
        return insertResult;
    }

    public LiveData<List<Recipe>> getRecipes() {
        return recipes;
    }

    public LiveData<List<RecipeIngredient>> getRecipeIngredients() {
        return recipeIngredients;
    }

    /**
     * Mutable so views can write a selection straight into it.
     */
    public MutableLiveData<Recipe> getSelectedRecipe() {
        return selectedRecipe;
    }

    public MutableLiveData<String> getSearchQuery() {
        return searchQuery;
    }
}
