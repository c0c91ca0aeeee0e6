/*
 * Matches values equal to a fixed expected object, as produced by PredicateUtils.isEqualTo for a
 * non-null argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.predicate;

import androidx.core.util.Predicate;

public final class EqualsPredicate implements Predicate {
    public final Object expected;

    public EqualsPredicate(Object obj) {
        this.expected = obj;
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
    public final boolean test(Object obj) {
        // Calls expected.equals(obj), so the expected object's equals method decides the match.
        return PredicateUtils.objectsEqual(this.expected, obj);
    }
}
