package com.bytedance.sdk.commonsdk.biz.proguard.x3;

import com.bytedance.sdk.commonsdk.biz.proguard.token2.Token;

import java.util.Map;

import org.json.JSONObject;

/**
 * A node of the template expression language. The parser tokenizers push nodes of this type and
 * util.ExpressionTreeBuilder joins them into a tree; the data is read from the map under "default_key".
 */
public interface Expression {

    Object evaluate(Map<String, JSONObject> map);

    String format();

    Token getResultType();
}
