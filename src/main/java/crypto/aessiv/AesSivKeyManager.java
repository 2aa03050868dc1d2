package crypto.aessiv;

import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.p_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import proto.AesSivKey;
import proto.AesSivKeyFormat;
import proto.KeyData;

import protobuf.ByteString;

import subtle.AesSiv;
import subtle.Random;
import subtle.Validators;

import tink.DeterministicAead;
import tink.KeyTypeManager;

/** This key manager generates new {@code AesSivKey} keys and produces new instances of {@code AesSiv}. */
public final class AesSivKeyManager extends KeyTypeManager {
  public AesSivKeyManager() {
    super(AesSivKey.class,
        new KeyTypeManager.PrimitiveFactory(DeterministicAead.class) {
          @Override
          public Object getPrimitive(Object proto)
              throws InvalidAlgorithmParameterException, InvalidKeyException,
                  NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                  NoSuchPaddingException {
            AesSivKey key = (AesSivKey) proto;
            return new AesSiv(key.getKeyValue().toByteArray());
          }
        });
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public void validateKey(c0_2 proto) throws GeneralSecurityException {
    AesSivKey key = (AesSivKey) proto;
    Validators.validateVersion(key.getVersion(), 0);
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          "invalid key size: " + key.getKeyValue().size() + ". Valid keys must have 64 bytes.");
    }
  }

  @Override
  public c0_2 parseKey(ByteString byteString) {
    return AesSivKey.parseFrom(byteString, j_2.a());
  }

  @Override
  public KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory() {
    return new KeyTypeManager.KeyFactory(AesSivKeyFormat.class) {
      @Override
      public void validateKeyFormat(c0_2 proto) throws InvalidAlgorithmParameterException {
        AesSivKeyFormat format = (AesSivKeyFormat) proto;
        if (format.getKeySize() != 64) {
          throw new InvalidAlgorithmParameterException(
              "invalid key size: " + format.getKeySize() + ". Valid keys must have 64 bytes.");
        }
      }

      @Override
      public c0_2 parseKeyFormat(ByteString byteString) {
        return AesSivKeyFormat.parseFrom(byteString, j_2.a());
      }

      @Override
      public Object createKey(c0_2 proto) {
        AesSivKeyFormat format = (AesSivKeyFormat) proto;
        p_2.a_2 keyBuilder = AesSivKey.newBuilder();
        byte[] keyValue = Random.randBytes(format.getKeySize());
        ByteString keyBytes = ByteString.copyFrom(keyValue, 0, keyValue.length);
        keyBuilder.k();
        AesSivKey.y((AesSivKey) keyBuilder.b, keyBytes);
        // new keys are created with version 0
        keyBuilder.k();
        AesSivKey.x((AesSivKey) keyBuilder.b, 0);
        return (AesSivKey) keyBuilder.i();
      }
    };
  }
}
