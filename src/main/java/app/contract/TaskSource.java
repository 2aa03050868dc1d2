package app.contract;

import tasks.Task;

public interface TaskSource {
    public interface Listener {
    }

    Task<String> getTask();

    String getToken();

    void register(Listener listener);
}
