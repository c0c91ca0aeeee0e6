/*
 * Sealed set of paged list queries, so a `when` over TheatreRequest can cover every variant
 * without an else branch.
 */
package com.common.module.logic.bean

sealed class TheatreRequest {
    data class Normal(
        val categoriesType: String,
        val pageIndex: Int = 1,
        val pageSize: Int = 20,
        val orderBy: Int = 0
    ) : TheatreRequest()

    data class Search(
        val keyWord: String,
        val isFuzzy: Boolean = true,
        val pageIndex: Int = 1,
        val pageSize: Int = 20
    ) : TheatreRequest()

    data class History(
        val pageIndex: Int = 1,
        val pageSize: Int = 20
    ) : TheatreRequest()

    data class Collection(
        val pageIndex: Int = 1,
        val pageSize: Int = 20
    ) : TheatreRequest()

    companion object {
        /**
         * Shared default is a Normal request with pageIndex 1, pageSize 20 and orderBy 0.
         */
        val default = Normal("")
    }
}
