/*
 * Builds a string by copying the text between placeholders and replacing each ${...} with its
 * evaluated value. For each placeholder, evaluate uses closingBrace to find where it ends and
 * parse to build an expression tree. It then evaluates that tree against a one-entry map, built by
 * dataMap, that holds the data under a fixed key. parse runs a new TokenizerChain over the shared
 * TOKENIZERS list until the expression is used up, then puts the tokens back in reading order for
 * ExpressionTreeBuilder. Nothing is cached, so every call tokenizes and builds each expression
 * again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.sdk.commonsdk.biz.proguard.chain.TokenizerChain;
import com.bytedance.sdk.commonsdk.biz.proguard.exception.ParseException;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.CommaTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.FunctionNameTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.IdentifierTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.LeftParenTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.NumberTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.OperatorTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.RightParenTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.StringLiteralTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.Tokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.WhitespaceTokenizer;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExpressionTreeBuilder;
import com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fills a template value: each ${expression} in the text is replaced by the expression's value
 * against the data (empty for null); text outside the braces is kept as it is.
 */
public class ExpressionEvaluator {

    // Order matters: '(' before function names (a name may be empty), numbers before operators
    // (a leading '-'), function names before identifiers.
    private static final List<Tokenizer> TOKENIZERS = Arrays.asList(
            new WhitespaceTokenizer(),
            new LeftParenTokenizer(),
            new RightParenTokenizer(),
            new CommaTokenizer(),
            new StringLiteralTokenizer(),
            new NumberTokenizer(),
            new FunctionNameTokenizer(),
            new IdentifierTokenizer(),
            new OperatorTokenizer());

    /**
     * Null text gives null, and text without "${" is returned as an unchanged copy. For "a${x}b",
     * open is 1 and close is 4, so the result is "a", then the value of x, then "b".
     */
    public static String evaluate(String text, JSONObject data) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int open = text.indexOf("${");
        while (open >= 0) {
            // The search starts after the "${". If no closing brace follows, the call ends with a
            // ParseException instead of copying the rest as plain text.
            int close = closingBrace(text, open + 2);
            sb.append(text, index, open);
            // A new data map is built for each placeholder, so the expressions share no map
            // between them.
            Object value = parse(text.substring(open + 2, close)).evaluate(dataMap(data));
            // A null value adds nothing, so the text on either side of the placeholder is joined
            // directly.
            if (value != null) {
                sb.append(value);
            }
            // Searching resumes after the '}', so a "${" that appears inside a finished
            // placeholder is never matched again.
            index = close + 1;
            open = text.indexOf("${", index);
        }
        return sb.append(text, index, text.length()).toString();
    }

    private static Expression parse(String expression) {
        Deque<Expression> tokens = new ArrayDeque<>();
        int index = 0;
        while (index < expression.length()) {
            // The loop ends only because each call returns an index past the one it was given. A
            // tokenizer that consumed nothing would keep it running forever.
            index = new TokenizerChain(TOKENIZERS).tokenize(expression, index, tokens);
        }
        // the deque holds the latest token first
        LinkedList<Expression> group = new LinkedList<>();
        // The deque is iterated from its head, and addFirst reverses that order, so group runs
        // from the first token read to the last.
        for (Expression token : tokens) {
            group.addFirst(token);
        }
        return ExpressionTreeBuilder.buildExpression(group, expression, expression.length());
    }

    /**
     * The caller's JSONObject goes in under "default_key", and a null data object is stored as a
     * null value.
     */
    private static Map<String, JSONObject> dataMap(JSONObject data) {
        Map<String, JSONObject> map = new HashMap<>();
        map.put("default_key", data);
        return map;
    }

    // the '}' that ends the expression, skipping any inside a '...' string literal
    private static int closingBrace(String text, int start) {
        // Each single quote flips the quoted state. In "${f('}')}" the brace at index 5 is skipped
        // and the one at index 8 is returned.
        boolean quoted = false;
        for (int i = start; i < text.length(); i++) {
            char chr = text.charAt(i);
            if (chr == '\'') {
                quoted = !quoted;
            } else if (chr == '}' && !quoted) {
                return i;
            }
        }
        // The fragment in the message starts back at the "${" and runs to the end of the text.
        throw new ParseException("Unclosed ${", text.substring(start - 2));
    }
}
