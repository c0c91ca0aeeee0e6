/*
 * Invokes the supplier and casts its result to ViewModelStoreOwner, failing on null or other
 * types.
 */
package com.common.module.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplierAlt(private val supplier: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke() as ViewModelStoreOwner
    }
}
