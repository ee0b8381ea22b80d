package unnamed;

/**
 * Single check method; what counts as valid is left to each implementer.
 */
public interface Validatable2 {
    boolean isValid();
}
