/*
 * Inverts the result of a wrapped predicate; PredicateUtils.negate builds it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.predicate;

import androidx.core.util.Predicate;

public final class NotPredicate implements Predicate {
    public final Predicate inner;

    public NotPredicate(Predicate inner) {
        this.inner = inner;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        // Negating again wraps this in a second NotPredicate rather than returning inner, so each
        // negation adds one nesting level.
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object t) {
        return PredicateUtils.testNegated(this.inner, t);
    }
}
