/*
 * Declares a source of a string Task, a token, and listener registration.
 */
package app.contract;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    public interface Listener {
    }

    Task<String> getTask();

    String getToken();

    void register(Listener listener);
}
