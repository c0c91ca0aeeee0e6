/*
 * Supplies one TheatreListFragment per category string to a ViewPager2, keeping its own copy of
 * the list so updateCates can diff and replace it. Page ids come from each string's hashCode,
 * which lets containsItem tell ViewPager2 whether a saved fragment still matches a current
 * category after an update.
 */
package com.common.module.logic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.module.ui.fragment.video.TheatreListFragment

class TheatrePageAdapter(fragmentActivity: FragmentActivity, cateList: List<String>) :
    FragmentStateAdapter(fragmentActivity) {
    private val cates = mutableListOf<String>()

    init {
        cates.addAll(cateList)
    }

    override fun createFragment(position: Int): Fragment {
        // The first page always gets an empty category, whatever string sits at index 0.
        return TheatreListFragment.newInstance(if (position == 0) "" else cates[position])
    }

    override fun getItemCount(): Int {
        return cates.size
    }

    override fun getItemId(position: Int): Long {
        return cates[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return cates.any { it.hashCode().toLong() == itemId }
    }

    class PageDiffCallback(private val oldList: List<String>, private val newList: List<String>) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    fun updateCates(newItems: List<String>) {
        // The diff runs synchronously while cates still holds the old entries; the callback keeps
        // a reference to that same list, so clearing first would diff against an empty list. For
        // example, [A, B] to [A, C, B] yields one insert at position 1.
        val result = DiffUtil.calculateDiff(PageDiffCallback(cates, newItems))
        cates.clear()
        cates.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun getCates(): List<String> {
        // Returns the backing list itself, so it reflects later updateCates calls.
        return cates
    }
}
