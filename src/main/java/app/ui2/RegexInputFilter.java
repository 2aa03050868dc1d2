/*
 * Android input filter that accepts an edit only when the whole resulting text matches a regular
 * expression.
 */
package app.ui2;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexInputFilter implements InputFilter {
    public Pattern pattern;

    public RegexInputFilter(String regex) {
        // An invalid regex throws PatternSyntaxException here, at construction.
        Pattern compile = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(regex)");

        this.pattern = compile;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String keepOriginal = "";
        // Build the text as it would be after the edit and check it against the pattern
        String destStart = dest != null ? dest.subSequence(0, dstart).toString() : "";

        String inserted = source != null ? source.subSequence(start, end).toString() : "";

        String destEnd = dest != null ? dest.subSequence(dend, dest.length()).toString() : "";
        // With regex \d{0,3} and the field holding "12", typing 3 gives "123", which matches;
        // typing 4 next gives "1234", which does not.
        CharSequence match = TextUtils.concat(destStart, inserted, destEnd);
        Matcher matcher = this.pattern.matcher(match);
        Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(match)");

        // Returning null accepts the source as typed. Returning an empty string replaces it with
        // nothing, so rejected input is not inserted, while the range dstart to dend of dest is
        // still replaced.
        return matcher.matches() ? null : keepOriginal;
    }
}
