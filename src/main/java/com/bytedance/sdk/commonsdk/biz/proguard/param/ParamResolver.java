package com.bytedance.sdk.commonsdk.biz.proguard.param;

import com.bytedance.sdk.commonsdk.biz.proguard.expression.ExpressionEvaluator;

import org.json.JSONObject;

/**
 * Fills the ${...} expressions of a command or action parameter from the node's data.
 */
public final class ParamResolver {

    public static String resolve(String value, JSONObject data) {
        return ExpressionEvaluator.evaluate(value, data);
    }
}
