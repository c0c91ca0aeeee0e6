/*
 * Reads a single-quoted string literal and pushes its contents, without the quotes, as a
 * StringNode. Input not starting with a quote goes down the chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.exception.ParseException;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.StringNode;

import java.util.Deque;

public class StringLiteralTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {

        if ('\'' != peekChar(start, expression)) {
            return chain.tokenize(expression, start, tokens);
        }

        int index = start + 1;
        int length = expression.length();

        // The next quote always ends the literal, since no escapes are read.
        while (index < length && peekChar(index, expression) != '\'') {
            index += 1;
        }

        // Reaching the end without a closing quote throws, quoting the text from the opening quote
        // on.
        if (peekChar(index, expression) != '\'') {
            throw new ParseException("String expression not surrounded by '",
                    expression.substring(start));
        }

        // For "'ab'" at 0, index is 3, the token is "ab", and 4 is returned.
        String token = expression.substring(start + 1, index++);

        tokens.push(new StringNode(token));

        return index;
    }
}
