/*
 * Conditional node. The condition, true branch and false branch are each set through their own
 * setter. Evaluating it computes the condition and then evaluates only the branch it selects.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class TernaryNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Ternary {
    public com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression condition;
    public com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression trueBranch;
    public com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression falseBranch;

    /**
     * All three parts start out null and are used without checks in format and evaluate, so every
     * setter must run first.
     */
    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Ternary
    public void setFalseBranch(com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression expression) {
        this.falseBranch = expression;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Ternary
    public void setTrueBranch(com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression expression) {
        this.trueBranch = expression;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Ternary
    public void setCondition(com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression expression) {
        this.condition = expression;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        // Example: condition x>1 with branches 'a' and 'b' formats as "x>1?'a':'b'", with no
        // parentheses added.
        return this.condition.format() + "?" + this.trueBranch.format() + ":" + this.falseBranch.format();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object conditionValue = this.condition.evaluate(map);
        // A null condition makes the whole expression null instead of selecting a branch. This
        // happens, for example, with a comparison against a missing variable.
        if (conditionValue == null) {
            return null;
        }
        // The condition must be a Boolean; a number or string fails this cast. The AND and OR
        // nodes instead pass their operands to the boolean helper.
        return ((Boolean) conditionValue).booleanValue() ? this.trueBranch.evaluate(map) : this.falseBranch.evaluate(map);
    }

    @Override // java.lang.Object
    public String toString() {
        return format();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.OPERATOR_RESULT;
    }
}
