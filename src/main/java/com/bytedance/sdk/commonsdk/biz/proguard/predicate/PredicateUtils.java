/*
 * Holds the static factories and evaluators behind the predicate classes in this package. The
 * factories return AndPredicate, OrPredicate, NotPredicate, EqualsPredicate or IsNullPredicate,
 * and each class's test method calls back into the matching evaluator here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.predicate;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

/**
 * 独立工具类：androidx.core.util.Predicate 的组合、取反与判等实现
 */
public final class PredicateUtils<T> {

    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate pr, @SuppressLint("MissingNullability") Predicate other) {
        // A null second operand throws NullPointerException here, while building, rather than
        // later at test time; the first operand is not checked.
        Objects.requireNonNull(other);
        return new AndPredicate(pr, other);
    }

    @SuppressLint("MissingNullability")
    public static Predicate negate(Predicate target) {
        return new NotPredicate(target);
    }

    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate pr, @SuppressLint("MissingNullability") Predicate p2) {
        Objects.requireNonNull(p2);
        return new OrPredicate(pr, p2);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> isEqualTo(@SuppressLint("MissingNullability") Object p) {
        // Null selects IsNullPredicate, since EqualsPredicate would call equals on its expected
        // value.
        return (p == null) ? new IsNullPredicate() : new EqualsPredicate(p);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Delegates to the argument's own negate, which for this package's classes returns a
        // NotPredicate.
        return (Predicate<T>) predicate.negate();
    }

    public static boolean testAnd(Predicate a1, Predicate a2, Object t) {
        return (a1.test(t) && a2.test(t));
    }

    public static boolean testNegated(Predicate predicate, Object t) {
        return !predicate.test(t);
    }

    public static boolean testOr(Predicate o1, Predicate o2, Object t) {
        return (o1.test(t) || o2.test(t));
    }

    public static boolean isNull(Object p) {
        return Objects.isNull(p);
    }

    public static boolean objectsEqual(Object o1, Object o2) {
        return o1.equals(o2);
    }

}
