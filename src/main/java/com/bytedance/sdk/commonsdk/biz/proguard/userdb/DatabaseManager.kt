/*
 * Shares one SQLiteDatabase among callers through a reference count. init must run before
 * getInstance, which otherwise throws. The first open in a cycle opens the database through the
 * helper. Later opens return that same object, and the last matching release closes it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.userdb

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.atomic.AtomicInteger

class DatabaseManager private constructor(helper: SQLiteOpenHelper) {

    companion object{
        private var instance: DatabaseManager?=null

        @Synchronized
        fun getInstance(): DatabaseManager {
            if (instance == null) {
                throw IllegalStateException("DatabaseManager: 请先调用始化操作initInstance")
            }
            return instance as DatabaseManager
        }

        @Synchronized
        fun init(helper: SQLiteOpenHelper) {
            // Only the first helper is kept; later init calls are ignored.
            if (instance == null) {
                instance = DatabaseManager(helper)
            }
        }
    }

    private val mRefCount: AtomicInteger = AtomicInteger()
    private var mDatabase: SQLiteDatabase? = null
    private val mHelper: SQLiteOpenHelper = helper

    //打开数据库(读)
    @Synchronized
    fun openReadableDatabase(): SQLiteDatabase? {
        // Only the first opener in a cycle decides whether the helper's readable or writable call
        // opens the database; later callers get that same object whichever method they use.
        if (mRefCount.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = mHelper.readableDatabase
        }
        return mDatabase
    }


    //打开数据库(写)
    @Synchronized
    fun openWritableDatabase(): SQLiteDatabase? {
        if (mRefCount.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = mHelper.writableDatabase
        }
        return mDatabase
    }

    //释放数据库
    @Synchronized
    fun release() {
        // Closes only when the count drops back to 0, so every open call must be paired with
        // exactly one release.
        if (mRefCount.decrementAndGet() == 0) {
            // Closing database
            mDatabase!!.close()
        }
    }

}
