package com.bytedance.sdk.commonsdk.biz.proguard.banner2;

/**
 * Receives the selected page: loop mode, the item index, the raw pager position, and whether the
 * item is the first or last.
 */
public interface PageSelectedListener {
    void onPageSelected(
            boolean loop,
            int index,
            int position,
            boolean isFirst,
            boolean isLast
    );
}
