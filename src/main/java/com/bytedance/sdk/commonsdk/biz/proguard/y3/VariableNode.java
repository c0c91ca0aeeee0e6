/*
 * Variable lookup node. It holds a dotted path and resolves it against the JSON object stored
 * under "default_key" in the map, one segment per recursive call. JSON null and every failed
 * lookup both come out as Java null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.y3;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression {
    public final String path;

    public VariableNode(String str) {
        this.path = str;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public String format() {
        return this.path;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public Object evaluate(Map<String, JSONObject> map) {
        // A null or empty map yields null without looking at the path.
        if (map != null && map.size() > 0) {
            Object value = resolve(this.path, map.get("default_key"));
            // Mapping JSONObject.NULL to Java null lets the equality nodes treat an explicit JSON
            // null and a missing field alike.
            if (value == JSONObject.NULL) {
                return null;
            }
            return value;
        }
        return null;
    }

    public Object resolve(String path, JSONObject data) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The dot is regex-escaped for split; "user.tags[1].name" gives three segments. An empty
        // or null path returns null before any split.
        return resolveSegments(path.split("\\."), 0, data);
    }

    // Walks the dotted path; a segment may index an array as name[index], and string values are parsed as nested JSON.
    public final Object resolveSegments(String[] segments, int index, JSONObject data) {
        Object value;
        // Besides rejecting bad input, this ends the recursion when the previous step produced no
        // object.
        if (segments == null || segments.length <= 0 || index >= segments.length || data == null) {
            return null;
        }
        String segment = segments[index];
        int open = segment.indexOf("[");
        int close = segment.indexOf("]");
        // Without a "[" that comes before a "]", the whole segment is used as a plain key, and opt
        // returns null for an absent key.
        if (open < 0 || close < 0 || open > close) {
            value = data.opt(segment);
        } else {
            String name = segment.substring(0, open);
            int arrayIndex;
            try {
                // Example: "tags[1]" gives the name "tags" and index 1, and any text after "]" is
                // ignored. "tags[x]" fails to parse and returns null.
                arrayIndex = Integer.parseInt(segment.substring(open + 1, close));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            Object array = data.opt(name);
            if (array instanceof JSONArray) {
                // JSONArray.opt returns null for an out-of-range index, and a non-array value
                // under the name also gives null.
                value = ((JSONArray) array).opt(arrayIndex);
            } else {
                value = null;
            }
        }
        // At the last segment the value is returned as is, which may be a JSONObject, JSONArray,
        // String, Number or JSONObject.NULL.
        if (index == segments.length - 1) {
            return value;
        }
        // Example: {"a":"{\"b\":2}"} with the path "a.b" parses the string and yields 2. A string
        // that is not a JSON object yields null.
        if (value instanceof String) {
            try {
                return resolveSegments(segments, index + 1, new JSONObject((String) value));
            } catch (JSONException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        if (value instanceof JSONObject) {
            return resolveSegments(segments, index + 1, (JSONObject) value);
        }
        // Any other intermediate value, such as a number or an array without an index, ends the
        // walk with null.
        return null;
    }

    @Override // java.lang.Object
    public String toString() {
        return "VariableNode [literals=" + this.path + "]";
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.VARIABLE;
    }
}
