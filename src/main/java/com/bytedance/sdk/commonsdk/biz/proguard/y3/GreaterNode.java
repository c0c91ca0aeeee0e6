/*
 * Greater-than node. It evaluates the left operand and then the right, returning null as soon as
 * either is null. Otherwise it returns the greater-than helper's result for the left value against
 * the right cast to Number.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class GreaterNode extends BinaryNode {
    public GreaterNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.GT);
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
        return com.bytedance.sdk.commonsdk.biz.proguard.e4.GreaterThan.compare(leftValue, (Number) rightValue);
    }
}
