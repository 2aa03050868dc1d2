package app.payment2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class AlphaSpaceInputFilter implements InputFilter {
    public static final AlphaSpaceInputFilter INSTANCE = new AlphaSpaceInputFilter();

    // Removes every character that is not a latin letter or a space
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        zb.f_2.h(source, "source");
        zb.f_2.i("[^a-zA-Z ]*", "pattern");
        Pattern compile = Pattern.compile("[^a-zA-Z ]*");
        zb.f_2.h(compile, "compile(pattern)");
        zb.f_2.i(compile, "nativePattern");
        zb.f_2.i(source, "input");
        zb.f_2.i("", "replacement");
        String replaceAll = compile.matcher(source).replaceAll("");
        zb.f_2.h(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        return replaceAll;
    }
}
