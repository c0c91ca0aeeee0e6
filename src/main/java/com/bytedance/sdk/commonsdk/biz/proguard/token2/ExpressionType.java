/*
 * Labels the kinds of value an expression element can produce, as constants of the Token type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token2;

/**
 * 表达式值类型
 *
 */
public enum ExpressionType implements Token {

    OPERATOR_RESULT,

    BRACKET,

    VARIABLE,

    PROPERTY,

    METHOD,

    STRING,

    NUMBER,

    TYPE,

    TYPE_ENUM,

    ENUM,

    CONSTANT,

}
