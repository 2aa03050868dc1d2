package json.adapter;

/** Joins a message and the value it reports. */
public final class MessageBuilder {
  private MessageBuilder() {
  }

  public static String build(String message, Object value) {
    // Plain concatenation, so a null message or value appears as "null".
    return message + value;
  }
}
