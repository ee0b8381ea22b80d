/*
 * Wraps an Android Bundle of extras so it can be read by key, iterated through its own iterator,
 * and written to a Parcel. Reads go straight to the wrapped bundle, while parceling writes a fresh
 * copy of it as field 2 inside a header that is opened first and closed last.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ExtraBundle extends AbstractParcelable implements Iterable<String> {

    public static final Parcelable.Creator<ExtraBundle> CREATOR = new ExtraBundleCreator();
    public final Bundle bundle;

    public ExtraBundle(Bundle bundle) {
        super();
        this.bundle = bundle;
    }

    public final Object getValue(String key) {
        return bundle.get(key);
    }

    // Reads the fixed "value" entry; the key is not used
    public final Long getLong(String key) {
        // A missing entry yields 0 rather than null, since Bundle.getLong returns a primitive
        // default.
        return this.bundle.getLong("value");
    }

    // Reads the fixed "value" entry; the key is not used
    public final Double getDouble(String key) {
        return this.bundle.getDouble("value");
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public Iterator<String> iterator() {
        return new ExtraBundleIterator(this);
    }

    public final int size() {
        return bundle.size();
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeBundle(dest, 2, this.copyBundle(), false);
        // finishHeader takes the position that beginHeader returned, so the two calls bracket the
        // bundle field.
        ParcelWriter.finishHeader(dest, headerPosition);
    }

    public static final Bundle unwrapBundle(ExtraBundle extraBundle) {
        return extraBundle.bundle;
    }
}
