/*
 * Declares a serializer type for the zzew measurement message, with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzew;

public final class EventParamsFactory implements MessageSerializer<zzew> {}
