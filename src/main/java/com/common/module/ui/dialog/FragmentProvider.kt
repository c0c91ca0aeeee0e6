/*
 * Returns the Fragment it was built with on each call, serving as a Function0 producer.
 */
package com.common.module.ui.dialog

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
