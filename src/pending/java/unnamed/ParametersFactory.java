/*
 * Zero-argument function that wraps its one stored value in an InjectionParameters list each time
 * it is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ParametersFactory extends Lambda<InjectionParameters> implements Action3<InjectionParameters> {
    public final Object value;

    public ParametersFactory(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final InjectionParameters invoke() {
        return ParameterLists.of(value);
    }
}
