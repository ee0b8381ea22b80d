package unnamed;

/**
 * Declares nothing itself; it joins BaseHolder with the ObservableObserver interface.
 */
public abstract class AbstractStateHolder extends BaseHolder implements ObservableObserver {
}
