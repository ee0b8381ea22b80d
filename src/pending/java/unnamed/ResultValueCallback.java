/*
 * Has one abstract method, so implementations may be lambdas or method references.
 */
package unnamed;

/**
 * Callback that receives a single ResultValue.
 */
public interface ResultValueCallback {

    void onResult(ResultValue result);
}
