/*
 * Empty class that binds MessageTypeMarker to the zzga type.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzga;

public final class MeasurementEventSink implements MessageTypeMarker<zzga> {
}
