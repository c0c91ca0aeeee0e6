/*
 * Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime),
 * which this build cannot have. The data-binding compiler fills this interface with getters for
 * instance binding adapters; the app's layouts use static adapters only, so it stays empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
