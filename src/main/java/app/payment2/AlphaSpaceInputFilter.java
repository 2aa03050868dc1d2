/*
 * Limits what can be entered into a text field to ASCII letters and spaces. It deletes every other
 * character from the text being inserted.
 */
package app.payment2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class AlphaSpaceInputFilter implements InputFilter {
    /**
     * One shared object can serve every field, since the filter has no fields of its own.
     */
    public static final AlphaSpaceInputFilter INSTANCE = new AlphaSpaceInputFilter();

    // Removes every character that is not a latin letter or a space
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("[^a-zA-Z ]*", "pattern");
        Pattern compile = Pattern.compile("[^a-zA-Z ]*");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compile, "nativePattern");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "input");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "replacement");
        // For "Jo3n D." the result is "Jon D". A String, never null, always comes back, so the
        // field uses this result in place of the typed text even when nothing was removed.
        String replaceAll = compile.matcher(source).replaceAll("");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        return replaceAll;
    }
}
