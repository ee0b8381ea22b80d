/*
 * Has one abstract boolean method, so Java lambdas and Kotlin SAM conversion can implement it.
 */
package unnamed;

/**
 * Single-method check returning whether the implementer reports itself ready.
 */
public interface ReadinessCheck {
    boolean isReady();
}
