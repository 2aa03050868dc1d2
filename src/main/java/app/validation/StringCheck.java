package app.validation;

import kotlin.jvm.functions.Function1;

/** A check of a field's text: true when the text fails it (app.ui2.FieldValidator then shows the rule's message). */
public interface StringCheck extends Function1 {
}
