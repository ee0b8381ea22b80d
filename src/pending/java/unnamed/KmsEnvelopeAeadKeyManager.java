/*
 * Key manager for the KmsEnvelopeAeadKey type URL returned by d, with REMOTE key material and key
 * version 0 from k. Stored keys are parsed by h and checked by j before the factory in the
 * constructor builds a primitive from the key's nested format. New keys come from the factory in
 * f: e rejects an incomplete format, then a wraps the format together with the current version.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.l;

import java.security.GeneralSecurityException;

/**
 * Key manager for remote envelope keys: the key material only names a remote key, and data keys
 * are wrapped by the remote service.
 */
public class KmsEnvelopeAeadKeyManager extends gb4<tb4> {
  public KmsEnvelopeAeadKeyManager() {
    super(
        tb4.class,
        new zf6<ad, tb4>(ad.class) {
          @Override
          public ad a(tb4 keyProto) throws GeneralSecurityException {
            // The key URI picks the client for the remote service and the matching remote AEAD;
            // the DEK template travels with the key.
            String kekUri = keyProto.Z().Z();
            ad remoteAead = rb4.a(kekUri).b(kekUri);
            return new sb4(keyProto.Z().Y(), remoteAead);
          }
        });
  }

  public static void m(boolean newKeyAllowed) throws GeneralSecurityException {
    com.google.crypto.tink.d.l(
        new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
  }

  @Override
  public String d() {
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  /**
   * Version used to create keys and the version that validation checks stored keys against.
   */
  public int k() {
    return 0;
  }

  @Override
  public KeyData.KeyMaterialType g() {
    return KeyData.KeyMaterialType.REMOTE;
  }

  @Override
  public tb4 h(com.google.crypto.tink.shaded.protobuf.f byteString)
      throws InvalidProtocolBufferException {
    return tb4.c0(byteString, l.b());
  }

  @Override
  public void j(tb4 keyProto) throws GeneralSecurityException {
    // Passes the stored key's a0() and the manager version from k() to cc9.c as the version check.
    cc9.c(keyProto.a0(), k());
  }

  @Override
  public gb4.a<ub4, tb4> f() {
    return new gb4.a<ub4, tb4>(
        ub4.class) {

      @Override
      public void e(ub4 format)
          throws GeneralSecurityException {
        // A format without a KEK URI or DEK template cannot build a usable key, so it is rejected
        // before any key is created.
        if (format.Z().isEmpty() || !format.a0()) {
          throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
        }
      }

      @Override
      public tb4 a(ub4 format)
          throws GeneralSecurityException {
        // The new key embeds the whole format, so the URI and template checked in e reach the key
        // unchanged, and it is stamped with k().
        return tb4.b0()
            .D(format)
            .E(KmsEnvelopeAeadKeyManager.this.k())
            .build();
      }

      @Override
      public ub4 d(com.google.crypto.tink.shaded.protobuf.f byteString)
          throws InvalidProtocolBufferException {
        return ub4.b0(byteString, l.b());
      }
    };
  }
}
