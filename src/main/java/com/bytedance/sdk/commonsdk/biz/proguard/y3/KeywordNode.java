/*
 * Constant node for the literals true, false and null. Evaluating it returns the stored value and
 * never reads the variable map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public final Object value;

    /**
     * Matching ignores case: "TRUE" gives Boolean.TRUE and "Null" gives null. Any other text
     * throws IllegalArgumentException, so only these three words may reach this constructor.
     */
    public KeywordNode(String str) {
        if (str.equalsIgnoreCase("true")) {
            this.value = Boolean.TRUE;
            return;
        }
        if (str.equalsIgnoreCase("false")) {
            this.value = Boolean.FALSE;
        } else {
            if (str.equalsIgnoreCase("null")) {
                this.value = null;
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        Object obj = this.value;
        // A null value formats as upper-case NULL, while true and false format as the lowercase
        // Boolean text.
        return obj != null ? obj.toString() : "NULL";
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        return "KeywordNode [keywordValue=" + this.value + "]";
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.CONSTANT;
    }
}
