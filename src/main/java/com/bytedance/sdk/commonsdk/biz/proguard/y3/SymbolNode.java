/*
 * Leaf that carries only a separator token. It formats as that token's symbol and reports the
 * token itself as its result type, but has no value of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class SymbolNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.SeparatorToken symbol;

    public SymbolNode(com.bytedance.sdk.commonsdk.biz.proguard.token2.SeparatorToken separatorToken) {
        this.symbol = separatorToken;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        return this.symbol.getSymbol();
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
        return this.symbol;
    }
}
