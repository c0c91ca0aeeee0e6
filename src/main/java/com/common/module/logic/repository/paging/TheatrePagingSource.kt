/*
 * Loads pages of dramas for Jetpack Paging from the SDK service, choosing the category, search,
 * history or favorites call by the subtype of the request. load works out the page number and size
 * and copies them into the request. It then suspends on the matching private loader until that
 * loader's callback resumes it. Page keys are page numbers that start at 1, and any thrown error
 * becomes LoadResult.Error.
 */
package com.common.module.logic.repository.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.common.module.logic.bean.TheatreRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class TheatrePagingSource(
    private val service: IDJXService, private val req: TheatreRequest
) : PagingSource<Int, DJXDrama>() {
    /**
     * Returning null makes every refresh start again at page 1 rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, DJXDrama>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DJXDrama> = try {
        val page = params.key ?: 1
        val size = params.loadSize
        // Only the first load (a Refresh with no key) uses Paging's loadSize; later loads use
        // fixed pages of 20 so page numbers stay aligned.
        val isRefresh = params is LoadParams.Refresh && params.key == null
        val pageSize = if (isRefresh) size else REQUEST_PAGE_SIZE
        val theaters = when (req) {
            is TheatreRequest.Normal -> loadCategory(
                req.copy(
                    pageIndex = page, pageSize = pageSize
                )
            )

            is TheatreRequest.Search -> searchDramas(req.copy(pageIndex = page, pageSize = pageSize))
            is TheatreRequest.History -> loadHistory(req.copy(pageIndex = page, pageSize = pageSize))
            is TheatreRequest.Collection -> loadFavorites(
                req.copy(
                    pageIndex = page, pageSize = pageSize
                )
            )
        }
        LoadResult.Page(
            data = theaters, prevKey = if (page != 1) page - 1 else null, nextKey = when {
                // A short page, including an empty one, means there is no more data.
                theaters.size < pageSize -> null
                // The refresh filled several pages of 20 at once: with loadSize 60 at page 1, the
                // next key is 60 / 20 + 1 = 4.
                isRefresh -> size / REQUEST_PAGE_SIZE + page
                else -> page + 1
            }
        )
    } catch (e: Throwable) {
        LoadResult.Error(e)
    }

    /**
     * 加载分类集合
     */
    private suspend fun loadCategory(normal: TheatreRequest.Normal): List<DJXDrama> =
        suspendCancellableCoroutine { cont ->
            service.requestDramaByCategory(
                normal.categoriesType,
                normal.pageIndex,
                normal.pageSize,
                normal.orderBy,
                CategoryListCallback(cont)
            )
        }

    /**
     * 搜索短剧
     */
    private suspend fun searchDramas(search: TheatreRequest.Search): List<DJXDrama> =
        suspendCancellableCoroutine { cont ->
            service.searchDrama(search.keyWord, true, search.pageIndex, search.pageSize, SearchListCallback(cont))
        }

    /**
     * 加载观看历史
     */
    private suspend fun loadHistory(history: TheatreRequest.History): List<DJXDrama> =
        suspendCancellableCoroutine { cont ->
            service.getDramaHistory(history.pageIndex, history.pageSize, HistoryListCallback(cont))
        }

    /**
     * 加载收藏集合
     */
    private suspend fun loadFavorites(collection: TheatreRequest.Collection): List<DJXDrama> =
        suspendCancellableCoroutine { cont ->
            service.getFavorList(collection.pageIndex, collection.pageSize, FavorListCallback(cont))
        }

    companion object {
        // Page size of every request except the initial refresh
        private const val REQUEST_PAGE_SIZE = 20
    }
}
