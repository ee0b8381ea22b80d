/*
 * Declares one operation that maps an X.509 certificate to a resulting certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {

    X509Certificate processCertificate(X509Certificate x509certificate);
}
