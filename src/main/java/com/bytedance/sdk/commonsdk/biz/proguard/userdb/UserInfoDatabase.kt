/*
 * Keeps the signed-in user's profile and token data in a "userInfo" table inside "question.db".
 * The helper, created once by init, only builds the table in onCreate. The companion's save, clear
 * and query methods reach the database through DatabaseManager, which needs DatabaseManager.init
 * first or getInstance throws IllegalStateException. Each of these methods opens through the
 * manager and calls release when it finishes normally, which brings the count back to where it
 * was. The query treats the row with the highest currentLogin as the current user.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.userdb

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.common.module.logic.bean.UserInfoResponseBean

class UserInfoDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "question.db", null, 1) {

    companion object {
        private var instance: UserInfoDatabase? = null
        fun setInstance(instance: UserInfoDatabase?) {
            this.instance = instance
        }

        fun getInstance(): UserInfoDatabase? {
            return instance
        }

        /**
         * Only the first call creates a helper; later contexts are ignored.
         */
        fun init(context: Context) {
            if (getInstance()==null) {
                setInstance(UserInfoDatabase(context))
            }
        }
        fun saveUserInfo(userInfoResponseBean :  UserInfoResponseBean) : Unit{
            val manager = DatabaseManager.getInstance()
            var db: SQLiteDatabase? = null
            if (manager != null) {
                db = manager.openWritableDatabase()
            }
            if (db != null) {
                userInfoResponseBean.let {
                    // Because userId is UNIQUE, replace deletes any row with the same userId and
                    // inserts a new one, which gets a fresh, larger currentLogin. For example,
                    // save user 7 (1), then user 9 (2), then user 7 again: the new row gets 3, so
                    // queryUserInfo returns user 7.
                    db.replace("userInfo", null, toContentValues(it))
                }
                DatabaseManager.getInstance()?.release()
            }
        }

        /**
         * The keys must match the column names in createTables; currentLogin is left out so that
         * SQLite assigns it.
         */
        private fun toContentValues(userInfo :  UserInfoResponseBean): ContentValues {
            val values = ContentValues()

            values.put("userId", userInfo.userInfo.userId)
            values.put("phone", userInfo.userInfo.phone)
            values.put("nickname", userInfo.userInfo.nickname)
            values.put("userCode", userInfo.userInfo.userCode)
            values.put("avatar", userInfo.userInfo.avatar)
            values.put("token", userInfo.tokenInfo.token)
            values.put("exp", userInfo.tokenInfo.exp)
            values.put("refreshToken", userInfo.tokenInfo.refreshToken)
            values.put("refreshExp", userInfo.tokenInfo.refreshExp)
            return values
        }


        fun clearUserInfo(){
            val manager = DatabaseManager.getInstance()
            var db: SQLiteDatabase? = null
            if (manager != null) {
                db = manager.openWritableDatabase()
            }
            if (db != null) {
                // A null where-clause deletes every row, but AUTOINCREMENT keeps its counter, so
                // later saves still get larger currentLogin values.
                db.delete ("userInfo", null, null)
                DatabaseManager.getInstance()?.release()
            }
        }

        fun queryUserInfo():UserInfoResponseBean?{
            val manager = DatabaseManager.getInstance()
            var db: SQLiteDatabase? = null
            if (manager != null) {
                db = manager.openReadableDatabase()
            }
            if (db != null){
                // On an empty table, max() yields NULL and the comparison matches no row, so the
                // cursor comes back empty.
                val cursor = db.rawQuery(
                    "select * from userInfo where currentLogin= (select  max(currentLogin) from userInfo)",
                    null
                )
                // currentLogin is the primary key, so at most one row matches and a single
                // moveToNext is enough.
                if (cursor.moveToNext()) {
                    val userId =
                        cursor.getString(cursor.getColumnIndexOrThrow("userId"))
                    val phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"))
                    val nickname =
                        cursor.getString(cursor.getColumnIndexOrThrow("nickname"))
                    val userCode =
                        cursor.getString(cursor.getColumnIndexOrThrow("userCode"))
                    val avatar = cursor.getString(cursor.getColumnIndexOrThrow("avatar"))
                    val token = cursor.getString(cursor.getColumnIndexOrThrow("token"))
                    val exp = cursor.getString(cursor.getColumnIndexOrThrow("exp"))
                    val refreshToken =
                        cursor.getString(cursor.getColumnIndexOrThrow("refreshToken"))
                    val refreshExp =
                        cursor.getString(cursor.getColumnIndexOrThrow("refreshExp"))
                    cursor.close()
                    DatabaseManager.getInstance()?.release()

                    // userId is read back as text, so a stored value that is not an integer makes
                    // toInt throw NumberFormatException.
                    return UserInfoResponseBean(
                        UserInfoResponseBean.UserInfo(
                            userId.toInt(),
                            phone,
                            nickname,
                            userCode,
                            avatar,
                            1,
                        ),
                        UserInfoResponseBean.TokenInfo(
                            token,
                            exp,
                            refreshToken,
                            refreshExp),
                        )
                }
                // no row: the cursor and the database are let go here too
                cursor.close()
                DatabaseManager.getInstance()?.release()
            }
            return null
         }
    }

    /**
     * Runs only when the database file does not exist yet; with version 1 and an empty onUpgrade,
     * an installed database keeps the table it was first created with.
     */
    override fun onCreate(db: SQLiteDatabase) {
        createTables(db)
    }

    private fun createTables(db: SQLiteDatabase) {
        // currentLogin is an autoincrement integer primary key, so each insert, including each
        // replace, gets a value larger than any used before.
        val createUserInfoTable =
            ("CREATE TABLE IF NOT EXISTS userInfo( "
                    + "userId varchar UNIQUE, "
                    + "phone varchar,"
                    + "nickname varchar,"
                    + "userCode varchar,"
                    +"avatar varchar,"
                    +"token varchar,"
                    +"exp varchar,"
                    +"refreshToken varchar,"
                    +"refreshExp varchar,"
                    +"currentLogin integer PRIMARY KEY Autoincrement"
                    +" )")

        db.execSQL(createUserInfoTable)


    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }
}
