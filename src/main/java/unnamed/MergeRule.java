/*
 * Implementations decide how two text values combine; the interface fixes only the signature.
 */
package unnamed;

/**
 * How two values of the same summary id, held as text, become one when two activities merge.
 */
public interface MergeRule {
    String merge(String firstValue, String secondValue);
}
