/*
 * Leaf that carries only an operator token. It formats as the operator's symbol and reports that
 * operator as its result type, but has no value of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public final com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator operator;

    public OperatorNode(com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator operator) {
        this.operator = operator;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        return this.operator.getSymbol();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        // Evaluating this node always throws UnsupportedOperationException, so it cannot remain in
        // a tree that gets evaluated.
        throw new UnsupportedOperationException();
    }

    @Override // java.lang.Object
    public String toString() {
        return format();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return this.operator;
    }
}
