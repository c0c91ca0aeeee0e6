package com.bytedance.sdk.commonsdk.biz.proguard.userdb

import android.database.sqlite.SQLiteOpenHelper
import com.common.module.logic.bean.GUserInfo

class PlaceholderDatabase protected constructor() : SQLiteOpenHelper(null, null, 0, null) {
    companion object {
        private fun getInstance(): PlaceholderDatabase? {
            return null
        }

        fun getUserInfoList(): List<GUserInfo>? {
            getInstance()
            return null
        }
    }
}
