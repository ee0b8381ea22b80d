/*
 * EventDispatcher for Integer values, shared through INSTANCE, with no members of its own.
 */
package unnamed;

public final class IntegerConstant extends EventDispatcher<Integer> {
    public static final IntegerConstant INSTANCE = new IntegerConstant();
}
