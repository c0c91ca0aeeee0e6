package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {
    public EqualNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.EQ);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object objEvaluate = this.left.evaluate(map);
        Object objEvaluate2 = this.right.evaluate(map);
        if (objEvaluate == null && objEvaluate2 == null) {
            return Boolean.TRUE;
        }
        if (objEvaluate == null && objEvaluate2 != null) {
            return Boolean.FALSE;
        }
        if (objEvaluate != null && objEvaluate2 == null) {
            return Boolean.FALSE;
        }
        if ((objEvaluate instanceof Number) && (objEvaluate2 instanceof Number)) {
            return com.bytedance.sdk.commonsdk.biz.proguard.e4.NumberEquality.isEqual((Number) objEvaluate, (Number) objEvaluate2);
        }
        return Boolean.valueOf(objEvaluate.equals(objEvaluate2));
    }
}
