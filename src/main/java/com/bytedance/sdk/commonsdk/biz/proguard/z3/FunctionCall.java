package com.bytedance.sdk.commonsdk.biz.proguard.z3;

/**
 * The last call made by a method node: the function name and its evaluated arguments.
 */
public class FunctionCall {
    public String name;
    public Object[] arguments;

    public void setName(String name) {
        this.name = name;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }
}
