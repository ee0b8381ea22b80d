package unnamed;

/**
 * A CallbackMarker that also receives a single action callback.
 */
public interface ActionListener extends CallbackMarker {
    void onAction();
}
