/*
 * String literal node. Evaluating it returns the stored text unchanged, which lets the plus node
 * concatenate it, and format wraps it in single quotes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class StringNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public final String value;

    public StringNode(String str) {
        this.value = str;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        // Quotes inside the value are not escaped, so a value of it's formats as 'it's'.
        return "'" + this.value + "'";
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        return format();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.STRING;
    }
}
