package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import com.bytedance.sdk.commonsdk.biz.proguard.param.ParamResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One interaction of a template node, read from its JSON:
 * {"key": the event ("tap", "slide", "timer", ...), "type": "custom" or the handler's name,
 *  "params": {name: value}, "commands": [command URI, ...]}.
 * The item holds key, type and params; data holds the commands that run when the event fires.
 * ${...} in a value is filled from the config data.
 */
public class ActionConfig {

    public ConfigItem item;

    public List<ConfigItem> data = new ArrayList<>();

    public static ActionConfig parse(JSONObject action, JSONObject config) {
        if (action == null) {
            return null;
        }
        ConfigItem item = new ConfigItem();
        item.key = action.optString("key");
        item.type = action.optString("type");
        Map<String, String> params = new HashMap<>();
        JSONObject paramsJson = action.optJSONObject("params");
        if (paramsJson != null) {
            Iterator<String> names = paramsJson.keys();
            while (names.hasNext()) {
                String name = names.next();
                params.put(name, ParamResolver.resolve(paramsJson.optString(name), config));
            }
        }
        item.setParams(params);

        ActionConfig actionConfig = new ActionConfig();
        actionConfig.item = item;
        JSONArray commands = action.optJSONArray("commands");
        if (commands != null) {
            for (int i = 0; i < commands.length(); i++) {
                ConfigItem command = UriParser.parse(commands.optString(i), config);
                if (command != null) {
                    actionConfig.data.add(command);
                }
            }
        }
        return actionConfig;
    }

    public ConfigItem getItem() {
        return item;
    }

    public List<ConfigItem> getData() {
        return data;
    }

    public static class ConfigItem {
        public String scheme;
        public String host;
        public String key;
        public String type;
        public Map<String, String> params;

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }
    }
}
