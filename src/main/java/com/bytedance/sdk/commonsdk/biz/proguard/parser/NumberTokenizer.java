/*
 * Reads a decimal number, optionally with a leading minus sign, and pushes it as a NumberNode.
 * isNumberStart decides whether the text at start begins a number, using the most recently pushed
 * token to tell a negative sign from a minus operator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CharUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.NumberNode;

import java.util.Deque;

public class NumberTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {

        if (!isNumberStart(expression, start, tokens)) {
            return chain.tokenize(expression, start, tokens);
        } else {

            int index = start;

            if (peekChar(start, expression) == '-') {
                index += 1;
            }

            boolean period = false;
            char chr = peekChar(index, expression);

            // Digits and at most one '.' are taken, so "3.14" is read whole.
            while (CharUtils.isDigit(chr) || (!period && chr == '.')) {

                index += 1;

                if (chr == '.') {
                    period = true;
                }

                chr = peekChar(index, expression);
            }

            // A second point, as in "1.2.3", leaves chr on '.' after "1.2" and is rejected here.
            if (chr == '.') {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:"
                        + expression.substring(start, index));
            }

            String token = expression.substring(start, index);

            tokens.push(new NumberNode(token));

            return index;
        }
    }

    /**
     * Returns true for a digit, or for '-' followed by a digit when the deque is empty or its
     * newest token is an operator, as with the '-' in "2*-3". After an operand, as in "a-3", it
     * returns false so the chain handles '-' another way.
     */
    public final boolean isNumberStart(String expression, int start, Deque<Expression> tokens) {
        if ('-' == peekChar(start, expression)) {

            if (tokens.peek() == null ||
                    Operator.isOperator(tokens.peek().getResultType())) {

                if (CharUtils.isDigit(peekChar(start + 1, expression))) {
                    return true;
                } else {
                    // A '-' in sign position that is not followed by a digit, such as "-a" at the
                    // very start, throws instead of being passed on.
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, " +
                            "problem range:" + expression.substring(0, start));
                }
            } else {
                return false;
            }
        } else {
            return CharUtils.isDigit(peekChar(start, expression));
        }
    }
}
