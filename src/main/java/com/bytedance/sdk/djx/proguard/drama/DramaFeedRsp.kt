/*
 * Feed response carrying feed items, optional episode statuses and drama metadata.
 */
package com.bytedance.sdk.djx.proguard.drama

import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.Drama
import com.bytedance.sdk.djx.model.DramaFeed
import com.bytedance.sdk.djx.net.api.BaseDjxRsp

class DramaFeedRsp : BaseDjxRsp<List<DramaFeed>>() {
    /**
     * 剧集状态
     */
    var episodeStatuses: List<DJXEpisodeStatus>? = null

    var drama: Drama? = null

    /**
     * A missing payload becomes an empty list, so callers never get null here.
     */
    override fun getData(): List<DramaFeed> {
        return super.getData() ?: emptyList()
    }
}
