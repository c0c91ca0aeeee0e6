package com.bytedance.sdk.commonsdk.biz.proguard.hb

typealias c_2 = com.google.gson.annotations.SerializedName
