/*
 * Manages keys whose material lives in a remote KMS: a key holds only params carrying a key URI,
 * plus a version. The primitive factory turns a key into an Aead by asking the KMS client
 * registered for that URI. keyFactory creates such keys from a format, parseKey and parseKeyFormat
 * read them from bytes, and registerKeyManager registers a new manager on each call.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.l;

import java.security.GeneralSecurityException;

/**
 * Key manager for KMS-backed AEAD keys.
 */
public class KmsAeadKeyManager extends KeyTypeManager<KmsAeadKey> {
  public KmsAeadKeyManager() {
    super(
        KmsAeadKey.class,
        new PrimitiveFactory<Aead, KmsAeadKey>(Aead.class) {
          @Override
          public Aead getPrimitive(KmsAeadKey keyProto)
              throws GeneralSecurityException {
            String keyUri = keyProto.getParams().getKeyUri();
            // The same URI both selects the client and names the key inside it.
            return KmsClients.get(keyUri).getAead(keyUri);
          }
        });
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
  }

  public int getVersion() {
    return 0;
  }

  @Override
  public KeyData.KeyMaterialType getKeyMaterialType() {
    return KeyData.KeyMaterialType.REMOTE;
  }

  @Override
  public void validateKey(KmsAeadKey keyProto) throws GeneralSecurityException {
    // The key's version is checked against getVersion, which is 0 here.
    KeySizeValidator.validateVersion(keyProto.getVersion(), getVersion());
  }

  @Override
  public KmsAeadKey parseKey(com.google.crypto.tink.shaded.protobuf.f byteString)
      throws InvalidProtocolBufferException {
    return KmsAeadKey.parseFrom(byteString, l.b());
  }

  @Override
  public KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
    return new KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey>(KmsAeadKeyFormat.class) {
      // Every format is accepted; none of its fields are checked.
      @Override
      public void validateKeyFormat(KmsAeadKeyFormat keyFormat)
          throws GeneralSecurityException {}

      @Override
      public KmsAeadKey createKey(KmsAeadKeyFormat keyFormat)
          throws GeneralSecurityException {
        // The whole format becomes the key's params and the version is set to 0, so no key bytes
        // are generated locally.
        return KmsAeadKey.newBuilder()
            .setParams(keyFormat)
            .setVersion(getVersion())
            .build();
      }

      @Override
      public KmsAeadKeyFormat parseKeyFormat(com.google.crypto.tink.shaded.protobuf.f byteString)
          throws InvalidProtocolBufferException {
        return KmsAeadKeyFormat.parseFrom(byteString, l.b());
      }
    };
  }

  public static void registerKeyManager(boolean newKeyAllowed) throws GeneralSecurityException {
    com.google.crypto.tink.d.l(new KmsAeadKeyManager(), newKeyAllowed);
  }
}
