/*
 * Maps the literal words true, false and null to Token constants, using a lookup table keyed by
 * lowercase name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token2;

import java.util.HashMap;
import java.util.Map;

/**
 * 字面量类型token
 *
 */
public enum LiteralToken implements Token {

    TRUE,FALSE,NULL;

    public final static Map<String, LiteralToken> LOOKUP = new HashMap<String, LiteralToken>(0x80);

    static {
        //创建映射关系
        for (LiteralToken e : values()) {
            LOOKUP.put(e.name().toLowerCase(), e);
        }
    }

    //通过名称获取对应枚举
    public static LiteralToken forName(String name){
        // The input is lowercased, so "TRUE" and "True" both give TRUE. Unknown names give null,
        // and a null name throws.
        return LOOKUP.get(name.toLowerCase());
    }
}
