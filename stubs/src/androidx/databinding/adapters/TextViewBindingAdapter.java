/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter
 * (androidx.databinding:databinding-adapters), which this build cannot have: the adapter that
 * android:text="@{...}" compiles to. It leaves the view alone when the text is already shown, so a
 * rebind does not reset the cursor of an edited field.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0
                : (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText))) {
            return;
        }
        view.setText(text);
    }
}
