/*
 * Subclass of PlaceholderBase that adds no members of its own.
 */
package unnamed;

public class PlaceholderBase2 extends PlaceholderBase
{
}
