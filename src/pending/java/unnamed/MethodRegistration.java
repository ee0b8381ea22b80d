/*
 * Immutable holder that pairs a listener registration call with its unregistration call and a
 * Runnable; it contains no logic of its own.
 */
package unnamed;

public final class MethodRegistration {

    public final ListenerRegisterCall<com.google.android.gms.common.api.a.b, ?> registerCall;
    public final ListenerUnregisterCall<com.google.android.gms.common.api.a.b, ?> unregisterCall;
    public final Runnable callback;

    public MethodRegistration(ListenerRegisterCall<com.google.android.gms.common.api.a.b, ?> registerCall,
            ListenerUnregisterCall<com.google.android.gms.common.api.a.b, ?> unregisterCall, Runnable callback) {
        this.registerCall = registerCall;
        this.unregisterCall = unregisterCall;
        this.callback = callback;
    }

}
