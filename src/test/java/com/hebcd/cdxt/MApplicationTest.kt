/*
 * Checks that the application the runner builds is MApplication, that it is the same object held
 * in MApplication.application, and that the user database opens and can be read. It also checks
 * that the splash layout inflates under the app theme.
 */
package com.hebcd.cdxt

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.DatabaseManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MApplicationTest {

    @Test
    fun startUpOpensTheUserDatabase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MApplication)
        assertSame(app, MApplication.application)
        val db = DatabaseManager.getInstance().openReadableDatabase()
        assertNotNull(db)
        // count(*) always yields one row, so moveToFirst succeeds whenever the userInfo table
        // exists, even when it is empty; a missing table makes rawQuery throw.
        db!!.rawQuery("SELECT count(*) FROM userInfo", null).use { assertTrue(it.moveToFirst()) }
        DatabaseManager.getInstance().release()
    }

    @Test
    fun aLayoutOfTheAppInflatesUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_splash, null)
        assertNotNull(root.findViewById(R.id.splash_ad_cl))
    }
}
