/*
 * Rule for the confirm e-mail field: it gives true for null or zero-length text, and any
 * character, even a space, passes.
 */
package app.account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyNewEmailCheck extends Lambda implements Function1 {
    public static final EmptyNewEmailCheck INSTANCE = new EmptyNewEmailCheck();

    public EmptyNewEmailCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        return Boolean.valueOf(it == null || it.length() == 0);
    }
}
