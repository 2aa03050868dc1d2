package app.scheduler;

/** The context a {@link app.parser.ResponseParser} parses a response for. */
public interface ParseContext {
}
