/*
 * Offers two static methods, each taking a menu provider and a non-null menu, that return without
 * acting on either argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderCompat {
    public static void addMenuProvider(MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void removeMenuProvider(MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
