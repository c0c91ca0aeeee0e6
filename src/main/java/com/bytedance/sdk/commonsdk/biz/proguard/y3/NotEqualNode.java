package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.NOT_EQ);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object objEvaluate = this.left.evaluate(map);
        Object objEvaluate2 = this.right.evaluate(map);
        if (objEvaluate == null && objEvaluate2 == null) {
            return Boolean.FALSE;
        }
        if (objEvaluate == null && objEvaluate2 != null) {
            return Boolean.TRUE;
        }
        if (objEvaluate != null && objEvaluate2 == null) {
            return Boolean.TRUE;
        }
        if ((objEvaluate instanceof Number) && (objEvaluate2 instanceof Number)) {
            return Boolean.valueOf(true ^ com.bytedance.sdk.commonsdk.biz.proguard.e4.NumberEquality.isEqual((Number) objEvaluate, (Number) objEvaluate2));
        }
        return Boolean.valueOf(true ^ objEvaluate.equals(objEvaluate2));
    }
}
