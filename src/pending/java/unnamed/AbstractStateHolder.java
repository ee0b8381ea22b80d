package unnamed;

/**
 * Declares nothing itself; it joins BaseHolder with the Observer3 interface.
 */
public abstract class AbstractStateHolder extends BaseHolder implements Observer3 {
}
