/*
 * Assigns the given factory to the fragment's viewModelFactory field and holds no state itself.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;

public final class HomeBodyDetailsInjector implements FieldInjector<HomeBodyDetailsFragment> {
	public static void injectFactory(HomeBodyDetailsFragment homeBodyDetailsFragment, ViewModelFactory viewModelFactory) {
		homeBodyDetailsFragment.viewModelFactory = viewModelFactory;
	}
}
