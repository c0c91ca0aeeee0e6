/*
 * Defines a binder for one item type in a list adapter. A subclass builds its ViewHolder and binds
 * items, while the attach, detach, recycle, click and long-click hooks do nothing or return false
 * by default. The owning adapter must call setContext before anything uses getContext.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base item binder. define the basic logic of processing the data type and layout type corresponding to binder.
 */
abstract class ViewHolderAdapter<T, VH : BaseViewHolder> {
    /**
     * Stays null until setContext is called, and getContext throws while it is null.
     */
    private var context: Context? = null

    /**
     * Lazy loading, holds the primary view ids
     */
    private val primaryIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * Lazy loading, holds the secondary view ids
     */
    private val secondaryIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * Both names return the same list. The first call creates it empty without locking, so the
     * first access should happen on one thread.
     */
    fun primaryIds() = getPrimaryIds()

    fun secondaryIds() = getSecondaryIds()


    fun getPrimaryIds() = primaryIds.value

    fun getSecondaryIds() = secondaryIds.value


    /**
     * Does nothing by default, so payload-only updates change no views unless a subclass overrides
     * this.
     */
    open fun convertPayloads(holder: VH, item: T, payloads: List<Any>) {}

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH?

    abstract fun convert(holder: VH, item: T)


    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    open fun onFailedToRecycleView(holder: VH): Boolean = false

    open fun onItemClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onItemChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    open fun onItemChildLongClick(
        holder: VH,
        view: View,
        data: T,
        position: Int
    ): Boolean =
        false

    /**
     * Throws IllegalStateException when no context has been set, or when setContext was last given
     * null.
     */
    fun getContext() = context ?: throw IllegalStateException(
        "This $this has not been attached to BaseBinderAdapter yet.\n" +
                "                    You should not call the method before onCreateViewHolder()."
    )


    fun setContext(context: Context?) {
        this.context = context
    }


}
