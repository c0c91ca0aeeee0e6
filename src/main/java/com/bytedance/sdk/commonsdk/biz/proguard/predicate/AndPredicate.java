/*
 * Combines two predicates with logical AND and is built by PredicateUtils.and. Its own and, or and
 * negate wrap it in further combinator objects from that class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.predicate;

import androidx.core.util.Predicate;

public final class AndPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public AndPredicate(Predicate predicate, Predicate predicate2) {
        this.first = predicate;
        this.second = predicate2;
    }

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
    public final boolean test(Object t) {
        // Short-circuits: second is not tested when first returns false for t.
        return PredicateUtils.testAnd(this.first, this.second, t);
    }
}
