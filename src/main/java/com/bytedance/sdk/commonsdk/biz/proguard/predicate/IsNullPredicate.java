/*
 * Matches only null values. PredicateUtils.isEqualTo returns it when asked to compare against
 * null, which keeps equals from being called on a null receiver.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.predicate;

import androidx.core.util.Predicate;

public final class IsNullPredicate implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return PredicateUtils.isNull(obj);
    }
}
