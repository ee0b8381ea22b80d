package unnamed;

/**
 * Base state interface.
 *
 * */
public interface ViewState {

    /**
     * isReady and isError are separate flags; this interface does not define how they relate.
     */
    boolean isReady();
    boolean isError();

}
