/*
 * Holds the AppRepository; AboutFragment runs the about content load in its scope.
 */
package about;

import androidx.lifecycle.ViewModel;

import repository.AppRepository;

public final class AboutViewModel extends ViewModel {
    public final AppRepository repository;

    public AboutViewModel(AppRepository repository) {
        this.repository = repository;
    }
}
