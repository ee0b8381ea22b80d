/*
 * Singleton one-argument function mapping a geocoded Address to its locality; a null Address fails
 * the not-null check, while a null locality is returned as is.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.location.Address;

public final class LocalityMapper extends Lambda<String> implements Function1<Address, String> {
    public static final LocalityMapper INSTANCE = new LocalityMapper();

    public LocalityMapper() {
        super(1);
    }

    @Override
    public final String invoke(Address it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getLocality();
    }
}
