/*
 * Token type for five separators: both parentheses, both square brackets and the comma. SYMBOLS
 * maps each symbol string to its constant and is filled once when the enum class loads.
 * isSeparator distinguishes separators from other Token kinds by type alone.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token2;

import java.util.HashMap;
import java.util.Map;

/**
 * 分割符类型token
 *
 */
public enum SeparatorToken implements Token {

    LEFT_PAREN("("), RIGHT_PAREN(")"), LEFT_BRACKET("["), RIGHT_BRACKET("]"), COMMA(",");

    /**
     * Keyed by the exact symbol string, so "(" finds LEFT_PAREN and any other string finds
     * nothing.
     */
    public final static Map<String, SeparatorToken> SYMBOLS = new HashMap<String, SeparatorToken>(0x80);

    static {
        for (SeparatorToken e : values()) {
            SYMBOLS.put(e.getSymbol(), e);
        }
    }

    public final String symbol;

    private SeparatorToken(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * A null token gives false, because instanceof is false for null.
     */
    public static boolean isSeparator(Token token){
        return token instanceof SeparatorToken;
    }
}
