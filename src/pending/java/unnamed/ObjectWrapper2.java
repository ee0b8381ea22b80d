/*
 * Holds one Value, passed through AnalyticsClient.checkNotNull on construction and returned
 * unchanged by getValue.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class ObjectWrapper2 {

    public final Value value;

    public ObjectWrapper2(Value value) {
        this.value = AnalyticsClient.checkNotNull(value);
    }

    @RecentlyNonNull
    public final Value getValue() {
        return this.value;
    }
    
}
