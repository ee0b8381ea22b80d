/*
 * Empty deprecated marker interface that declares no members.
 */
package unnamed;

@Deprecated
public interface LegacyMarker {}
