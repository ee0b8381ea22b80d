/*
 * Supplies a single piece of text to whoever holds the provider.
 */
package unnamed;

public interface TextProvider {
  CharSequence getText();
}
