/*
 * Constructing one registers an ObserverCallback wrapping this observer with the given source. The
 * static getCallbacks returns the stored ConsentFlow callbacks, and onTagsChanged ignores its
 * input.
 */
package unnamed;

import java.util.Set;

public final class ConsentObserver implements TagsObserver {

	public final ConsentFlow.Callbacks callbacks;
	public final CustomTabsSessionWrapper analyticsSource;
	public final ObserverCallback listener;

	public ConsentObserver(CustomTabsSessionWrapper analyticsSource, ConsentFlow.Callbacks callbacks) {
		this.callbacks = callbacks;
		this.analyticsSource = analyticsSource;
		listener = new ObserverCallback(this);
		this.analyticsSource.registerObserver(listener);
	}

	public static ConsentFlow.Callbacks getCallbacks(ConsentObserver observer) {
		return observer.callbacks;
	}

	@Override
	public final void onTagsChanged(Set<String> tags) {
	}

}
