package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import android.graphics.drawable.Drawable;

/**
 * The drawable that shape contents draw into; they ask it to redraw through invalidateSelf.
 */
public abstract class LottieDrawable extends Drawable {
}
