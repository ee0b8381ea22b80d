/*
 * Declares a MessageSerializer for zzfi messages; the class adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfi;

public final class ZfiAdapter implements MessageSerializer<zzfi> {
}
