/*
 * A single shared Single2 instance for Boolean values, exposed as INSTANCE.
 */
package unnamed;

public final class BooleanSingle extends Single2<Boolean>
{
    public static final BooleanSingle INSTANCE = new BooleanSingle();
}
