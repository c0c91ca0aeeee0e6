/*
 * Response type whose payload deserializes as a DramaUnlockModel.
 */
package com.bytedance.sdk.djx.proguard.drama

import com.bytedance.sdk.djx.net.api.BaseDjxRsp

class DramaUnlockRsp : BaseDjxRsp<DramaUnlockModel>()
