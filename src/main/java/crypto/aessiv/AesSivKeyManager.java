/*
 * Implements the Tink key manager for AES-SIV deterministic encryption. Keys are AesSivKey
 * protobufs holding exactly 64 key bytes and version 0. The nested KeyFactory checks a requested
 * format's size and creates random keys of that size. The PrimitiveFactory turns a stored key into
 * an AesSiv instance. validateKey and validateKeyFormat enforce the same 64-byte rule, so keys
 * made by createKey from a validated format pass validateKey.
 */
package crypto.aessiv;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyData;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;

/** This key manager generates new {@code AesSivKey} keys and produces new instances of {@code AesSiv}. */
public final class AesSivKeyManager extends KeyTypeManager {
  public AesSivKeyManager() {
    // Registers AesSivKey as the key proto class and supplies the factory that builds the
    // DeterministicAead primitive from it.
    super(AesSivKey.class,
        new PrimitiveFactory(DeterministicAead.class) {
          @Override
          public Object getPrimitive(MessageLite proto)
              throws InvalidAlgorithmParameterException, InvalidKeyException,
                  NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                  NoSuchPaddingException, GeneralSecurityException {
            AesSivKey key = (AesSivKey) proto;
            // The whole 64-byte value goes to AesSiv, which under the AES-SIV scheme uses it as
            // two 32-byte AES keys.
            return new AesSiv(key.getKeyValue().toByteArray());
          }
        });
  }

  @Override
  public String getKeyType() {
    // Stored KeyData must carry exactly this type URL for the registry to route it to this
    // manager.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public void validateKey(MessageLite proto) throws GeneralSecurityException {
    AesSivKey key = (AesSivKey) proto;
    // validateVersion throws for a negative version or one above 0, so only version-0 keys are
    // accepted.
    Validators.validateVersion(key.getVersion(), 0);
    // Only exactly 64 bytes pass; a 32-byte key, for example, fails with "invalid key size: 32.
    // Valid keys must have 64 bytes."
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          "invalid key size: " + key.getKeyValue().size() + ". Valid keys must have 64 bytes.");
    }
  }

  @Override
  public MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    // The empty extension registry means no protobuf extensions are recognised while parsing.
    return AesSivKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory() {
    return new KeyTypeManager.KeyFactory(AesSivKeyFormat.class) {
      @Override
      public void validateKeyFormat(MessageLite proto) throws InvalidAlgorithmParameterException {
        AesSivKeyFormat format = (AesSivKeyFormat) proto;
        // This uses the same 64-byte rule as validateKey, so a format that passes here yields keys
        // that pass key validation.
        if (format.getKeySize() != 64) {
          throw new InvalidAlgorithmParameterException(
              "invalid key size: " + format.getKeySize() + ". Valid keys must have 64 bytes.");
        }
      }

      @Override
      public MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
        return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
      }

      @Override
      public MessageLite createKey(MessageLite proto) {
        AesSivKeyFormat format = (AesSivKeyFormat) proto;
        AesSivKey.Builder keyBuilder = AesSivKey.newBuilder();
        // createKey does not check the size itself; it relies on validateKeyFormat having accepted
        // the format, which makes the value 64 random bytes.
        byte[] keyValue = Random.randBytes(format.getKeySize());
        // ByteString.copyFrom copies the array, so the key proto does not share storage with
        // keyValue.
        ByteString keyBytes = ByteString.copyFrom(keyValue, 0, keyValue.length);
        keyBuilder.setKeyValue(keyBytes);
        // new keys are created with version 0
        keyBuilder.setVersion(0);
        return (AesSivKey) keyBuilder.build();
      }
    };
  }
}
