/*
 * Empty final class that implements Component and declares no members.
 */
package unnamed;

public final class PlaceholderImpl implements Component {
}
