/*
 * Inequality node that is the exact negation of the equality rules. Both sides are evaluated first
 * and null counts as a value, so the result is always a Boolean.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.NOT_EQ);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object leftValue = this.left.evaluate(map);
        Object rightValue = this.right.evaluate(map);
        // Two nulls are not unequal; exactly one null makes the values unequal.
        if (leftValue == null && rightValue == null) {
            return Boolean.FALSE;
        }
        if (leftValue == null && rightValue != null) {
            return Boolean.TRUE;
        }
        if (leftValue != null && rightValue == null) {
            return Boolean.TRUE;
        }
        if ((leftValue instanceof Number) && (rightValue instanceof Number)) {
            // XOR with true flips the helper's numeric equality, so Integer 2 and Long 2 are
            // compared by the helper rather than by equals.
            return Boolean.valueOf(true ^ com.bytedance.sdk.commonsdk.biz.proguard.e4.NumberEquality.isEqual((Number) leftValue, (Number) rightValue));
        }
        return Boolean.valueOf(true ^ leftValue.equals(rightValue));
    }
}
