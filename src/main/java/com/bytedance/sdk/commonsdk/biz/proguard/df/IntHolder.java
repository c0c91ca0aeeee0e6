/*
 * Is a mutable, serializable box for one int; toString prints its decimal value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.df;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
