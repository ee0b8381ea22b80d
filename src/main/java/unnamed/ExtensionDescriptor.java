/*
 * A generic marker type with no members, parameterized by a SyncService subtype.
 */
package unnamed;

public class ExtensionDescriptor<ContainingType extends SyncService, Type> {
}
