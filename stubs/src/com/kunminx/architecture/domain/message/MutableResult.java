/*
 * Stand-in for MutableResult of the UnPeek-LiveData library (com.kunminx.arch:unpeek-livedata),
 * which is not served here: a MutableLiveData whose observers get only the values set after they
 * started observing (no replay of the value held when they register).
 */
package com.kunminx.architecture.domain.message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class MutableResult<T> extends MutableLiveData<T> {
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();
    private int version;

    public MutableResult() {
        super();
    }

    public MutableResult(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        int start = version;
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(T value) {
                if (version > start) {
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
