/*
 * Equality node. Unlike the arithmetic nodes, it evaluates both sides before checking for null and
 * treats null as an ordinary comparable value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {
    public EqualNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.EQ);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object leftValue = this.left.evaluate(map);
        Object rightValue = this.right.evaluate(map);
        // Two nulls are equal and exactly one null is unequal, so this node never returns null.
        if (leftValue == null && rightValue == null) {
            return Boolean.TRUE;
        }
        if (leftValue == null && rightValue != null) {
            return Boolean.FALSE;
        }
        if (leftValue != null && rightValue == null) {
            return Boolean.FALSE;
        }
        // Two Numbers go to the numeric helper rather than equals, because
        // Integer.valueOf(1).equals(Long.valueOf(1)) is false.
        if ((leftValue instanceof Number) && (rightValue instanceof Number)) {
            return com.bytedance.sdk.commonsdk.biz.proguard.e4.NumberEquality.isEqual((Number) leftValue, (Number) rightValue);
        }
        // Any other pair uses the left value's equals, so the string "1" and the number 1 compare
        // false.
        return Boolean.valueOf(leftValue.equals(rightValue));
    }
}
