package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CharUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;

import java.util.Deque;

/**
 * An abstract expression tokenizer that handles some of the basic functionality.
 */
public abstract class Tokenizer {

    /**
     * Skips all whitespace characters starting at given index.
     *
     * @param start index to begin skipping whitespace
     * @return the index of the first non-whitespace character
     */
    public int skipWhitespace(int start, String expression) {
        int index = start;
        while (CharUtils.isWhitespace(peekChar(index, expression))) {
            index += 1;
        }
        return index;
    }

    /**
     * Returns the character at the given index in the array. If the index is
     * out of bounds, an EOF character is returned.
     *
     * @param index int
     * @return char
     */
    public char peekChar(int index, String expression) {
        if (index >= expression.length()) {
            return '\u001a';
        } else {
            return expression.charAt(index);
        }
    }

    /**
     * Reads ahead until a non-identifier character is found.
     *
     * @param start the index to begin looking for identifiers
     * @return int index of next character following identifier
     */
    public int getIdentifier(int start, String expression) {
        int index = 0;

        while (true) {
            char chr = peekChar(start + index, expression);
            if (CharUtils.isIdentifierStart(chr) ||
                    CharUtils.isDigit(chr)) {
                index += 1;
            } else {
                break;
            }
        }

        return start + index;
    }

    /**
     * Scans for the next symbol in the chain at the given starting
     * index.
     * @param start int
     * @return int
     */
    public abstract int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain);

}
