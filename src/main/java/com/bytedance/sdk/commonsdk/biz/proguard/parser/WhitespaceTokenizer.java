/*
 * Skips any whitespace at start and passes the new index down the chain without pushing a token;
 * with no whitespace the index is unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;

import java.util.Deque;

public class WhitespaceTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {
        return chain.tokenize(expression, skipWhitespace(start, expression), tokens);
    }
}
