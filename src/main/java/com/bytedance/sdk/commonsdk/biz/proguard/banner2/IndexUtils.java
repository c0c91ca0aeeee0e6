/*
 * Index helpers for a looping carousel: fold a virtual page position onto a real item index, or
 * bounds-check an index against a collection.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner2;

import java.util.Collection;

public class IndexUtils {

    // Maps a position in the looping range back to a real index.
    public static int wrapIndex(boolean isOpenPageLoop, int pageIndex, int realCount) {
        // With zero items, % would throw ArithmeticException, so the position is returned
        // unchanged.
        if (realCount == 0) {
            return pageIndex;
        } else if (isOpenPageLoop) {
            // Positions count from Integer.MAX_VALUE / 2 (1073741823). With realCount 3, page
            // 1073741822 gives -1 % 3 = -1, and then -1 + 3 = 2.
            int rv = (pageIndex - (Integer.MAX_VALUE / 2)) % realCount;
            if (rv < 0) {
                rv = rv == 0 ? 0 : rv + realCount;
            }
            return rv;
        } else {
            return pageIndex;
        }
    }

    public static boolean isIndexValid(int index, Collection<?> list) {
        return index >= 0 && index < list.size();
    }
}
