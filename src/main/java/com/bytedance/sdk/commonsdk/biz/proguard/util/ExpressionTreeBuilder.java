/*
 * Builds one expression tree from a flat list of operand and operator nodes. buildExpression
 * copies the list and cuts the source text down to the part before start, which is used only in
 * error messages. build then splits the list recursively, either on the first '?' and its matching
 * ':' or on the chosen operator, until one operand is left. createNode maps that Operator to its
 * BinaryNode subclass, and malformed input ends in a ParseException that carries the fragment.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.bytedance.sdk.commonsdk.biz.proguard.exception.ParseException;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.Operator;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.SeparatorToken;
import com.bytedance.sdk.commonsdk.biz.proguard.token2.Token;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.AddNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.AndNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.BinaryNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.DivideNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.EqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.GreaterEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.GreaterNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.LessEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.LessNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.MethodNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.ModNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.MultiplyNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.NotEqualNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.OrNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.SubtractNode;
import com.bytedance.sdk.commonsdk.biz.proguard.y3.TernaryNode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Joins a flat run of operands and operator nodes, in source order, into one expression tree.
 */
public final class ExpressionTreeBuilder {

    /**
     * Math.min keeps substring within bounds when start lies past the end of the text.
     */
    public static Expression buildExpression(LinkedList<Expression> group, String expression, int start) {
        // a copy, since the caller clears and reuses its list
        return build(new ArrayList<Expression>(group), expression.substring(0, Math.min(start, expression.length())));
    }

    /**
     * The ternary binds loosest: the first '?' splits off the condition and the ':' that balances
     * it ends the true branch, so a ternary in the false branch nests to the right. Otherwise the
     * operator of lowest precedence is the root, the rightmost of equals, so equal operators group
     * from the left.
     */
    private static Expression build(List<Expression> tokens, String fragment) {
        // Reached for an empty input or an empty side. For example, 'a +' leaves nothing to the
        // right of '+', and '? b : c' has no condition.
        if (tokens.isEmpty()) {
            throw new ParseException("Missing operand", fragment);
        }

        int question = -1;
        int split = -1;
        // One pass finds the first '?' and, before it, the rightmost operator of lowest
        // precedence. For a + b * c, '+' (5) beats '*' (6), giving a + (b * c). For a - b - c,
        // '<=' moves the split to the second '-', giving (a - b) - c.
        for (int i = 0; i < tokens.size(); i++) {
            Token type = tokens.get(i).getResultType();
            if (type == Operator.QUESTION) {
                question = i;
                break;
            }
            if (Operator.isOperator(type) && (split < 0
                    || ((Operator) type).precedence <= ((Operator) tokens.get(split).getResultType()).precedence)) {
                split = i;
            }
        }

        // Operators before the first '?' all fall into the condition, so a || b ? c : d tests a ||
        // b. depth counts inner '?'s, and the post-decrement lets an inner ':' close its own '?'.
        // For a ? b ? c : d : e, the first ':' drops depth from 1 to 0, the second ':' closes the
        // outer '?', and the true branch is b ? c : d.
        if (question >= 0) {
            int depth = 0;
            for (int i = question + 1; i < tokens.size(); i++) {
                Token type = tokens.get(i).getResultType();
                if (type == Operator.QUESTION) {
                    depth++;
                } else if (type == Operator.COLON && depth-- == 0) {
                    TernaryNode ternary = new TernaryNode();
                    ternary.setCondition(build(tokens.subList(0, question), fragment));
                    ternary.setTrueBranch(build(tokens.subList(question + 1, i), fragment));
                    ternary.setFalseBranch(build(tokens.subList(i + 1, tokens.size()), fragment));
                    return ternary;
                }
            }
            throw new ParseException("'?' without ':'", fragment);
        }

        // With no operator, exactly one token must remain; otherwise two operands sit side by
        // side, as in a b.
        if (split < 0) {
            Expression operand = tokens.get(0);
            if (tokens.size() > 1) {
                throw new ParseException("Missing operator before " + tokens.get(1).format(), fragment);
            }
            // A lone separator token, or a method node whose expressions were never set, counts as
            // an unclosed group.
            if (SeparatorToken.isSeparator(operand.getResultType())
                    || (operand instanceof MethodNode && ((MethodNode) operand).expressions == null)) {
                throw new ParseException("Unclosed " + operand.format(), fragment);
            }
            return operand;
        }

        // Both sides are subList views over the same copy, so no tokens are copied while
        // recursing.
        BinaryNode node = createNode((Operator) tokens.get(split).getResultType(), fragment);
        node.setLeft(build(tokens.subList(0, split), fragment));
        node.setRight(build(tokens.subList(split + 1, tokens.size()), fragment));
        return node;
    }

    private static BinaryNode createNode(Operator operator, String fragment) {
        switch (operator) {
            case MULTI:
                return new MultiplyNode();
            case DIVISION:
                return new DivideNode();
            case MOD:
                return new ModNode();
            case PLUS:
                return new AddNode();
            case MINUS:
                return new SubtractNode();
            case GT:
                return new GreaterNode();
            case GT_EQ:
                return new GreaterEqualNode();
            case LT:
                return new LessNode();
            case LT_EQ:
                return new LessEqualNode();
            case EQ:
                return new EqualNode();
            case NOT_EQ:
                return new NotEqualNode();
            case DOUBLE_AMP:
                return new AndNode();
            case DOUBLE_BAR:
                return new OrNode();
            // Only COLON reaches here. A '?' always stops the scan, while a ':' with no '?' before
            // it has precedence 0 and so always wins the split.
            default:
                throw new ParseException("':' without '?'", fragment);
        }
    }
}
