/*
 * Evaluates a binary plus. Both operands come from the variable map, and a null on either side
 * short-circuits to null. If either side is a String the two values are concatenated; otherwise
 * both are cast to Number and summed by the addition helper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class AddNode extends BinaryNode {
    /**
     * Each thread gets one StringBuilder that it reuses for every concatenation, so evaluate must
     * reset the builder after each use.
     */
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
        Object leftValue = this.left.evaluate(map);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = this.right.evaluate(map);
        if (rightValue == null) {
            return null;
        }
        // Example: "a" plus 1 gives "a1". An operand that is neither a String nor a Number fails
        // the Number cast below.
        if ((leftValue instanceof String) || (rightValue instanceof String)) {
            StringBuilder sb = threadBuilder.get();
            sb.append(leftValue);
            sb.append(rightValue);
            String string = sb.toString();
            // Clearing the shared builder stops the next concatenation on this thread from
            // starting with this result's text.
            sb.setLength(0);
            return string;
        }
        return com.bytedance.sdk.commonsdk.biz.proguard.e4.Addition.add((Number) leftValue, (Number) rightValue);
    }
}
