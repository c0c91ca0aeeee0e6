/*
 * Bridges the SDK's callback for category lists to a suspended coroutine, so
 * TheatrePagingSource.loadCategory can await the result as a plain list.
 */
package com.common.module.logic.repository.paging

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CategoryListCallback(private val cont: CancellableContinuation<List<DJXDrama>>) :
    IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onSuccess(theaters: List<DJXDrama>?, others: DJXOthers?) {
        cont.resume(theaters ?: emptyList())
    }

    override fun onError(djxError: DJXError) {
        // A failure resumes the caller with an Error holding the SDK message, and the paging
        // source turns it into LoadResult.Error.
        cont.resumeWithException(Error(djxError.msg))
    }
}
