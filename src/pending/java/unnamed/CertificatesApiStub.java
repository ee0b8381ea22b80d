/*
 * Base for a binder stub of the certificates interface, registered under its interface descriptor.
 * asInterface returns the local implementation when the binder has one and otherwise wraps the
 * binder in a CertificatesApiProxy. A null binder gives null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CertificatesApiStub extends BinderStub2 implements CertificatesApi {

    public static CertificatesApi asInterface(IBinder obj) {
        if (obj != null) {
            IInterface localInterface = obj.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
            return localInterface instanceof CertificatesApi ? (CertificatesApi) localInterface : new CertificatesApiProxy(obj);
        }
        return null;
    }

    protected CertificatesApiStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
