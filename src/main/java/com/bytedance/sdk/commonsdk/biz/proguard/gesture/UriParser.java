/*
 * Turns a command URI into a ConfigItem that holds its scheme, its host and its query parameters.
 * Each parameter value is passed through ParamResolver against the given JSON data before it is
 * stored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.param.ParamResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UriParser {

    public static ActionConfig.ConfigItem parse(String commandUri, JSONObject data) {
        if (TextUtils.isEmpty(commandUri)) {
            return null;
        }
        ActionConfig.ConfigItem configItem = new ActionConfig.ConfigItem();
        Uri uri = Uri.parse(commandUri);
        if (uri == null) {
            return null;
        }
        // An empty scheme leaves the item's scheme unset rather than setting it to an empty
        // string.
        if (!TextUtils.isEmpty(uri.getScheme())) {
            configItem.setScheme(uri.getScheme());
        }

        String host;
        String authority = uri.getAuthority();
        if (TextUtils.isEmpty(authority)) {
            host = uri.getPath();
        } else {
            host = authority;
        }

        configItem.setHost(host);

        String queryArg;
        Map<String, String> params = new HashMap<>();
        Set<String> argsName = uri.getQueryParameterNames();
        // For a repeated query name only the first value is kept, because getQueryParameter
        // returns the first match.
        if (argsName != null && argsName.size() > 0) {
            for (String name : argsName) {
                queryArg = uri.getQueryParameter(name);
                String realValue = ParamResolver.resolve(queryArg, data);
                params.put(name, realValue);
            }
        }
        configItem.setParams(params);
        return configItem;
    }
}
