/*
 * Receives a result Bundle together with the key of the request it answers.
 */
package callback;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(String requestKey, Bundle result);
}
