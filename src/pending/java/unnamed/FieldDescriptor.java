/*
 * Describes a field by number, lite type and repetition, and descriptors of one type are
 * comparable with each other.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmx;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    int getNumber();

    zzmx getLiteType();

    boolean isRepeated();
}
