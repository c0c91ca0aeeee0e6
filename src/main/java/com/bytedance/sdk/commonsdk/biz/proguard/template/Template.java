package com.bytedance.sdk.commonsdk.biz.proguard.template;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Template {

    /**
     * One node of a template: its key (which names the style of a list item), its attributes
     * (values may hold ${...} expressions) and its child nodes.
     */
    public static class Node {
        public String key;
        public JSONObject attributes = new JSONObject();
        public List<Node> children = new ArrayList<>();
    }
}
