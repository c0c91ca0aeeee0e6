package com.bytedance.sdk.commonsdk.biz.proguard.v3;

import com.bytedance.sdk.commonsdk.biz.proguard.exception.ParseException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The functions a template expression may call, by name:
 * length(x) is the length of a string or a JSON array (0 for null), and
 * isEmpty(x) is true for null, an empty string and an empty JSON array.
 */
public final class FunctionFactory {

    public interface Function {
        Object invoke(JSONObject context, Object[] args);
    }

    public static final Map<String, Function> FUNCTIONS = new HashMap<>();

    static {
        FUNCTIONS.put("length", new Function() {
            @Override
            public Object invoke(JSONObject context, Object[] args) {
                return length(argument(args));
            }
        });
        FUNCTIONS.put("isEmpty", new Function() {
            @Override
            public Object invoke(JSONObject context, Object[] args) {
                return length(argument(args)) == 0;
            }
        });
    }

    public static Function create(String name) {
        Function function = FUNCTIONS.get(name);
        if (function == null) {
            throw new ParseException("Unknown function", name);
        }
        return function;
    }

    private static Object argument(Object[] args) {
        return args.length > 0 ? args[0] : null;
    }

    private static int length(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).length();
        }
        return value.toString().length();
    }
}
