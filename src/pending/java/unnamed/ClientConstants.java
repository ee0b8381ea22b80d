/*
 * Holds one shared default Client, a DefaultClient built when the class loads.
 */
package unnamed;

public final class ClientConstants {
    public static final Client DEFAULT_CLIENT = new DefaultClient();
}
