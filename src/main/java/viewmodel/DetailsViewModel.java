/*
 * Holds no state; ViewModelFactory can still create it by class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public class DetailsViewModel extends ViewModel {
}
