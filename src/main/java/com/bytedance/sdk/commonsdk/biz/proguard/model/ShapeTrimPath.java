package com.bytedance.sdk.commonsdk.biz.proguard.model;

public class ShapeTrimPath {

    /**
     * SIMULTANEOUSLY trims the shapes together as one path, INDIVIDUALLY each shape on its own.
     */
    public enum Type {
        SIMULTANEOUSLY, INDIVIDUALLY
    }
}
