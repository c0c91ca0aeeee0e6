/*
 * Checks BannerView's looping pager under Robolectric: pager positions start mid-range and map
 * back to item indexes, and the listener reports index, position, and whether the item is first or
 * last.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {

    /**
     * Int.MAX_VALUE / 2 is 1073741823, an exact multiple of 3, so with three items this position
     * lands on item 0.
     */
    private val middle = Int.MAX_VALUE / 2

    @Test
    fun loopingBannerMapsPagerPositionsToItems() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val created = sortedSetOf<Int>()
        val banner = object : BannerView<String>(context) {
            override fun createItemView(position: Int): View {
                // Collects the indexes pages are built for, showing that pages are made per item
                // index rather than per pager position.
                created += position
                return TextView(context).apply { text = items[position] }
            }
        }
        listOf("a", "b", "c").forEach { banner.addItem(it) }
        // With auto-play off, the current item stays put while the main looper is idled.
        banner.setAutoPlay(false)
        val selected = mutableListOf<List<Any>>()
        banner.setOnPageChangeListener { _, index, position, first, last -> selected += listOf(index, position, first, last) }

        // the pager makes its pages once it is in a window and laid out
        context.setContentView(banner)
        banner.start()
        shadowOf(Looper.getMainLooper()).idle()

        // paging starts in the middle of the virtual range on item 0, its neighbours are items 2 and 1
        assertEquals(middle, banner.currentItem)
        assertEquals(sortedSetOf(0, 1, 2), created)
        assertEquals(listOf<Any>(0, middle, true, false), selected.last())

        // 1073741822 is one below a multiple of 3, so it wraps to item 2, the last.
        banner.viewPager.setCurrentItem(middle - 1, false)
        assertEquals(listOf<Any>(2, middle - 1, false, true), selected.last())
    }

    @Test
    fun wrapIndexOnlyWrapsInLoopModeWithItems() {
        // Because middle is a multiple of 3, +4 leaves 1 and -4 wraps to 2; outside loop mode, or
        // with no items, the position is returned unchanged.
        assertEquals(1, IndexUtils.wrapIndex(true, middle + 4, 3))
        assertEquals(2, IndexUtils.wrapIndex(true, middle - 4, 3))
        assertEquals(7, IndexUtils.wrapIndex(false, 7, 3))
        assertEquals(middle + 5, IndexUtils.wrapIndex(true, middle + 5, 0))
    }
}
