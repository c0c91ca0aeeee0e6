/*
 * Checks that an ExposureTracker in single mode moves the exposure from one list item to the next
 * as the list scrolls. Ten items 100 pixels high sit in a 300-pixel frame, so three show at a
 * time. Each Holder appends "attach n" or "detach n" to the shared events list when the tracker
 * calls it. selectCenterItem runs after each layout pass, so the order of those strings shows
 * which item the tracker started and which it ended.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.component.widget.recycler.RecyclerView
import com.bytedance.sdk.component.widget.recycler.s
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExposureTrackerTest {

    private val events = mutableListOf<String>()

    private inner class Holder(view: View) : RecyclerView.k(view), ItemAdapter.ItemCallback {
        // Stays -1 until binding sets the position, so a callback on an unbound holder would
        // record attach -1.
        var item = -1
        override fun onAttach() {
            events += "attach $item"
        }

        override fun onDetach() {
            events += "detach $item"
        }

        override fun getVisibleView(): View = itemView
    }

    @Test
    fun singleModeEndsTheExposureOfTheItemItReplaces() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.setLayoutManager(s(activity) as RecyclerView.kk)
        list.adapter = object : RecyclerView.dq<Holder>() {
            override fun dq(parent: ViewGroup, viewType: Int) =
                Holder(View(activity).apply { layoutParams = ViewGroup.LayoutParams(300, 100) })

            override fun dq(holder: Holder, position: Int) {
                holder.item = position
            }

            override fun dq() = 10
        }
        // 300 pixels high: three items of 100 show
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(300, 300)) })
        // Runs the posted layout pass; without it no child is laid out and there is nothing to
        // select.
        shadowOf(Looper.getMainLooper()).idle()
        val tracker = ExposureTracker().apply { mode = ExposureTracker.MODE_SINGLE }

        assertEquals(0, tracker.selectCenterItem(list))
        assertEquals(listOf("attach 0"), events)

        // item 0 half scrolled away (below the 60% threshold): item 1 is now the first one shown enough
        list.scrollBy(0, 50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tracker.selectCenterItem(list))

        // Detach of 0 comes before attach of 1: in single mode the new selection first ends the
        // old one.
        assertEquals(listOf("attach 0", "detach 0", "attach 1"), events)
    }
}
