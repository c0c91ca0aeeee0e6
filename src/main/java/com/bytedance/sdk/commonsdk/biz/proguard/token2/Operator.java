/*
 * Operator tokens of the expression language, each a symbol with a precedence from 6 (* / %) down
 * to 0 (? and :). forSymbol looks a symbol up in SYMBOLS, and ExpressionTreeBuilder compares
 * precedences to pick the root of a tree.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token2;

import java.util.HashMap;
import java.util.Map;

/**
 * 运算符类型token; a higher precedence binds tighter, ? and : of the ternary bind loosest.
 *
 */
public enum Operator implements Token {

    MULTI("*", 6), DIVISION("/", 6), MOD("%", 6),
    PLUS("+", 5), MINUS("-", 5),
    GT(">", 4), GT_EQ(">=", 4), LT("<", 4), LT_EQ("<=", 4),
    EQ("==", 3), NOT_EQ("!=", 3),
    DOUBLE_AMP("&&", 2),
    DOUBLE_BAR("||", 1),
    QUESTION("?", 0), COLON(":", 0);

    /**
     * Filled once by the static block from values(). A symbol that is not listed, such as a lone
     * '=' or '!', makes forSymbol return null.
     */
    public final static Map<String, Operator> SYMBOLS = new HashMap<String, Operator>(0x80);

    static {
        for (Operator e : values()) {
            SYMBOLS.put(e.getSymbol(), e);
        }
    }

    public final String symbol;

    public final int precedence;

    private Operator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String getSymbol() {
        return symbol;
    }

    //通过符号获取对应枚举
    public static Operator forSymbol(String symbol) {
        return SYMBOLS.get(symbol);
    }

    public static boolean isOperator(Token token) {
        return token instanceof Operator;
    }
}
