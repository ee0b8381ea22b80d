/*
 * Being single-method, it can be implemented by a lambda.
 */
package unnamed;

/**
 * Single-method callback; each implementation receives one CadenceZoneMesg per onResult call.
 */
public interface CadenceZoneMesgCallback {
    void onResult(CadenceZoneMesg object);
}
