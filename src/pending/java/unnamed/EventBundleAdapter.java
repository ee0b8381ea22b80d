/*
 * Declares a MessageSerializer for zzgs with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgs;

public final class EventBundleAdapter implements MessageSerializer<zzgs> {
}
