/*
 * Single-character tests: identifiers start with any Unicode letter or '_', digits are ASCII '0'
 * to '9' only, whitespace is space, tab, CR or LF, and operator characters are the ones used in
 * Operator symbols.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

/**
 * Character classes of the template expression language.
 */
public final class CharUtils {

    public static boolean isIdentifierStart(char chr) {
        return Character.isLetter(chr) || chr == '_';
    }

    public static boolean isDigit(char chr) {
        return chr >= '0' && chr <= '9';
    }

    public static boolean isWhitespace(char chr) {
        return chr == ' ' || chr == '\t' || chr == '\r' || chr == '\n';
    }

    public static boolean isOperatorChar(char chr) {
        return "+-*/%=!<>&|?:".indexOf(chr) >= 0;
    }
}
