/*
 * Same format rule for the confirm e-mail field: null, empty, or text outside the anchored pattern
 * of local characters, one @ and a letters, digits, dots and hyphens domain yields true.
 */
package app.account;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvalidNewEmailCheck extends Lambda implements Function1 {
    public static final InvalidNewEmailCheck INSTANCE = new InvalidNewEmailCheck();

    public InvalidNewEmailCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String input = (String) obj;
        boolean z = false;
        if (!(input == null || input.length() == 0)) {
            Pattern compile = Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$");
            Matcher matcher = compile.matcher(input);
            z = matcher.find();
        }
        return Boolean.valueOf(!z);
    }
}
