/*
 * A single-method contract that turns any object into a ConversionResult.
 */
package unnamed;

public interface Converter {
    ConversionResult convert(Object value);
}
