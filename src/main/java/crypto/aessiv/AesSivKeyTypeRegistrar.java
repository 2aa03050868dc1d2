/*
 * Wrapper for the local tink.DeterministicAead type: getPrimitiveClass names the primitive it
 * serves, and wrap places a given PrimitiveSet into a new AesSivPrimitive on each call.
 */
package crypto.aessiv;

import java.util.logging.Logger;

import tink.DeterministicAead;
import tink.PrimitiveSet;
import tink.PrimitiveWrapper;

public class AesSivKeyTypeRegistrar implements PrimitiveWrapper {
  /**
   * A single logger shared by all instances, named after this class.
   */
  private static final Logger logger = Logger.getLogger(AesSivKeyTypeRegistrar.class.getName());

  public AesSivKeyTypeRegistrar() {
  }

  @Override
  public Class<DeterministicAead> getPrimitiveClass() {
    return DeterministicAead.class;
  }

  @Override
  public Object wrap(PrimitiveSet set) {
    return new AesSivKeyTypeRegistrar.AesSivPrimitive(set);
  }

  public static class AesSivPrimitive implements DeterministicAead {
    public AesSivPrimitive(PrimitiveSet<DeterministicAead> sivPset) {

    }
  }
}
