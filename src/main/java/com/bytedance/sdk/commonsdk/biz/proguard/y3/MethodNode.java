/*
 * Function-call node. Evaluating it computes each argument, records the name and arguments on a
 * fresh call object, and looks up a function by name through the factory. It then invokes that
 * function with the map's "default_key" object and the argument values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import java.util.Map;

import org.json.JSONObject;

public class MethodNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    /**
     * format tolerates a null array, but evaluate reads its length, so setArguments must run
     * before evaluating.
     */
    public com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression[] expressions;
    /**
     * Replaced on every evaluate, so it holds only the most recent call's name and arguments.
     */
    public com.bytedance.sdk.commonsdk.biz.proguard.z3.FunctionCall call;
    public String name;

    public MethodNode(String str) {
        this.name = str;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("(");
        // Example: name "max" with arguments 1 and 2 formats as "max(1,2)"; a null or empty array
        // gives "max()".
        if (this.expressions != null && this.expressions.length > 0) {
            int i = 0;
            while (true) {
                com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression[] expressionArr = this.expressions;
                if (i >= expressionArr.length) {
                    break;
                }
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(expressionArr[i].format());
                i++;
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        this.call = new com.bytedance.sdk.commonsdk.biz.proguard.z3.FunctionCall();
        this.call.setName(this.name);
        Object[] arguments = new Object[this.expressions.length];
        int i = 0;
        while (true) {
            com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression[] expressionArr = this.expressions;
            if (i < expressionArr.length) {
                com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression expression = expressionArr[i];
                // A null expression slot leaves its argument null instead of failing.
                if (expression != null) {
                    arguments[i] = expression.evaluate(map);
                }
                i++;
            } else {
                this.call.setArguments(arguments);
                // Only the "default_key" entry of the map reaches the function; any other entries
                // are not passed.
                return com.bytedance.sdk.commonsdk.biz.proguard.v3.FunctionFactory.create(this.name).invoke(map.get("default_key"), arguments);
            }
        }
    }

    public void setArguments(com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression[] expressionArr) {
        this.expressions = expressionArr;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.FunctionToken.METHOD;
    }
}
