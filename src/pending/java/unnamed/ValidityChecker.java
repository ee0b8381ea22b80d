/*
 * Singleton validator that treats a number as known when zzgs.a returns a non-null result for it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgs;

public final class ValidityChecker implements IntValidator {
    public static final IntValidator INSTANCE = new ValidityChecker();

    @Override
    public final boolean isKnownValue(int number) {
        return zzgs.a(number) != null;
    }
}
