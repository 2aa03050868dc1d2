package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/** The binding adapters the app's layouts use: texts, visibility, errors, colours and field modes. */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        // Setting text equal to what is already there is skipped, so the cursor is not reset and
        // text watchers do not fire again.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void bindValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setHint(TextView view, CharSequence hint) {
        view.setHint(hint);
    }

    /** Shows the view when {@code visible} is true, and takes it out of the layout otherwise. */
    public static void setVisible(View view, Boolean visible) {
        // Null counts as hidden.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void setEnabledState(View view, Boolean enabled) {
        // Null counts as disabled.
        view.setEnabled(Boolean.TRUE.equals(enabled));
    }

    /** Shows the error under the field; an empty or missing error clears it. */
    public static void setError(TextInputLayout layout, String error) {
        // Clearing the error and then disabling it also removes the space reserved under the
        // field.
        layout.setError(TextUtils.isEmpty(error) ? null : error);
        layout.setErrorEnabled(!TextUtils.isEmpty(error));
    }

    public static void setErrorText(TextInputLayout layout, String error) {
        setError(layout, error);
    }

    /** Keeps a text field to the given number of lines, so that the keyboard's action moves on. */
    public static void setFieldMode(TextView view, int lines) {
        view.setMaxLines(lines);
    }

    /**
     * Like setInputType and setImeOptions below, this only sets the maximum number of lines.
     */
    public static void applyInputType(TextView view, int lines) {
        setFieldMode(view, lines);
    }

    public static void setInputType(TextView view, int lines) {
        setFieldMode(view, lines);
    }

    public static void setImeOptions(TextView view, int lines) {
        setFieldMode(view, lines);
    }

    /** Shows a phone number after its prefix, or nothing when there is no number. */
    public static void setPhoneNumber(TextView view, String prefix, String number) {
        // Prefix "+33" with number "612345678" gives "+33 612345678". Without a prefix, the number
        // is shown alone.
        setText(view, TextUtils.isEmpty(number) ? "" : TextUtils.isEmpty(prefix) ? number : prefix + " " + number);
    }

    public static void setPhonePrefixAndNumber(TextView view, String prefix, String number) {
        setPhoneNumber(view, prefix, number);
    }

    /** Colours the text with a colour given as text ({@code #RRGGBB}); none keeps the layout's colour. */
    public static void setTextColor(TextView view, String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read.
            view.setTextColor(Color.parseColor(color));
        }
    }

    /** Tints an image, or a view's background, with a colour given as text. */
    public static void setTint(View view, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(Color.parseColor(color));
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        } else {
            view.setBackgroundTintList(tint);
        }
    }

    /** Describes a list by its title and subtitle. */
    public static void setTitleAndSubtitle(View view, String subtitle, String title) {
        // The subtitle comes first in the arguments. With an empty subtitle, only the title is
        // used; otherwise the result is the title, a line break, then the subtitle.
        view.setContentDescription(TextUtils.isEmpty(subtitle) ? title : title + "\n" + subtitle);
    }
}
