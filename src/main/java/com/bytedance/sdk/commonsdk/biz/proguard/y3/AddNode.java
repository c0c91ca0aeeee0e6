package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class AddNode extends BinaryNode {
    public static final ThreadLocal<StringBuilder> threadBuilder = new ThreadLocal<StringBuilder>() {
        @Override // java.lang.ThreadLocal
        public StringBuilder initialValue() {
            return newBuilder();
        }

        public StringBuilder newBuilder() {
            return new StringBuilder();
        }
    };

    public AddNode() {
        super(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator.PLUS);
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        Object objEvaluate = this.left.evaluate(map);
        if (objEvaluate == null) {
            return null;
        }
        Object objEvaluate2 = this.right.evaluate(map);
        if (objEvaluate2 == null) {
            return null;
        }
        if ((objEvaluate instanceof String) || (objEvaluate2 instanceof String)) {
            StringBuilder sb = threadBuilder.get();
            sb.append(objEvaluate);
            sb.append(objEvaluate2);
            String string = sb.toString();
            sb.setLength(0);
            return string;
        }
        return com.bytedance.sdk.commonsdk.biz.proguard.e4.Addition.add((Number) objEvaluate, (Number) objEvaluate2);
    }
}
