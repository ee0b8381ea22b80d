/*
 * Extends TextWithExtras with a modulus, an exponent, a key size and a parameter map, all fixed at
 * construction, plus a cancel flag that is the only mutable state.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SignedRequest extends TextWithExtras {

    public final BigInteger modulus;
    public final BigInteger exponent;
    public final int keySize;
    public final Map<String, String> parameters;
    /**
     * AtomicBoolean makes a cancel from one thread visible to others; no method here sets it back
     * to false.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public SignedRequest(BigInteger modulus,
                            BigInteger exponent,
                            int keySize,
                            String message,
                            Map<String, String> parameters,
                            Map<String, String> extras) {
        super(message, extras);
        this.modulus = modulus;
        this.exponent = exponent;
        this.keySize = keySize;
        // The parameter map is stored as given, so later changes by the caller show through
        // getParameters.
        this.parameters = parameters;

    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public int getKeySize() {
        return keySize;
    }

    public BigInteger getExponent() {
        return exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public void cancel() {
        cancelled.set(true);
    }

}
