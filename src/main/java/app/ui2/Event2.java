/*
 * Wraps one value with a handled flag so observers consume it once.
 */
package app.ui2;

public class Event2<T> {
    public final T content;
    public boolean handled;

    public Event2(T content) {
        this.content = content;
    }

}
