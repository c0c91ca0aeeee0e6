/*
 * Logical OR node that returns a boxed Boolean. The boolean helper decides whether each operand
 * counts as true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class OrNode extends BinaryNode {
    public OrNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.DOUBLE_BAR);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        // Java's || short-circuits, so the right subtree is evaluated only when the left one is
        // not true.
        return Boolean.valueOf(com.bytedance.sdk.commonsdk.biz.proguard.d4.BooleanUtils.isTrue(this.left.evaluate(map)) || com.bytedance.sdk.commonsdk.biz.proguard.d4.BooleanUtils.isTrue(this.right.evaluate(map)));
    }

    @Override // java.lang.Object
    public String toString() {
        return format();
    }
}
