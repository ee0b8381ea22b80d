/*
 * Accepts client callbacks to register and releases them on request.
 */
package unnamed;

public interface CallbackRegistry extends com.google.android.gms.common.api.a.f {

    void addCallback(ClientCallback listener);

    void release();
}
