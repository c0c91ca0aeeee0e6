/*
 * Less-or-equal node. It returns null when either operand is null; otherwise it computes a
 * greater-than comparison and negates it, so a <= b is derived as not (a > b).
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class LessEqualNode extends BinaryNode {
    public LessEqualNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.LT_EQ);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object leftValue = this.left.evaluate(map);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = this.right.evaluate(map);
        if (rightValue == null) {
            return null;
        }
        // The right operand must be a Number. The helper's result is cast to Boolean before the
        // negation.
        return Boolean.valueOf(!((Boolean) com.bytedance.sdk.commonsdk.biz.proguard.e4.GreaterThan.compare(leftValue, (Number) rightValue)).booleanValue());
    }
}
