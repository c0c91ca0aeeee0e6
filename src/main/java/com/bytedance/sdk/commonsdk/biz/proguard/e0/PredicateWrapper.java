/*
 * Adapts a java.util.function predicate over clipboard items to the AndroidX Predicate interface.
 * test hands each item straight to the wrapped predicate and returns its answer. The and, negate
 * and or methods build combined predicates through PredicateUtils, with this wrapper as the first
 * operand.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

import android.content.ClipData;

import androidx.annotation.NonNull;
import androidx.core.util.Predicate;

import com.bytedance.sdk.commonsdk.biz.proguard.predicate.PredicateUtils;

public final class PredicateWrapper implements Predicate<ClipData.Item> {

    /**
     * Wrapped predicate. Its wildcard type lets a predicate written for any supertype of
     * ClipData.Item be reused here.
     */
    @NonNull
    public final java.util.function.Predicate<? super ClipData.Item> predicate;

    public PredicateWrapper(@NonNull java.util.function.Predicate<? super ClipData.Item> predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(ClipData.Item item) {
        return this.predicate.test(item);
    }

    @NonNull
    @Override
    public Predicate<ClipData.Item> and(@NonNull Predicate<? super ClipData.Item> other) {
        return PredicateUtils.and(this, other);
    }

    @NonNull
    @Override
    public Predicate<ClipData.Item> negate() {
        return PredicateUtils.negate(this);
    }

    @NonNull
    @Override
    public Predicate<ClipData.Item> or(@NonNull Predicate<? super ClipData.Item> other) {
        return PredicateUtils.or(this, other);
    }
}
