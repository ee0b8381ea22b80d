/*
 * FastFixUpdatePresenter is the type FastFixUpdateAvailableActivityInjector stores in the
 * activity's mPresenter field.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class FastFixModule {

    public FastFixUpdatePresenter provideFastFixUpdatePresenter() {
        return new FastFixUpdatePresenter();
    }
}
