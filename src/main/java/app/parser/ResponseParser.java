package app.parser;

import app.scheduler.ParseContext;

import response.ParsedResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON object into a ParsedResponse for the given context.
 */
public interface ResponseParser {
    /**
     * Declares JSONException, so callers must handle it around every parse.
     */
    ParsedResponse parse(ParseContext context, JSONObject response) throws JSONException;
}
