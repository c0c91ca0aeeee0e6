/*
 * Reads an operator symbol and pushes it as an OperatorNode, preferring a two-character symbol to
 * a one-character one. Characters that are not operator characters go down the chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CharUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.OperatorNode;

import java.util.Deque;

public class OperatorTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {

        if (!CharUtils.isOperatorChar(peekChar(start, expression))) {
            return chain.tokenize(expression, start, tokens);
        } else {

            // At the end of the text, the second character is the EOF character from peekChar, so
            // the pair lookup fails and only the single character is tried.
            String twoSymbolToken = new String(new char[] {
                peekChar(start, expression),
                peekChar(start + 1, expression),
            });

            // When Operator knows the pair starting here, both characters are consumed as one
            // token and start + 2 is returned.
            if (Operator.forSymbol(twoSymbolToken) != null) {
                Operator operator = Operator.forSymbol(twoSymbolToken);
                tokens.push(new OperatorNode(operator));
                return start + 2;
            } else {

                String oneSymbolToken =
                        String.valueOf(peekChar(start, expression));

                if (Operator.forSymbol(oneSymbolToken) != null) {
                    Operator operator = Operator.forSymbol(oneSymbolToken);
                    tokens.push(new OperatorNode(operator));
                    return start + 1;
                } else {
                    // An operator character that forms no known symbol, either alone or with the
                    // next character, stops tokenizing; the message carries the text read before
                    // it.
                    throw new IllegalArgumentException("Unrecognized:" + oneSymbolToken
                            + "examine:"+expression.substring(0, start));
                }
            }
        }
    }
}
