/*
 * Reads a function name directly followed by '(' and pushes a MethodNode for it, consuming both
 * the name and the parenthesis; anything else goes down the chain from the original start.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CharUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.MethodNode;

import java.util.Deque;

public class FunctionNameTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {

        int index = start;

        char chr = peekChar(index, expression);

        while (CharUtils.isIdentifierStart(chr) ||
                CharUtils.isDigit(chr)) {

            index += 1;

            chr = peekChar(index, expression);
        }

        if ('(' != chr) {
            return chain.tokenize(expression, start, tokens);
        }

        // For "max(" at 0 the name is "max" and 4 is returned. No left-paren token is pushed,
        // since the MethodNode itself marks the open call.
        String token = expression.substring(start, index++);

        tokens.push(new MethodNode(token));

        return index;
    }
}
