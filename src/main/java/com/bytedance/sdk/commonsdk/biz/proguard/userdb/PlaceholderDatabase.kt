/*
 * Declares an SQLiteOpenHelper that has no context or name and empty create and upgrade hooks. Its
 * getUserInfoList calls getInstance, which returns null, and then returns null itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.userdb

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.common.module.logic.bean.GUserInfo

class PlaceholderDatabase protected constructor() : SQLiteOpenHelper(null, null, null, 1) {
    companion object {
        private fun getInstance(): PlaceholderDatabase? {
            return null
        }

        fun getUserInfoList(): List<GUserInfo>? {
            getInstance()
            return null
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
