/*
 * LiveData observer that passes an Event2's content to the handler only the first time it is seen.
 * Later deliveries of the same event, null events and null content are skipped.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer {
    public final Function1<T, Unit> handler;

    public EventObserver(Function1<? super T, Unit> handler) {
        this.handler = (Function1<T, Unit>) handler;
    }

    @Override
    public void onChanged(Object data) {
        Event2 event = (Event2<Object>) data;

        if (event != null) {
            Object value = event.handled ? null : event.content;
            // Set even when the event was already handled or its content is null.
            event.handled = true;

            if (value != null) {
                Object valueToHandle = value;
                this.handler.invoke((T) valueToHandle);
            }
        }
    }
}
