/*
 * Reads a name that begins with an identifier-start character. It pushes the name as a KeywordNode
 * when LiteralToken recognizes it, and as a VariableNode otherwise; other input goes on down the
 * chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.LiteralToken;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CharUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.KeywordNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.VariableNode;

import java.util.Deque;

public class IdentifierTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {
        if (CharUtils.isIdentifierStart(peekChar(start, expression))) {
            return readIdentifier(expression, start, tokens);
        } else {
            return chain.tokenize(expression, start, tokens);
        }
    }

    /**
     * Counts characters relative to start. When called from tokenize, the first character is
     * already known to be an identifier start.
     */
    public final int readIdentifier(String expression, int start, Deque<Expression> tokens) {

        int index = 0;

        while (true) {
            char chr = peekChar(start + index, expression);
            // Besides letters and digits, a name may contain '.', '[', ']', '_' and '-', so
            // "user.items[0]" and "a-b" are each read as a single token.
            if (CharUtils.isIdentifierStart(chr) ||
                    CharUtils.isDigit(chr) ||
                    '.' == chr ||
                    '[' == chr ||
                    ']' == chr ||
                    '_' == chr ||
                    '-' == chr) {
                index += 1;
            } else {
                break;
            }
        }

        String token = expression.substring(start, start + index);

        // The whole scanned text is looked up as one name, so "x.y" becomes a variable even if "x"
        // alone is a literal name.
        if (LiteralToken.forName(token) != null) {
            tokens.push(new KeywordNode(token));
        } else {
            tokens.push(new VariableNode(token));
        }

        return start + index;
    }
}
