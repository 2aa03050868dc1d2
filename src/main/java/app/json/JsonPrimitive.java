package app.json;

import java.math.BigInteger;
import java.util.Objects;

import jsoninternal.LazilyParsedNumber;

/**
 * Immutable wrapper for a JSON boolean, string or number. The constructors reject null.
 */
public final class JsonPrimitive extends JsonElement {
  public final Object value;

  /**
   * Create a primitive containing a boolean value.
   *
   * @param value
   *            the value that this primitive should represent
   * @throws NullPointerException
   *             if {@code value} is {@code null}
   */
  public JsonPrimitive(Boolean value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  /**
   * Create a primitive containing a String value.
   *
   * @param value
   *            the value that this primitive should represent
   * @throws NullPointerException
   *             if {@code value} is {@code null}
   */
  public JsonPrimitive(String value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  /**
   * Create a primitive containing a number value.
   *
   * @param value
   *            the value that this primitive should represent
   * @throws NullPointerException
   *             if {@code value} is {@code null}
   */
  public JsonPrimitive(Number value) {
    Objects.requireNonNull(value);
    this.value = value;
  }

  /**
   * Check whether the given primitive contains an integral number value.
   *
   * @return true if the primitive holds a BigInteger, Long, Integer, Short or Byte, false otherwise.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    // Float, Double, BigDecimal and lazily parsed numbers count as non-integral.
    Object value = primitive.value;
    if (value instanceof Number) {
      Number number = (Number) value;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer
          || number instanceof Short || number instanceof Byte;
    }
    return false;
  }

  /**
   * Returns this element as a boolean value.
   *
   * @return this element as a primitive boolean.
   */
  public boolean getAsBoolean() {
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue();
    } else {
      // Non-boolean values are parsed from their string form
      return Boolean.parseBoolean(getAsString());
    }
  }

  /**
   * Returns this element as a Number. A String value is wrapped in a lazily parsed number.
   *
   * @return this element as a {@link Number}.
   */
  public Number getAsNumber() {
    // A string is parsed only when read, so a non-numeric string fails at that point rather than
    // here.
    return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    // Integral values hash by their long value, so Integer 1 and Long 1 hash alike.
    if (isIntegral(this)) {
      long value = getAsNumber().longValue();
      return (int) (value ^ (value >>> 32));
    }
    // Other numbers hash by their double bits, so 1.5f and 1.5d hash alike.
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  /**
   * Returns this element wrapped as a String.
   *
   * @return this element as a {@link String}.
   */
  public String getAsString() {
    if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else {
      return (String) value;
    }
  }

  /**
   * Returns true if the other object is a primitive holding an equal value; numbers are compared by
   * their long value when both are integral, otherwise by their double value.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }

    // Integer 5 equals Long 5. A Long compared with a Double falls to the double branch, so 5
    // equals 5.0.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      // NaN values are treated as equal to each other
      double b = other.getAsNumber().doubleValue();
      return (a == b) || (Double.isNaN(a) && Double.isNaN(b));
    }
    // The string "1" never equals the number 1, since only pairs of numbers reach the numeric
    // branches.
    return value.equals(other.value);
  }
}
