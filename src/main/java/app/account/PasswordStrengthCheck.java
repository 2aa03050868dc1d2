/*
 * Returns true, so the strength error applies, unless the whole password is 8 to 50 characters
 * long. It must also hold a digit, a character from [a-z,ñ], one from [A-Z,Ñ] and one from
 * ,!?%*^@&. For example, nine characters mixing upper, lower, a digit and ! pass. A null value
 * becomes the text "null", which fails.
 */
package app.account;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordStrengthCheck extends Lambda implements Function1 {
    public static final PasswordStrengthCheck INSTANCE = new PasswordStrengthCheck();

    public PasswordStrengthCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String password = (String) obj;
        Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-z,ñ])(?=.*[A-Z,Ñ])(?=.*[,!?%*^@&]).{8,50}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\"^(?=.*[0-9])(?=\u2026=.*[,!?%*^@&]).{8,50}\\$\")");
        Matcher matcher = compile.matcher(String.valueOf(password));
        Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(password.toString())");
        return Boolean.valueOf(!matcher.matches());
    }
}
