/*
 * Response type whose payload deserializes as a DJXLock object.
 */
package com.bytedance.sdk.djx.proguard.drama

import com.bytedance.sdk.djx.model.DJXLock
import com.bytedance.sdk.djx.net.api.BaseDjxRsp

class DJXLockRsp : BaseDjxRsp<DJXLock>()
