package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import androidx.annotation.AttrRes

/**
 * Create a new [Resources.Theme] analogously to [ContextWrapper.getTheme] when given an
 * [AttrRes] that will resolve to a [StyleRes].
 */
fun Context.createThemeFromAttr(@AttrRes attr: Int): Resources.Theme {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return resources.newTheme().apply {
        applyStyle(typedValue.resourceId, true)
    }
}

/**
 * Given an [AttrRes], create a [TypedValue] that holds that value.
 */
fun Resources.Theme.resolveThemeAttr(@AttrRes attr: Int): TypedValue {
    val typedValue = TypedValue()
    resolveAttribute(attr, typedValue, true)
    return typedValue
}
