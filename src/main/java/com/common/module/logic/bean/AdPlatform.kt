/*
 * Sealed ad platform type whose objects each carry a string identifier.
 */
package com.common.module.logic.bean

sealed class AdPlatform(val platform: String) {
    object Gromore : AdPlatform("gromore")
    object Taku : AdPlatform("taku")
    object GdtUnion : AdPlatform("gdt_union")
}
