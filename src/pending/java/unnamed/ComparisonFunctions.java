/*
 * Evaluates the binary comparison functions of an expression language over EvaluableValue
 * operands. evaluate checks the argument count, evaluates both arguments through the context, and
 * then picks a comparison by the function's ordinal. The loose equality and ordering helpers
 * coerce between numbers, strings, maps and property containers, while the identity pair uses
 * FunctionUtils.equals. Greater-than forms reuse the less-than helpers with their operands
 * swapped.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ComparisonFunctions extends FunctionHandler {
    /**
     * Registers the eight function identifiers this handler answers for in the inherited
     * supportedFunctions collection.
     */
    public ComparisonFunctions() {
        this.supportedFunctions.add(zzbl.EQUALS);
        this.supportedFunctions.add(zzbl.GREATER_THAN);
        this.supportedFunctions.add(zzbl.GREATER_THAN_EQUALS);
        this.supportedFunctions.add(zzbl.IDENTITY_EQUALS);
        this.supportedFunctions.add(zzbl.IDENTITY_NOT_EQUALS);
        this.supportedFunctions.add(zzbl.LESS_THAN);
        this.supportedFunctions.add(zzbl.LESS_THAN_EQUALS);
        this.supportedFunctions.add(zzbl.NOT_EQUALS);
    }

    // Equality with type coercion between numbers, strings and other values.
    public static boolean isEqual(EvaluableValue d1, EvaluableValue d2) {
        if (d1.getClass().equals(d2.getClass())) {
            if (d1 instanceof UndefinedValue ||
                    d1 instanceof NullValue) return true;

            if (d1 instanceof NumberValue) {
                // Any NaN makes equality false, even NaN against NaN, which Double.equals alone
                // would treat as equal.
                if (Double.isNaN(d1.getNumber().doubleValue()))
                    return false;

                else {
                    if (Double.isNaN(d2.getNumber().doubleValue()))
                        return false;
                    else return d1.getNumber().equals(d2.getNumber());
                }
            }
            if (d1 instanceof StringValue) {
                return d1.getString().equals(d2.getString());
            }
            if (d1 instanceof MapValue) {
                return d1.getMap().equals(d2.getMap());
            }
            // Other same-class values match only when they are the same object.
            return d1 == d2;
        }

        // Across classes, undefined and null count as equal to each other.
        if ((d1 instanceof UndefinedValue || d1 instanceof NullValue)
                && (d2 instanceof UndefinedValue || d2 instanceof NullValue)) {
            return true;
        }

        boolean firstIsNumber = d1 instanceof NumberValue;
        // Number against string: the string becomes a NumberValue through its getNumber, and the
        // pair is compared again as two numbers.
        if (firstIsNumber && d2 instanceof StringValue) {
            return isEqual(d1, new NumberValue(d2.getNumber()));
        }
        boolean firstIsString = d1 instanceof StringValue;
        if (firstIsString && d2 instanceof NumberValue) {
            return isEqual(new NumberValue(d1.getNumber()), d2);
        }
        // A map on either side is converted to a number and compared again, and these map checks
        // run before the PropertyContainer ones below.
        if (d1 instanceof MapValue) {
            return isEqual(new NumberValue(d1.getNumber()), d2);
        }
        if (d2 instanceof MapValue) {
            return isEqual(d1, new NumberValue(d2.getNumber()));
        }
        // A PropertyContainer compares through its string form, but only against a string or a number.
        if ((firstIsString || firstIsNumber) && d2 instanceof PropertyContainer) {
            return isEqual(d1, new StringValue(d2.getString()));
        }
        if (d1 instanceof PropertyContainer && (d2 instanceof StringValue || d2 instanceof NumberValue)) {
            return isEqual(new StringValue(d1.getString()), d2);
        }
        return false;
    }


    /**
     * PropertyContainer operands become strings first. Two strings compare with String.compareTo, which
     * is lexicographic by UTF-16 code unit. Everything else compares as numbers, and a NaN on
     * either side gives false.
     */
    public static boolean isLessThan(EvaluableValue d1, EvaluableValue d2) {
        if (d1 instanceof PropertyContainer) {
            d1 = new StringValue(d1.getString());
        }
        if (d2 instanceof PropertyContainer) {
            d2 = new StringValue(d2.getString());
        }
        if (d1 instanceof StringValue && d2 instanceof StringValue) {
            return d1.getString().compareTo(d2.getString()) < 0;
        }
        double n1 = d1.getNumber();
        double n2 = d2.getNumber();
        // Double.compare on its own orders NaN above every number, so NaN is ruled out first to
        // make any NaN comparison false.
        return !Double.isNaN(n1) && !Double.isNaN(n2) && Double.compare(n1, n2) < 0;
    }

    public static boolean isLessThanOrEqual(EvaluableValue d1, EvaluableValue d2) {
        if (d1 instanceof PropertyContainer) {
            d1 = new StringValue(d1.getString());
        }
        if (d2 instanceof PropertyContainer) {
            d2 = new StringValue(d2.getString());
        }
        // For two strings or two non-NaN numbers, a <= b is computed as not (b < a); for example 3
        // and 3 gives isLessThan(3, 3) false, so the result is true. The NaN guard matters because
        // NaN against 3 would otherwise pass, since isLessThan(3, NaN) is false.
        return (d1 instanceof StringValue && d2 instanceof StringValue
                || !Double.isNaN(d1.getNumber().doubleValue()) && !Double.isNaN(d2.getNumber().doubleValue()))
                && !isLessThan(d2, d1);
    }

    @Override
    public final EvaluableValue evaluate(String name, EvalContext context, List<EvaluableValue> args) {
        // The argument count is checked against 2 first, and then both operands are evaluated
        // through the context before dispatch.
        FunctionUtils.checkArgCount(FunctionUtils.fromName(name).name(), 2, args);
        EvaluableValue d1 = context.evaluate(args.get(0));
        EvaluableValue d2 = context.evaluate(args.get(1));
        boolean result;
        // dispatch on the ordinal of the requested function
        switch (FunctionUtils.fromName(name).ordinal()) {
            case 23: {
                result = isEqual(d1, d2);
                break;
            }
            case 48: {
                result = !isEqual(d1, d2);
                break;
            }
            case 42: {
                result = isLessThan(d1, d2);
                break;
            }
            case 43: {
                result = isLessThanOrEqual(d1, d2);
                break;
            }
            // Greater-than forms swap the operands: a > b becomes b < a, and a >= b becomes b <=
            // a.
            case 37: {
                result = isLessThan(d2, d1);
                break;
            }
            case 38: {
                result = isLessThanOrEqual(d2, d1);
                break;
            }
            // This pair bypasses the coercing isEqual and calls FunctionUtils.equals instead.
            case 39: {
                result = FunctionUtils.equals(d1, d2);
                break;
            }
            case 40: {
                result = !FunctionUtils.equals(d1, d2);
                break;
            }
            // Any other ordinal leaves the result to evaluateUnknown, inherited from
            // FunctionHandler.
            default: {
                return super.evaluateUnknown(name);
            }
        }
        return result ? EvaluableValue.TRUE : EvaluableValue.FALSE;
    }

}
