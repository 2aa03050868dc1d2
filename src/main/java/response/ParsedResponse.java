package response;

/** What a {@link app.parser.ResponseParser} makes of a JSON response. */
public interface ParsedResponse {
}
