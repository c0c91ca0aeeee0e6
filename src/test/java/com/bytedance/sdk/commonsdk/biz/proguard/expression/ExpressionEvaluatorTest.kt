/*
 * Evaluates templates against one JSON object and checks the text that each ${...} produces, or
 * the ParseException it raises.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression

import com.bytedance.sdk.commonsdk.biz.proguard.exception.ParseException
import com.bytedance.sdk.commonsdk.biz.proguard.expression.ExpressionEvaluator.evaluate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The template expression language: the parser tokenizers, util.ExpressionTreeBuilder's tree building and
 * the y3 nodes, through ExpressionEvaluator as ItemAdapter and ParamResolver call it.
 */
class ExpressionEvaluatorTest {

    /**
     * score 59 sits just below the 60 threshold used in the comparisons, nick is empty for
     * isEmpty, and profile holds JSON as text that a path still walks into.
     */
    private val data = JSONObject(
        """{"score": 59, "user": {"name": "Ann", "nick": "", "tags": ["new", "vip"]},
           "profile": "{\"city\": \"Oslo\"}"}"""
    )

    @Test
    fun operatorsBindByPrecedenceAndEqualOnesGroupFromTheLeft() {
        assertEquals("7", evaluate("\${1 + 2 * 3}", data))
        assertEquals("9", evaluate("\${(1 + 2) * 3}", data))
        // 10 - 4 - 3 is 3 only when grouped as (10 - 4) - 3; grouping from the right would give 9.
        assertEquals("3", evaluate("\${10 - 4 - 3}", data))
        // && binds tighter, and 59 < 60 is already true, so the || is true.
        assertEquals("true", evaluate("\${score < 60 || score > 100 && score < 200}", data))
        // 59 % 2 == 1 holds, but 7 / 2 is 3 in integer division, so != 3 is false and the && is
        // false.
        assertEquals("false", evaluate("\${score % 2 == 1 && 7 / 2 != 3}", data))
    }

    @Test
    fun ternaryPicksItsBranchAndNestsToTheRight() {
        assertEquals("fail", evaluate("\${score >= 60 ? 'pass' : 'fail'}", data))
        // 59 is not above 60, so the right-nested ternary goes on to test score == 59 and yields
        // 'one'.
        assertEquals("one", evaluate("\${score > 60 ? 'many' : score == 59 ? 'one' : 'none'}", data))
    }

    @Test
    fun variablePathsReadNestedObjectsArraysAndJsonText() {
        // tags[1] is the second entry, "vip"; a missing key renders as nothing, leaving the
        // brackets empty.
        assertEquals(
            "Hi Ann (vip) from Oslo, []",
            evaluate("Hi \${user.name} (\${user.tags[1]}) from \${profile.city}, [\${user.missing}]", data)
        )
    }

    @Test
    fun functionCallsTakeEvaluatedArgumentsAndActAsOperands() {
        // length('Ann') is 3, and adding 1 gives 4.
        assertEquals("4", evaluate("\${length(user.name) + 1}", data))
        assertEquals("anon", evaluate("\${isEmpty(user.nick) ? 'anon' : user.nick}", data))
        assertEquals("6", evaluate("\${(length('abc')) * 2}", data))
    }

    @Test
    fun malformedExpressionsAreParseErrors() {
        // Each case breaks one rule: a missing operand, an unclosed parenthesis, two adjacent
        // operands, a ternary without a colon, an unterminated string, and a call to nope.
        for (bad in listOf("\${1 +}", "\${(1 + 2}", "\${score score}", "\${score ? 1}", "\${'abc", "\${nope(1)}")) {
            assertThrows(bad, ParseException::class.java) { evaluate(bad, data) }
        }
    }
}
