package unnamed;

public interface StringCallback2 {
    /**
     * Receives a single string value per call.
     */
    void accept(String string);
}
