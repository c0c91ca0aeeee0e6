/*
 * Numeric literal node. The constructor parses the source text once into an Integer, Long, Float
 * or Double, and every evaluation returns that same object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public Number number;

    public NumberNode(String str) {
        // Text without a dot becomes an Integer, falling back to Long when it leaves int range:
        // "5000000000" is stored as a Long. Text too large for a long makes the fallback throw
        // NumberFormatException.
        if (str.indexOf('.') < 0) {
            try {
                this.number = Integer.valueOf(str);
                return;
            } catch (NumberFormatException e) {
                this.number = Long.valueOf(str);
                return;
            }
        }
        // Text with a dot becomes a Float, or a Double when the Float overflows to infinity:
        // "1.0e40" exceeds the float range and is stored as a Double.
        Float fValueOf = Float.valueOf(str);
        this.number = fValueOf;
        if (Float.isInfinite(fValueOf.floatValue())) {
            this.number = Double.valueOf(str);
        }
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        return this.number.toString();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        return this.number;
    }

    @Override // java.lang.Object
    public String toString() {
        return format();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.NUMBER;
    }
}
