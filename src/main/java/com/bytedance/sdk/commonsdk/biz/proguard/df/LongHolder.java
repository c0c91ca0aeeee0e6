/*
 * Is a mutable, serializable box for one long; toString prints its decimal value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.df;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
