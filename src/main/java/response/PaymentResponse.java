package response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer of the payment gateway (card order, 3-D Secure validation): its text, read as JSON, and
 * the error code it names, if any.
 */
public final class PaymentResponse {
    private final String bodyText;
    public final JSONObject json;
    public final Object body;
    public final String errCode;

    public PaymentResponse(String bodyText) throws JSONException {
        this.bodyText = bodyText;
        // Throws JSONException when the text is not a JSON object, so no response exists for such
        // a body.
        this.json = new JSONObject(bodyText);
        this.body = json;
        // null when the answer has no errCode key.
        this.errCode = json.has("errCode") ? json.getString("errCode") : null;
    }

    public String getBodyText() {
        return bodyText;
    }
}
