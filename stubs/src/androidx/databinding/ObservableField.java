/*
 * Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime),
 * which this build cannot have: a value holder that tells its callbacks when set() changes it.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

/**
 * Unlike the library class, this stub is not Serializable and has no constructor taking dependent
 * Observables, whose changes would be forwarded.
 */
public class ObservableField<T> implements Observable {
    private T mValue;
    private PropertyChangeRegistry mCallbacks;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            PropertyChangeRegistry callbacks;
            synchronized (this) {
                callbacks = mCallbacks;
            }
            if (callbacks != null) {
                callbacks.notifyCallbacks(this, 0, null);
            }
        }
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new PropertyChangeRegistry();
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }
}
