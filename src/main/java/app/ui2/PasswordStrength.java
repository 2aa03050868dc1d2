/*
 * Rates a password as one of four strengths, each with a display color, from its length and the
 * kinds of characters it contains. Evaluator.evaluate scans the text once to find whether it has a
 * symbol, a digit, a lowercase letter and an uppercase letter. It then combines that with the
 * length thresholds minLength and strongLength, which are mutable statics shared by every
 * evaluation.
 */
package app.ui2;

import android.graphics.Color;

import com.orange.esimfortravelers.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, Color.RED),
    MEDIUM(R.string.password_strength_medium, Color.argb(255, 220, 185, 0)),
    STRONG(R.string.password_strength_good, Color.GREEN),
    VERY_STRONG(R.string.password_strength_very_good, Color.GREEN);

    public static final Evaluator evaluator = new Evaluator(null);
    public static int minLength = 8;
    public static int strongLength = 15;
    public int color;

    PasswordStrength(int text, int colorInt) {
        color = colorInt;
    }

    public static final class Evaluator {
        private Evaluator() {}

        public final PasswordStrength evaluate(String password) {
            Intrinsics.checkNotNullParameter(password, "password");

            boolean hasSymbole = false;
            boolean hasNumber = false;
            boolean hasLowerCase = false;
            boolean hasUpperCase = false;

            int i = 0;
            int length = password.length();

            // The else-if chain lets each character set at most one flag. A symbol is any
            // character that is neither a letter nor a digit, and case checks run only until both
            // cases have been seen.
            while (i < length) {
                char c = password.charAt(i);
                if (!hasSymbole && !Character.isLetterOrDigit(c)) {
                    hasSymbole = true;
                } else if (!hasNumber && Character.isDigit(c)) {
                    hasNumber = true;
                } else if (!hasLowerCase || !hasUpperCase) {
                    if (Character.isUpperCase(c)) {
                        hasUpperCase = true;
                    } else if (Character.isLowerCase(c)) {
                        hasLowerCase = true;
                    }
                }

                i++;
            }

            int complexity = hasSymbole && hasLowerCase && hasUpperCase && hasNumber ? 2 : 1;
            int strength;
            // The length must exceed minLength, so with 8 a password needs 9 characters.
            // "Abcdef1!" (8) is WEAK, "Abcdefg1!" (9, all classes) is STRONG, "abcdefghij" (10,
            // lowercase only) is MEDIUM, and a 16-character password using all classes is
            // VERY_STRONG.
            if (password.length() > minLength) {
                // long enough
                if (complexity == 1) {
                    strength = 1; // not all character classes are used

                } else {
                    if (password.length() > strongLength) { // enough length to be very strong
                        strength = 3; // password is very strong

                    } else { // password is complex enough
                        strength = 2;
                    }
                }
            } else {
                strength = 0;
            }

            PasswordStrength status;
            switch (strength) {
                case 0:
                    status = WEAK;
                    break;
                case 1:
                    status = MEDIUM;
                    break;
                case 2:
                    status = STRONG;
                    break;
                case 3:
                    status = VERY_STRONG;
                    break;
                default:
                    status = VERY_STRONG;
            }

            return status;
        }

        public Evaluator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
