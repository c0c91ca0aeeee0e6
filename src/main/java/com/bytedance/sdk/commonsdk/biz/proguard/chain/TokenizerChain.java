package com.bytedance.sdk.commonsdk.biz.proguard.chain;

import com.bytedance.sdk.commonsdk.biz.proguard.exception.ParseException;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.Tokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;

import java.util.Deque;
import java.util.List;

/**
 * One pass of the tokenizers over the text at one index: each tokenizer either reads a token
 * there and returns the next index, or hands the index on to the next tokenizer through this chain.
 */
public class TokenizerChain {

    public final List<Tokenizer> tokenizers;

    public int position;

    public TokenizerChain(List<Tokenizer> tokenizers) {
        this.tokenizers = tokenizers;
    }

    public int tokenize(String expression, int start, Deque<Expression> tokens) {
        if (position < tokenizers.size()) {
            return tokenizers.get(position++).tokenize(expression, start, tokens, this);
        }
        // no tokenizer took it: only the end of the text is left unread
        if (start >= expression.length()) {
            return start;
        }
        throw new ParseException("Unrecognized character", expression.substring(start));
    }
}
