/*
 * Immutable value pairing a non-null string key with an int count. equals and hashCode both use
 * the two fields, so events with the same key and count match as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SdkEvent
{
	public final String key;
	public final int count;
	
	public SdkEvent(final String key, final int count) {
		// Rejecting a null key here lets hashCode call key.hashCode without a guard.
		Intrinsics.checkNotNullParameter(key, "key");
		this.key = key;
		this.count = count;
	}
	
	public final int getCount() {
		return this.count;
	}
	
	public final String getKey() {
		return this.key;
	}
	
	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SdkEvent)) {
			return false;
		}
		final SdkEvent that = (SdkEvent) other;
		return Intrinsics.areEqual(this.key, that.key) && this.count == that.count;
	}
	
	@Override
	public int hashCode() {
		return this.key.hashCode() * 31 + this.count;
	}
	
	@Override
	public String toString() {
		return "SDKEvent(key=" + this.key + ", count=" + this.count + ")";
	}
}
