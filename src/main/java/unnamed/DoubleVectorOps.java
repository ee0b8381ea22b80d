/*
 * Abstract operations that evaluate at parameter t, either returning one value for an order or
 * filling double, float or derivative arrays.
 */
package unnamed;

public abstract class DoubleVectorOps {
    public abstract double evaluate(double t, int order);

    public abstract void fillDoubleArray(double t, double[] order);

    public abstract void fillFloatArray(double t, float[] order);

    public abstract void fillDerivatives(double t, double[] order);
}
