/*
 * KeyedMap narrowed to String keys, adding no members of its own.
 */
package unnamed;

public class StringKeyMap<V> extends KeyedMap<String, V> {
}
