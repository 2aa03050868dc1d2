package transaction;

import org.json.JSONObject;

/** The card payment's answer (the payment gateway's JSON), as the payment summary shows it. */
public final class TransactionResult {
    public final JSONObject data;

    public TransactionResult(JSONObject data) {
        this.data = data;
    }

    public String getReference() {
        // null, not an empty string, when the key is absent.
        return data.optString("transactionReference", null);
    }
}
