/*
 * Extension helpers that pick drama details out of a mixed feed list.
 */
package com.bytedance.sdk.djx.proguard.drama

import com.bytedance.sdk.djx.model.DramaDetail
import com.bytedance.sdk.djx.model.DramaFeed

/**
 * Returns null when the list holds no DramaDetail entry.
 */
fun List<DramaFeed>.getFirstDramaDetail(): DramaDetail? {
    return this.filterIsInstance<DramaDetail>().firstOrNull()
}

/**
 * Scans the whole list and returns the last DramaDetail, or null if there is none.
 */
fun List<DramaFeed>.getLastDramaDetail(): DramaDetail? {
    return this.filterIsInstance<DramaDetail>().lastOrNull()
}
