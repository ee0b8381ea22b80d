/*
 * An options type with no fields for a Google Play services API client. Its createBundle, equals
 * and hashCode each throw NoSuchMethodError when called.
 */
package unnamed;

import android.os.Bundle;

public final class NoApiOptions implements com.google.android.gms.common.api.Api.ApiOptions
{
    public static Bundle createBundle() {
        throw new NoSuchMethodError();
    }
    
    @Override
    public final boolean equals(final Object o) {
        throw new NoSuchMethodError();
    }
    
    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
