/*
 * Closes a group at ')' by popping tokens back to the nearest open call or '(' and folding them
 * into one expression, or into a call's argument list. Tokenizers push onto the deque's front, so
 * it works as a stack and tokens come off newest first.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.FunctionToken;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.SeparatorToken;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExpressionTreeBuilder;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.MethodNode;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class RightParenTokenizer extends Tokenizer {

    @Override
    public int tokenize(String expression, int start, Deque<Expression> tokens, TokenizerChain chain) {

        if (')' != peekChar(start, expression)) {
            return chain.tokenize(expression, start, tokens);
        }

        // addFirst undoes the newest-first popping, leaving group in source order.
        LinkedList<Expression> group = new LinkedList<Expression>();

        Expression token = tokens.pollFirst();
        while (token != null) {

            // a method node whose ')' has already been read is an operand, not an open call
            if ((token.getResultType() == FunctionToken.METHOD && ((MethodNode) token).expressions == null) ||
                    token.getResultType() == SeparatorToken.LEFT_PAREN) {
                break;
            } else {
                group.addFirst(token);
            }

            token = tokens.pollFirst();
        }

        // Running out of tokens means no open call or '(' matches this ')'; the message holds the
        // text before it.
        if (token == null) {
            throw new IllegalArgumentException(expression.substring(0, start));
        }

        // Here the opener was a call, so its tokens are split at commas and each piece is built
        // into an expression. For example, "max(a,b+1)" gives the group a , b + 1 and the
        // arguments a and b+1.
        if (token.getResultType() == FunctionToken.METHOD) {

            MethodNode  method = (MethodNode)token;
            // For "f()" the group is empty and the call gets an empty argument array.
            List<Expression> arguments = new LinkedList<>();

            LinkedList<Expression> current = new LinkedList<>();
            for (Expression arg: group) {
                if (arg.getResultType() == SeparatorToken.COMMA) {
                    Expression expr = ExpressionTreeBuilder.buildExpression(current, expression, start);
                    arguments.add(expr);
                    current.clear();
                } else {
                    current.addLast(arg);
                }
            }

            // The last argument has no comma after it, so it is built here.
            if (!current.isEmpty()) {
                Expression expr = ExpressionTreeBuilder.buildExpression(current, expression, start);
                arguments.add(expr);
            }

            method.setArguments(arguments.toArray(new Expression[arguments.size()]));

            tokens.push(method);

        } else {
            // For a plain '(', the LEFT_PAREN token is dropped and the whole group is replaced by
            // the single built expression.
            Expression expr = ExpressionTreeBuilder.buildExpression(group, expression, start);
            tokens.push(expr);
        }

        return start + 1;
    }
}
