package com.bytedance.sdk.commonsdk.biz.proguard.x3;

/**
 * The conditional node (condition ? trueBranch : falseBranch).
 */
public interface Ternary extends Expression {

    void setCondition(Expression expression);

    void setTrueBranch(Expression expression);

    void setFalseBranch(Expression expression);
}
