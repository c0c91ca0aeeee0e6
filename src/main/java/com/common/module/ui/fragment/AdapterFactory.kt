/*
 * Builds a new UserCenterAdapter on each call, as a no-argument producer.
 */
package com.common.module.ui.fragment

import com.common.module.logic.adapter.UserCenterAdapter

object AdapterFactory:Function0<UserCenterAdapter>{
    override fun invoke(): UserCenterAdapter {
        return UserCenterAdapter()
    }
}
