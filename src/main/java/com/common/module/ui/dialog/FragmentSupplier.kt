/*
 * Function object that returns the fragment it was constructed with.
 */
package com.common.module.ui.dialog

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
