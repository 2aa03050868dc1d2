/*
 * Checks one LiveData text field against an ordered list of rules. Each rule is a predicate that
 * returns true when the text is invalid, plus the message to show. validate() runs the rules in
 * the order they were added against the field's current value. It then publishes the first failing
 * rule's message, or an empty string, and reports whether every rule passed.
 */
package app.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FieldValidator {
    public final LiveData<String> source;
    public final List<Function1<String, Boolean>> predicates = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // The names the bindings read the message under.
    public final MutableLiveData<String> error = errorMessage;
    public final MutableLiveData<String> errorText = errorMessage;

    public FieldValidator(LiveData<String> data) {
        this.source = data;
    }

    public final void addRule(String message, Function1<? super String, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");

        this.predicates.add((Function1<String, Boolean>) predicate);

        if (message != null) {
            // validate() reads messages by the predicate's index, so a rule's message sits at its
            // own position only when every earlier rule also supplied one.
            this.messages.add(message);
        }
    }

    public final boolean validate() {
        int i = 0;

        for (int size = this.predicates.size(); i < size; ++i) {
            Function1 predicate = (Function1)this.predicates.get(i);
            // Read again for each rule, so each predicate sees the latest value, which may be
            // null.
            String value = (String)source.getValue();

            Object resultObj = predicate.invoke(value);

            if ((Boolean)resultObj) {
                String message = (String)this.messages.get(i);
                String message2 = message;

                // LiveData.setValue must be called on the main thread.
                this.errorMessage.setValue(message2);
                return false;
            }
        }

        this.errorMessage.setValue("");
        return true;
    }
}
