/*
 * Holds one list entry: the JSON data bound into its row and an int that ItemAdapter.dq(int)
 * returns for that entry's index.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler;

import org.json.JSONObject;

public class ExposureItem {
    /**
     * Not the entry's index in the list. ItemAdapter.dq(int) returns it, and it is the kind of int
     * key that styles uses.
     */
    public int position;

    public JSONObject data;

    public int getPosition() {
        return position;
    }

    public JSONObject getData() {
        return data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public ExposureItem() {
    }

    public ExposureItem(JSONObject data, int position) {
        this.data = data;
        this.position = position;
    }
}
