package unnamed;

/**
 * Callback that receives a single ResultValue.
 */
public interface ResultCallback4 {

    void onResult(ResultValue result);
}
