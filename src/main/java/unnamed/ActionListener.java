package unnamed;

/**
 * A Lifecycle2 that also receives a single action callback.
 */
public interface ActionListener extends Lifecycle2 {
    void onAction();
}
