/*
 * Base class for two-operand nodes. It holds the operator token and the left and right
 * subexpressions, renders them infix, and reports the operator-result type on behalf of every
 * subclass.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

public abstract class BinaryNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression left;
    public com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression right;
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator operator;

    public BinaryNode(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator operator) {
        this.operator = operator;
    }

    /**
     * Both children start out null and are dereferenced without checks in format and evaluate, so
     * both setters must run first.
     */
    public void setRight(com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression expression) {
        this.right = expression;
    }

    public void setLeft(com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression expression) {
        this.left = expression;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        // Example: left "a", symbol "+" and right "1" format as "a+1", with no spaces and no
        // parentheses added around nested nodes.
        return this.left.format() + this.operator.getSymbol() + this.right.format();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.OPERATOR_RESULT;
    }

    @Override // java.lang.Object
    public String toString() {
        return format();
    }
}
