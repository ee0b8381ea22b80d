/*
 * Re-exposes three float and double bit-conversion helpers of MathBase as static calls on this
 * final subclass.
 */
package unnamed;

public final class MathUtils extends MathBase {

  public static int floatToIntBits(float f) {
    return MathBase.floatToIntBits(f);
  }

  public static long doubleToLongBits(double d){ return MathBase.doubleToLongBits(d); }

  public static long floatToLongBits(float f){ return MathBase.floatToLongBits(f); }
}
