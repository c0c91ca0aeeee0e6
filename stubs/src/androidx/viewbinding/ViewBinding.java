/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which this build
 * cannot have: a generated binding hands out the root view of the layout it was made from.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
