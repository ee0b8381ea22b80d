/*
 * Holds an AES-CMAC key as a Primitive. Construction fails when Tink's FIPS-only mode is active.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

/**
 * An AES-CMAC implementation of {@link Primitive}.
 */
public final class AesCmacPrimitive implements Primitive {
  public final AesCmacKey key;
  
  /**
   * ALGORITHM_NOT_FIPS is compatible only when FIPS mode is off, so in FIPS mode the constructor
   * throws GeneralSecurityException.
   */
  public static final TinkFipsUtil.AlgorithmFipsCompatibility FIPS_COMPATIBILITY = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

  public AesCmacPrimitive(AesCmacKey cmacKey) throws GeneralSecurityException {
    if (!FIPS_COMPATIBILITY.isCompatible()) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }

    this.key = cmacKey;
  }
}
