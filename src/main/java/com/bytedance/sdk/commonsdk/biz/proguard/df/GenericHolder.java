/*
 * Is a mutable, serializable box for one value of any type; toString prints the value, or "null".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.df;

import java.io.Serializable;

public final class GenericHolder<T> implements Serializable {
    public T value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
