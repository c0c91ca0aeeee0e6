/*
 * Runs on a plain Application, with an AppCompatActivity as host. The first test walks the
 * mapper's layout keys and checks each binding's class and views. The second resolves layout
 * references through nested theme attributes. The third shows when a variable set on a binding
 * reaches its view: not before the lifecycle owner starts, and a later change only after the main
 * looper runs.
 */
package com.common.module

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bytedance.sdk.commonsdk.biz.proguard.util.createThemeFromAttr
import com.bytedance.sdk.commonsdk.biz.proguard.util.resolveThemeAttr
import com.common.module.databinding.ActivityGoldCoinTransferBinding
import com.google.android.material.tabs.TabItem
import com.hebcd.cdxt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The data-binding layer as the screens use it: the app's mapper makes each layout's binding, the
 * binding finds its views, and a variable set on it reaches its view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    /**
     * Applies Theme_App before the activity is created, so every layout inflates against the app
     * theme.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(R.style.Theme_App)
    }

    /** The views a binding holds, in its binding class and in its Impl (TabItem is no child of its TabLayout). */
    private fun boundViews(binding: ViewDataBinding) =
        generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .takeWhile { it != ViewDataBinding::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { View::class.java.isAssignableFrom(it.type) && it.type != TabItem::class.java }
            .onEach { it.isAccessible = true }

    @Test
    fun everyLayoutOfTheMapperInflatesToItsBindingWithItsViews() {
        val activity = activity().create().get()
        val parent = FrameLayout(activity)
        // Keys look like layout/activity_gold_coin_transfer_0; stripping the prefix and the _0
        // suffix gives the layout name.
        val bindings = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.map { (tag, layoutId) ->
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            // activity_ layouts become the activity's content, each one replacing the last; the
            // rest inflate against parent without being attached.
            val binding: ViewDataBinding? = if (name.startsWith("activity_")) {
                DataBindingUtil.setContentView(activity, layoutId)
            } else {
                DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false)
            }
            assertNotNull(name, binding)
            // The expected class name capitalises each underscore part, so
            // activity_gold_coin_transfer must give ActivityGoldCoinTransferBindingImpl.
            assertEquals(name, binding!!.javaClass.simpleName,
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl")
            // A null field means the binding found no view for that field in the inflated layout.
            boundViews(binding).forEach { assertNotNull("$name: ${it.name}", it.get(binding)) }
            binding
        }
        // The mapper must list exactly 49 layouts; adding or removing a layout changes this count.
        assertEquals(49, bindings.size)

        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper has run, no binding may still hold a pending rebind.
        bindings.forEach { assertFalse(it.javaClass.simpleName, it.hasPendingBindings()) }
    }

    @Test
    fun theAppThemeNamesTheItemLayoutsThatAdaptersAndDialogsInflate() {
        val activity = activity().create().get()
        mapOf(
            R.attr.teamTheme to R.attr.user_statistic_item_layout,
            R.attr.missionTheme to R.attr.mission_item_layout,
            R.attr.rewardAcceptTheme to R.attr.rewardAcceptCenterLayout
        ).forEach { (themeAttr, layoutAttr) ->
            val layoutId = activity.createThemeFromAttr(themeAttr).resolveThemeAttr(layoutAttr).resourceId
            assertEquals("layout", activity.resources.getResourceTypeName(layoutId))
            assertNotNull(LayoutInflater.from(activity).inflate(layoutId, FrameLayout(activity), false))
        }
    }

    @Test
    fun aVariableReachesItsViewOnceTheLifecycleOwnerHasStarted() {
        val controller = activity().create()
        val binding = DataBindingUtil.setContentView<ActivityGoldCoinTransferBinding>(
            controller.get(), R.layout.activity_gold_coin_transfer
        )
        // The activity is created but not started when this owner is set.
        binding.lifecycleOwner = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        binding.setGoldValue("1280")
        shadowOf(Looper.getMainLooper()).idle()
        // While the owner has not started, the value does not reach the view, even after idling.
        assertEquals("", binding.currentGoldText.text.toString())

        controller.start()
        // Starting alone delivers the value, with no idle.
        assertEquals("1280", binding.currentGoldText.text.toString())

        binding.setGoldValue("1300")
        // A later change waits for the main looper to run its rebind.
        assertEquals("1280", binding.currentGoldText.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1300", binding.currentGoldText.text.toString())
    }
}
