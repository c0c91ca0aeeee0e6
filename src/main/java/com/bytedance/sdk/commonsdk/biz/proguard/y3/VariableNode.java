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
        if (map != null && map.size() > 0) {
            Object objResolve = resolve(this.path, map.get("default_key"));
            if (objResolve == JSONObject.NULL) {
                return null;
            }
            return objResolve;
        }
        return null;
    }

    public Object resolve(String str, JSONObject jSONObject) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return resolveSegments(str.split("\\."), 0, jSONObject);
    }

    // Walks the dotted path; a segment may index an array as name[index], and string values are parsed as nested JSON.
    public final Object resolveSegments(String[] strArr, int i, JSONObject jSONObject) {
        Object objOpt;
        if (strArr == null || strArr.length <= 0 || i >= strArr.length || jSONObject == null) {
            return null;
        }
        String str = strArr[i];
        int iIndexOf = str.indexOf("[");
        int iIndexOf2 = str.indexOf("]");
        if (iIndexOf < 0 || iIndexOf2 < 0 || iIndexOf > iIndexOf2) {
            objOpt = jSONObject.opt(str);
        } else {
            String strSubstring = str.substring(0, iIndexOf);
            int i2 = iIndexOf + 1;
            int i3;
            try {
                i3 = Integer.parseInt(str.substring(i2, iIndexOf2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            Object objOpt2 = jSONObject.opt(strSubstring);
            if (objOpt2 instanceof JSONArray) {
                objOpt = ((JSONArray) objOpt2).opt(i3);
            } else {
                objOpt = null;
            }
        }
        if (i == strArr.length - 1) {
            return objOpt;
        }
        if (objOpt instanceof String) {
            try {
                return resolveSegments(strArr, i + 1, new JSONObject((String) objOpt));
            } catch (JSONException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        if (objOpt instanceof JSONObject) {
            return resolveSegments(strArr, i + 1, (JSONObject) objOpt);
        }
        return null;
    }

    @Override // java.lang.Object
    public String toString() {
        return "VariableNode [literals=" + this.path + "]";
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.x3.Expression
    public com.bytedance.sdk.commonsdk.biz.proguard.token2.Token2 getResultType() {
        return com.bytedance.sdk.commonsdk.biz.proguard.token2.ExpressionType.VARIABLE;
    }
}
