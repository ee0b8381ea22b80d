/*
 * Implementation of ParameterSerializationType.Creator that declares no members of its own.
 */
package unnamed;

public final class EmptyCallback implements ParameterSerializationType.Creator {
}
