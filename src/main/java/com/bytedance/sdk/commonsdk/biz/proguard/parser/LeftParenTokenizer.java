/*
 * Recognizes one opening parenthesis at the current index, pushes a left-paren separator symbol
 * onto the token deque and returns the next index; any other character is passed on to the rest of
 * the tokenizer chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.SeparatorToken;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.SymbolNode;

import java.util.Deque;

public class LeftParenTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {

        // Past the end, peekChar returns an EOF marker instead of throwing, so an exhausted
        // expression falls through to the chain.
        if ('(' != peekChar(start, expression)) {
            return chain.tokenize(expression, start, tokens);
        } else {
            tokens.push(new SymbolNode(SeparatorToken.LEFT_PAREN));
            // The parenthesis is one character wide, so for "(a)" at start 0 this returns 1.
            return start + 1;
        }
    }
}
